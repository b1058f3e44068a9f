/*
 * Called once for each attribute method of a field's JsonProperty or JsonFormat annotation, it
 * copies the value into FieldInfo. The switch key joins kind and method name in the same way as
 * BeanAnnotationConsumer. Unlike that class, there is no shared empty check, so each case tests
 * its own value.
 */
package json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import app.database.ProxyHelper;
import codec.FieldInfo;
import reflect.BeanSupport;

// Copies a Jackson field annotation's attributes: kind 0 JsonProperty, 1 JsonFormat.
public final class FieldAnnotationConsumer implements Consumer<Method> {
    private final Annotation annotation;
    private final FieldInfo fieldInfo;
    private final int kind;

    public FieldAnnotationConsumer(Annotation annotation, FieldInfo fieldInfo, int kind) {
        this.annotation = annotation;
        this.fieldInfo = fieldInfo;
        this.kind = kind;
    }

    @Override
    public void accept(Method method) {
        Object result = BeanSupport.invoke(method, annotation);
        switch (kind + method.getName()) {
            case "0value":
                // An empty name keeps the field's own name, and @JsonProperty("id") sets the name
                // to "id".
                if (!((String) result).isEmpty()) fieldInfo.name = (String) result;
                break;
            case "0index":
                // -1: no index
                if ((Integer) result != -1) fieldInfo.ordinal = (Integer) result;
                break;
            case "0access":
                // a write-only property is only read from input, never written
                if ("WRITE_ONLY".equals(((Enum) result).name())) fieldInfo.ignore = true;
                break;
            case "1pattern":
                // The pattern goes to applyFormat without an empty check.
                ProxyHelper.applyFormat(fieldInfo, (String) result);
                break;
            default:
                break;
        }
    }
}
