/*
 * Copies serializer settings from one annotation onto a FieldInfo, one attribute per call. The
 * caller passes each attribute method of the annotation, accept invokes it on the annotation, and
 * then it switches on the kind digit joined to the method name. Only attributes named in the cases
 * change fieldInfo; any other attribute falls to the default and is dropped.
 */
package json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import app.database.ProxyHelper;
import codec.FieldInfo;
import reflect.BeanSupport;

// Serializer attributes of a field annotation: kind 0 Jackson JsonSerialize, 1 the legacy field annotation.
public final class FieldSerializeConsumer implements Consumer<Method> {
    private final Annotation annotation;
    private final FieldInfo fieldInfo;
    private final int kind;

    public FieldSerializeConsumer(ProxyHelper owner, Annotation annotation, FieldInfo fieldInfo, int kind) {
        this.annotation = annotation;
        this.fieldInfo = fieldInfo;
        this.kind = kind;
    }

    @Override
    public void accept(Method method) {
        Object result = BeanSupport.invoke(method, annotation);
        // Joining kind and name keeps the two annotation kinds apart: kind 0 with "using" gives
        // "0using", while kind 0 with "name" gives "0name", which matches no case.
        switch (kind + method.getName()) {
            case "0using":
            case "1serializeUsing":
                Class serializer = ProxyHelper.validSerializerClass((Class) result);
                // A null from validSerializerClass leaves any serializer set earlier untouched.
                if (serializer != null) fieldInfo.serializer = serializer;
                break;
            case "1name":
                // An empty name keeps the field's current name.
                if (!((String) result).isEmpty()) fieldInfo.name = (String) result;
                break;
            case "1serialize":
                // Only false sets ignore; true never clears an ignore set before.
                if (!(Boolean) result) fieldInfo.ignore = true;
                break;
            case "1serialzeFeatures":
                ProxyHelper.applySerializerFeatures(fieldInfo, (Enum[]) result);
                break;
            default:
                break;
        }
    }
}
