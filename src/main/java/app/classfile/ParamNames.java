package app.classfile;

// Parameter names of one method, collected from its local variable table.
public final class ParamNames {
    // first parameter slot: 0 for static methods, 1 for instance methods
    public final int start;
    // slots the parameters take (long and double take two)
    public final int count;
    public int index;
    public boolean hasRealNames;
    // each name led by a comma, e.g. ",a,b"
    public final StringBuilder names = new StringBuilder();

    public ParamNames(int start, int count) {
        this.start = start;
        this.count = count;
    }
}
