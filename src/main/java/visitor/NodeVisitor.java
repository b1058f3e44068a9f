package visitor;

import nodes.Node;

// Called on entry (head) and exit (tail) of each node of a depth-first walk
public interface NodeVisitor {

    void head(Node node, int depth);

    default void tail(Node node, int depth) {}
}
