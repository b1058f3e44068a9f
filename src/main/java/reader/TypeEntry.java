package reader;

// Class reader kept in a map by type name.
public class TypeEntry {
}
