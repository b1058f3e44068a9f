package markup;

import java.util.LinkedHashMap;

// Start tag (type 1) or end tag (type 2) with its name and attributes as written
public class TagToken extends Token {

    public String name = "";
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public boolean selfClosing;

    public TagToken(int type) {
        this.type = type;
    }

    @Override
    public Token reset() {
        name = "";
        attributes.clear();
        selfClosing = false;
        return this;
    }
}
