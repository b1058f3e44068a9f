package nodes;

import java.util.LinkedHashMap;

// An element with its (normalised) tag name and attributes
public class Element extends Node {

    public final String tag;
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

    public Element(String tag) {
        this.tag = tag;
    }
}
