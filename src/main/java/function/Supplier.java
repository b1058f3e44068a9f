package function;

// A deferred value (SimpleBasePlayer placeholder states).
public interface Supplier<T> {

    T get();
}
