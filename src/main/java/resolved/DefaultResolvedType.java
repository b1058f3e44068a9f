package resolved;

import resolver.ResolvedType;

/** The type a resolver gives when it knows no better one. */
public enum DefaultResolvedType implements ResolvedType {
    DEFAULT
}
