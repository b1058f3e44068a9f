package markup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dom.MarkupDocument;
import nodes.Element;
import nodes.LeafNode;
import parser.MarkupParser;

// HTML tree builder: makes the implied html, head and body, puts head content in head and
// closes unclosed elements when an ancestor ends
public class HtmlBuilder {

    private static final String VOID = " area base br col embed hr img input link meta param source track wbr ";
    private static final String HEAD = " base link meta script style title ";
    private static final String CLOSES_P = " address article aside blockquote div dl fieldset footer form h1 h2 h3 h4 h5 h6 header hr li main nav ol p pre section table ul ";
    private static final String SCOPE = " html body table td th button ";

    public MarkupDocument document;
    public MarkupParser parser;
    public ParseOptions settings;
    public CharReader reader;
    public Token currentToken;
    public Tokenizer tokenizer;
    // Open elements, outermost first
    public ArrayList<Element> stack;
    // Normalised tag names seen so far
    public HashMap<String, String> seenTags;
    public String baseUri;
    public TreeBuilderState state;
    public Element headElement;
    // Set up for the full insertion modes; the reduced ones here leave them as they are
    public TreeBuilderState originalState;
    public boolean fosterInserts;
    public Element formElement;
    public ArrayList<Element> formattingElements;
    public ArrayList<TreeBuilderState> templateModes;
    public ArrayList<String> pendingTableCharacters;
    public EndTagToken emptyEnd;
    public boolean framesetOk;
    public boolean fragmentParsing;

    // Adds the token to the tree; false when it is ignored
    public boolean process(Token token) {
        currentToken = token;
        switch (token.type) {
            case 0:
                if (state != TreeBuilderState.Initial) return false;
                document.append(new LeafNode(2, ((CharacterToken) token).data));
                return true;
            case 1:
                return startTag((TagToken) token);
            case 2:
                return endTag(settings.normalTag(((TagToken) token).name));
            case 3:
                current().append(new LeafNode(1, ((CharacterToken) token).data));
                return true;
            case 4:
                return characters(((CharacterToken) token).data);
            default:
                // end of input closes every open element
                advance(TreeBuilderState.InBody);
                stack.clear();
                return true;
        }
    }

    private boolean startTag(TagToken tag) {
        String name = seenTags.computeIfAbsent(tag.name, settings::normalTag);
        Element element;
        if (name.equals("html") || name.equals("body") || name.equals("head") && state == TreeBuilderState.Initial) {
            // merge the attributes into the implied element
            advance(name.equals("body") ? TreeBuilderState.InBody : TreeBuilderState.InHead);
            element = name.equals("html") ? stack.get(0) : name.equals("head") ? headElement : stack.get(1);
        } else if (name.equals("head")) {
            return false;
        } else {
            if (HEAD.contains(" " + name + " ") && state.ordinal() < TreeBuilderState.AfterHead.ordinal()) {
                advance(TreeBuilderState.InHead);
            } else {
                advance(TreeBuilderState.InBody);
                if (name.equals("li")) closeOpen("li", " ul ol" + SCOPE);
                if (CLOSES_P.contains(" " + name + " ")) closeOpen("p", SCOPE);
            }
            element = new Element(name);
            current().append(element);
            if (!tag.selfClosing && !VOID.contains(" " + name + " ")) stack.add(element);
        }
        for (Map.Entry<String, String> e : tag.attributes.entrySet()) element.attributes.putIfAbsent(settings.normalAttribute(e.getKey()), e.getValue());
        return true;
    }

    private boolean endTag(String name) {
        if (name.equals("head")) {
            if (state != TreeBuilderState.InHead) return false;
            advance(TreeBuilderState.AfterHead);
            return true;
        }
        // html and body stay open until the end of input
        return !name.equals("html") && !name.equals("body") && closeOpen(name, " html body ");
    }

    private boolean characters(String data) {
        if (state != TreeBuilderState.InBody && (stack.isEmpty() || current() == headElement || current() == stack.get(0))) {
            if (data.trim().isEmpty()) return false;
            advance(TreeBuilderState.InBody);
        }
        Element parent = current();
        parent.append(new LeafNode(parent.tag.equals("script") || parent.tag.equals("style") ? 3 : 0, data));
        return true;
    }

    // Closes the nearest open element called name and those opened inside it, unless a bounds element comes first
    private boolean closeOpen(String name, String bounds) {
        for (int i = stack.size() - 1; i > 0; i--) {
            String tag = stack.get(i).tag;
            if (tag.equals(name)) {
                stack.subList(i, stack.size()).clear();
                return true;
            }
            if (bounds.contains(" " + tag + " ")) return false;
        }
        return false;
    }

    // Opens the implied html and head, closes head and opens body, as far as the mode needs
    private void advance(TreeBuilderState mode) {
        while (state.ordinal() < mode.ordinal()) {
            switch (state) {
                case Initial:
                    insert(new Element("html"));
                    headElement = insert(new Element("head"));
                    state = TreeBuilderState.InHead;
                    break;
                case InHead:
                    stack.subList(stack.indexOf(headElement), stack.size()).clear();
                    state = TreeBuilderState.AfterHead;
                    break;
                default:
                    insert(new Element("body"));
                    state = TreeBuilderState.InBody;
                    break;
            }
        }
    }

    private Element insert(Element element) {
        current().append(element);
        stack.add(element);
        return element;
    }

    private Element current() {
        return stack.isEmpty() ? document : stack.get(stack.size() - 1);
    }
}
