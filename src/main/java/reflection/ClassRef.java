package reflection;

import runtime.JavaClassHolder;

// The class reference of a Java class
public final class ClassRef implements TypeRef, JavaClassHolder {

    public final Class<?> type;

    public ClassRef(Class<?> type) {
        this.type = type;
    }

    @Override
    public Class<?> javaClass() {
        return type;
    }
}
