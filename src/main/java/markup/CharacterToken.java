package markup;

// Token carrying data: characters (type 4), and also comment, doctype and end of file
public class CharacterToken extends Token {

    public String data;

    public CharacterToken(int type, String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public Token reset() {
        data = null;
        return this;
    }
}
