package app.trace;

// Flag read around the emoji loader's trace sections.
public final class FontConfig {

    public static int kind;
}
