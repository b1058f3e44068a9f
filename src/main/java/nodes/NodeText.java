/*
 * Builds plain text one node at a time for a caller that walks the tree. Text leaves add their
 * characters with whitespace runs collapsed to single spaces, and listed block elements add one
 * separating space when the text so far does not already end in one.
 */
package nodes;

public final class NodeText {

    private static final String BLOCKS = " html head body title p div h1 h2 h3 h4 h5 h6 ul ol li dl dt dd pre blockquote table tr td th"
            + " thead tbody tfoot caption section article aside header footer nav main form fieldset hr br address figure ";

    // Appends the text of a text node (whitespace collapsed); a block element or br starts with a space
    public static void appendText(Node node, StringBuilder accum) {
        if (node instanceof LeafNode) {
            LeafNode leaf = (LeafNode) node;
            // Comments, doctypes and script or style data (kinds 1 to 3) add nothing.
            if (leaf.kind != 0) return;
            for (int i = 0; i < leaf.data.length(); i++) {
                char c = leaf.data.charAt(i);
                // Whitespace becomes a single space only after non-space text, so 'a \n b' gives
                // 'a b' and leading whitespace is dropped.
                if (!Character.isWhitespace(c)) accum.append(c);
                else if (accum.length() > 0 && accum.charAt(accum.length() - 1) != ' ') accum.append(' ');
            }
        } else if (node instanceof Element && accum.length() > 0 && accum.charAt(accum.length() - 1) != ' '
                && BLOCKS.contains(" " + ((Element) node).tag + " ")) {
            accum.append(' ');
        }
    }
}
