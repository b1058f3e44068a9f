package resolver;

/** A type found by a TypeResolver. */
public interface ResolvedType {
}
