package app.ui.list;

import app.common.ObjectRef;

// Holds the grid to scroll back to the top.
public final class ListHolder {

    public final ObjectRef grid = new ObjectRef();
}
