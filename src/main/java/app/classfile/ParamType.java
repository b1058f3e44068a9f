/*
 * Wraps a single JVM type descriptor string, cut from a method descriptor or taken from the fixed
 * parameter lists, and turns it back into a source-style type name.
 */
package app.classfile;

// A JVM type read from a slice of a method descriptor.
public final class ParamType {
    public static final ParamType[] INIT_PARAMS = of("Ljava/lang/Class;", "Ljava/lang/String;", "Ljava/lang/String;", "J", "Ljava/util/List;");
    public static final ParamType[] SUPPLIER_PARAMS = of("Ljava/lang/Class;", "Ljava/util/function/Supplier;", "[Lcom/alibaba/fastjson2/reader/FieldReader;");
    public static final ParamType[] READ_PARAMS = of("Lcom/alibaba/fastjson2/JSONReader;", "Ljava/lang/reflect/Type;", "Ljava/lang/Object;", "J");
    public static final ParamType[] WRITE_PARAMS = of("Lcom/alibaba/fastjson2/JSONWriter;", "Ljava/lang/Object;", "Ljava/lang/Object;", "Ljava/lang/reflect/Type;", "J");
    public static final ParamType[] LONG_PARAMS = of("J");

    public final String descriptor;

    public ParamType(String descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * end is exclusive, as in String.substring; for "(IJ)V", parse(1, 2, desc) gives "I".
     */
    public static ParamType parse(int start, int end, String desc) {
        return new ParamType(desc.substring(start, end));
    }

    private static ParamType[] of(String... descriptors) {
        return java.util.Arrays.stream(descriptors).map(ParamType::new).toArray(ParamType[]::new);
    }

    // Source-style name: "int", "java.lang.String", "int[][]".
    public String getTypeName() {
        // Each leading '[' is one array dimension: "[[I" gives dims 2 and element "I", and a
        // non-array gives -1 + 1 = 0.
        int dims = descriptor.lastIndexOf('[') + 1;
        String element = descriptor.substring(dims);
        // An object element such as "Ljava/lang/String;" loses its L and ; and has its slashes
        // turned into dots. A one-letter element is looked up through LETTERS into PRIMITIVES, so
        // "I" becomes "int".
        StringBuilder name = new StringBuilder(element.length() > 1 ? element.substring(1, element.length() - 1).replace('/', '.')
                : MethodTarget.PRIMITIVES[MethodTarget.LETTERS.indexOf(element)]);
        for (int i = 0; i < dims; i++) {
            name.append("[]");
        }
        return name.toString();
    }
}
