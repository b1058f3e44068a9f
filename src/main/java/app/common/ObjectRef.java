package app.common;

// A value set later, after the holder that keeps this reference is built.
public final class ObjectRef {

    public Object value;
}
