package nodes;

// A node holding character data; kind 0 text, 1 comment, 2 doctype, 3 script or style data
public class LeafNode extends Node {

    public final int kind;
    public final String data;

    public LeafNode(int kind, String data) {
        this.kind = kind;
        this.data = data;
    }
}
