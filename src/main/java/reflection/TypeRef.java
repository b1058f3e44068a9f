package reflection;

// A class reference
public interface TypeRef {
}
