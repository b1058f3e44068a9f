package serialization;

// Adapter produced by an adapter module.
public interface TypeAdapter {
}
