package config;

public final class JsonSettings {
    // Whether Jackson annotations are honoured.
    public static boolean useJacksonAnnotation = true;
}
