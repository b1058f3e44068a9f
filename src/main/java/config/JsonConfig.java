package config;

// Java version of the runtime; Android and 1.x report 8.
public final class JsonConfig {
    public static int jvmVersion = version(System.getProperty("java.specification.version", "1.8"));

    static int version(String v) {
        return v.startsWith("1.") || v.startsWith("0.") ? 8 : Integer.parseInt(v.split("\\.")[0]);
    }
}
