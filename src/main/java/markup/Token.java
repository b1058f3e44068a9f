package markup;

// A token of the tokenizer
public abstract class Token {

    // 0 doctype, 1 start tag, 2 end tag, 3 comment, 4 characters, 6 end of file
    public int type;

    public abstract Token reset();
}
