package json.reader;

// Evaluation context of one step, linked to the previous one.
public final class Link {
    // the path being evaluated (its flags apply to the result)
    public final NamedReader current;
    public final Link parent;
    public final Reader reader;
    public final Reader next;
    public Object seed;
    public Object value;
    public boolean done;

    public Link(NamedReader path, Link parent, Reader current, Reader next) {
        this.current = path;
        this.parent = parent;
        this.reader = current;
        this.next = next;
    }

    public Object input() {
        return parent == null ? seed : parent.value;
    }
}
