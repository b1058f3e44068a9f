package parser;

import markup.HtmlBuilder;
import markup.ParseErrors;

// The tree builder with its error list (errors are not tracked by default)
public class MarkupParser {

    public final HtmlBuilder builder;
    public final ParseErrors errors = new ParseErrors(0);

    public MarkupParser(HtmlBuilder builder) {
        this.builder = builder;
    }
}
