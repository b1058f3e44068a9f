package serialization;

// Registry handed to adapter modules.
public class SerializeContext {
}
