package nodes;

import java.util.ArrayList;

import visitor.NodeVisitor;

// A node of a parsed document tree
public abstract class Node {

    public Node parent;
    public final ArrayList<Node> children = new ArrayList<>();

    public void append(Node child) {
        child.parent = this;
        children.add(child);
    }

    // Walks this node and its descendants depth-first in document order
    public void traverse(NodeVisitor visitor) {
        walk(visitor, 0);
    }

    private void walk(NodeVisitor visitor, int depth) {
        visitor.head(this, depth);
        for (Node child : children) child.walk(visitor, depth + 1);
        visitor.tail(this, depth);
    }
}
