package codec;

// Writer metadata of one field or getter.
public class FieldInfo {
    public String name;
    public String defaultValue;
    public String label;
    public String dateFormat;
    public boolean ignore;
    public boolean hasReturn;
    public long features;
    public int ordinal;
    public Class serializer;
}
