/*
 * Maps a type name to a ResolvedType through resolveType.
 */
package resolver;

public interface TypeResolver {
    ResolvedType resolveType(String name);
}
