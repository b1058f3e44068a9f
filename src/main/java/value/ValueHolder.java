package value;

// Opaque value holder.
public class ValueHolder {
}
