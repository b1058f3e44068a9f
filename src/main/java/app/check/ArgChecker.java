package app.check;

public final class ArgChecker {

    // Throws when value is null, naming the parameter.
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
}
