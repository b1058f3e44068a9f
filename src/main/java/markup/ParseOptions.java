/*
 * Holds two flags that decide whether tag names and attribute names keep their case; each normal
 * method returns the name either unchanged or lower-cased.
 */
package markup;

import java.util.Locale;

// Name normalisation of a parse; the HTML default lower-cases tag and attribute names
public class ParseOptions {

    public static ParseOptions htmlDefault = new ParseOptions(false, false);

    public final boolean preserveTagCase;
    public final boolean preserveAttributeCase;

    public ParseOptions(boolean preserveTagCase, boolean preserveAttributeCase) {
        this.preserveTagCase = preserveTagCase;
        this.preserveAttributeCase = preserveAttributeCase;
    }

    public String normalTag(String name) {
        // Locale.ROOT keeps lower-casing independent of the device locale, so 'TITLE' always
        // becomes 'title'.
        return preserveTagCase ? name : name.toLowerCase(Locale.ROOT);
    }

    public String normalAttribute(String name) {
        return preserveAttributeCase ? name : name.toLowerCase(Locale.ROOT);
    }
}
