/*
 * Identifies a method by its name and parameter types and holds the ParamNames found for it. A
 * static table maps each Java primitive type name to its one-letter JVM descriptor.
 */
package app.classfile;

import java.util.HashMap;
import java.util.Map;

// The method whose parameter names ClassFileReader.accept looks for.
public final class MethodTarget {
    static final String[] PRIMITIVES = {"byte", "char", "double", "float", "int", "long", "short", "boolean", "void"};
    /**
     * The letters line up by index with PRIMITIVES, so "int" at index 4 maps to "I"; both must
     * keep the same length and order.
     */
    static final String LETTERS = "BCDFIJSZV";
    // primitive type name -> descriptor letter
    public static final Map PRIMITIVE_DESCRIPTORS = new HashMap();

    static {
        for (int i = 0; i < PRIMITIVES.length; i++) {
            PRIMITIVE_DESCRIPTORS.put(PRIMITIVES[i], String.valueOf(LETTERS.charAt(i)));
        }
    }

    public final String methodName;
    public final Class<?>[] parameterTypes;
    public ParamNames paramNames;

    public MethodTarget(String methodName, Class<?>... parameterTypes) {
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }
}
