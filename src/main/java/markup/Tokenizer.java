/*
 * Parses tags, attributes and character references for the state machine in TokenizerState. States
 * call readTag to parse a tag and call emit to hand over a token; emit sets emitted and
 * emitPending for the caller to collect. readTag also switches to Rawtext for a start tag of
 * script, style, title or textarea that is not self-closing, and records its name in rawEnd.
 * decode is static and is shared by text and attribute values.
 */
package markup;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// HTML tokenizer: the state reads until a token is pending in emitted; characters gather in
// charsBuilder and are handed out before it
public class Tokenizer {

    private static final Pattern REFERENCE = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|amp|lt|gt|quot|apos|nbsp);?");
    private static final String RAW = " script style title textarea ";

    public boolean emitPending;
    public TokenizerState state = TokenizerState.Data;
    public final CharReader reader;
    public final ParseErrors errors;
    public final StringBuilder charsBuilder = new StringBuilder();
    public final CharacterToken charToken = new CharacterToken(4, null);
    public String charsString;
    public Token emitted;
    // Lower-case name of the element whose raw text is being read
    public String rawEnd;

    public Tokenizer(CharReader reader, ParseErrors errors) {
        this.reader = reader;
        this.errors = errors;
    }

    public void emit(Token token) {
        emitted = token;
        emitPending = true;
    }

    // Reads the tag name and attributes through '>' and emits the tag; a tag cut off by the end of input is dropped
    public void readTag(TagToken tag, CharReader r) {
        // The name stops at whitespace, '/' or '>', so '<br/>' yields the name 'br'.
        tag.name = r.consumeToAny(" \t\n\f\r/>");
        while (true) {
            r.skipWhitespace();
            if (r.isEmpty()) {
                errors.error(r.pos(), "end of input in tag " + tag.name);
                return;
            }
            if (r.matchConsume(">")) break;
            if (r.matchConsume("/")) {
                // The assignment sits inside the test: selfClosing becomes true only for '/>', and
                // a lone '/' is skipped so the attribute loop continues.
                if (tag.selfClosing = r.matchConsume(">")) break;
                continue;
            }
            String key = r.consumeToAny(" \t\n\f\r/=>");
            r.skipWhitespace();
            String value = "";
            if (r.matchConsume("=")) {
                r.skipWhitespace();
                char quote = r.current();
                // A quoted value runs to the matching quote, which advance then skips; an unquoted
                // value stops at whitespace or '>'.
                if (quote == '"' || quote == '\'') {
                    r.advance();
                    value = r.consumeTo(String.valueOf(quote));
                    r.advance();
                } else {
                    value = r.consumeToAny(" \t\n\f\r>");
                }
            }
            // putIfAbsent keeps the first of duplicate attributes, and a key without '=' gets an
            // empty value.
            if (!key.isEmpty()) tag.attributes.putIfAbsent(key, decode(value));
        }
        String name = tag.name.toLowerCase(Locale.ROOT);
        if (tag.type == 1 && !tag.selfClosing && RAW.contains(" " + name + " ")) {
            rawEnd = name;
            state = TokenizerState.Rawtext;
        }
        emit(tag);
    }

    // Replaces numeric and the common named character references
    public static String decode(String text) {
        if (text.indexOf('&') < 0) return text;
        Matcher m = REFERENCE.matcher(text);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            String ref = m.group(1), value;
            try {
                value = switch (ref) {
                    case "amp" -> "&";
                    case "lt" -> "<";
                    case "gt" -> ">";
                    case "quot" -> "\"";
                    case "apos" -> "'";
                    case "nbsp" -> "\u00a0";
                    // A hex reference ('#x41') and a decimal one ('#65') both give 'A' through
                    // Character.toChars. A number beyond int range or an invalid code point throws
                    // an IllegalArgumentException, and the catch keeps the reference as written.
                    default -> new String(Character.toChars(ref.charAt(1) == 'x' || ref.charAt(1) == 'X'
                            ? Integer.parseInt(ref.substring(2), 16) : Integer.parseInt(ref.substring(1))));
                };
            } catch (IllegalArgumentException e) {
                value = m.group();
            }
            // Text between matches is copied unchanged; last marks the end of the previous match.
            out.append(text, last, m.start()).append(value);
            last = m.end();
        }
        return out.append(text, last, text.length()).toString();
    }
}
