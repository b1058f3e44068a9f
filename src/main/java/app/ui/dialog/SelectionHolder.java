package app.ui.dialog;

// A list binding (or its parent controller binding) and the position to scroll to.
public class SelectionHolder {

    public final Object binding;
    public final int position;
    public final Object parent;

    public SelectionHolder(Object binding, int position, Object parent) {
        this.binding = binding;
        this.position = position;
        this.parent = parent;
    }
}
