package dom;

import nodes.Element;
import parser.MarkupParser;

// A parsed HTML document: the root above the html element
public class MarkupDocument extends Element {

    public final String baseUri;
    public MarkupParser parser;

    public MarkupDocument(String baseUri) {
        super("#document");
        this.baseUri = baseUri;
    }
}
