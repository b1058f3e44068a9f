package reader;

// Field reader kept in a map by field name.
public class FieldEntry {
}
