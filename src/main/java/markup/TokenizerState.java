/*
 * Three states of a small state machine, each of which sets the next state in t.state. Data
 * collects decoded text up to '<' and emits end of file when input is empty. TagOpen sorts what
 * follows '<' into comments, doctypes, tags or a literal '<' and sets Data, unless readTag then
 * switches to Rawtext. Rawtext takes unparsed text up to the matching end tag and returns to Data.
 */
package markup;

// States of the tokenizer; each read consumes some input and may emit a token
public enum TokenizerState {
    Data {
        @Override
        public void read(Tokenizer t, CharReader r) {
            if (r.isEmpty()) t.emit(new CharacterToken(6, null));
            else if (r.matchConsume("<")) t.state = TagOpen;
            else t.charsBuilder.append(Tokenizer.decode(r.consumeTo("<")));
        }
    },
    TagOpen {
        @Override
        public void read(Tokenizer t, CharReader r) {
            t.state = Data;
            if (r.matchConsume("!--")) {
                t.emit(new CharacterToken(3, r.consumeTo("-->")));
                if (!r.matchConsume("-->")) t.errors.error(r.pos(), "unterminated comment");
            } else if (r.matchConsume("!doctype", true)) {
                r.skipWhitespace();
                t.emit(new CharacterToken(0, r.consumeTo(">").trim()));
                r.advance();
            } else if (r.current() == '!' || r.current() == '?') {
                // '<!' and '<?' forms that are not comments or doctypes become comments;
                // substring(1) drops the '!' or '?'.
                t.emit(new CharacterToken(3, r.consumeTo(">").substring(1)));
                r.advance();
            } else if (r.matchConsume("/")) {
                if (Character.isLetter(r.current())) {
                    t.readTag(new EndTagToken(), r);
                } else if (!r.matchConsume(">")) {
                    t.emit(new CharacterToken(3, r.consumeTo(">")));
                    r.advance();
                }
            } else if (Character.isLetter(r.current())) {
                t.readTag(new TagToken(1), r);
            } else {
                // A '<' that does not start a tag is kept as text.
                t.charsBuilder.append('<');
            }
        }
    },
    // Text of script, style, title and textarea, up to their end tag
    Rawtext {
        @Override
        public void read(Tokenizer t, CharReader r) {
            String text = r.consumeTo("</" + t.rawEnd, true);
            // Only title and textarea text has its references decoded; script and style text stays
            // raw.
            t.charsBuilder.append(t.rawEnd.equals("title") || t.rawEnd.equals("textarea") ? Tokenizer.decode(text) : text);
            t.state = Data;
        }
    };

    public abstract void read(Tokenizer t, CharReader r);
}
