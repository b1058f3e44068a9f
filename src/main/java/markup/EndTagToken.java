/*
 * Tag token fixed to type 2, the end-tag type.
 */
package markup;

public class EndTagToken extends TagToken {

    public EndTagToken() {
        super(2);
    }
}
