/*
 * Reflection helpers for annotation-driven bean mapping: they hand annotation attributes and
 * declared fields to callbacks, read attributes by name, derive property names from getters and
 * filter platform classes. attribute and applyJsonIgnore go through invoke, which wraps reflective
 * failures in IllegalStateException.
 */
package reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.function.Consumer;

import codec.FieldInfo;

public final class BeanSupport {
    public static Type[] TYPES = {String.class, String[].class, Class.class, Class[].class};

    private BeanSupport() {
    }

    // The attribute methods of an annotation type (or of the proxy class behind an annotation).
    public static void annotationMethods(Class annotationClass, Consumer<Method> consumer) {
        // A proxy class implements the annotation interface, so its first interface supplies the
        // declared attribute methods.
        Class type = Proxy.isProxyClass(annotationClass) ? annotationClass.getInterfaces()[0] : annotationClass;
        for (Method method : type.getDeclaredMethods()) {
            // Only parameterless, non-synthetic methods count as attributes.
            if (method.getParameterCount() == 0 && !method.isSynthetic()) {
                consumer.accept(method);
            }
        }
    }

    public static void declaredFields(Class cls, Consumer<Field> consumer) {
        for (Field field : cls.getDeclaredFields()) {
            consumer.accept(field);
        }
    }

    // Jackson JsonIgnore: ignores the field when its value() is true.
    public static void applyJsonIgnore(FieldInfo fieldInfo, Annotation annotation) {
        // Boolean.TRUE.equals leaves the flag unchanged when value is missing, null or false.
        if (Boolean.TRUE.equals(attribute(annotation, "value"))) {
            fieldInfo.ignore = true;
        }
    }

    // Platform classes, whose fields are not matched to getters.
    public static boolean isSkipped(Class cls) {
        return cls.getName().matches("(java|javax|android|kotlin)\\..*");
    }

    // "getName" -> "name", "isOk" -> "ok", "getURL" -> "URL" (no naming strategy is applied).
    public static String getterName(Method method, String namingStrategy) {
        // The lookahead needs at least one character after the prefix, so a method named just "is"
        // or "get" keeps its whole name.
        String name = method.getName().replaceFirst("^(get|is)(?=.)", "");
        // A capital in second place keeps the name as is: "getXValue" gives "XValue", while
        // "getName" gives "name".
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    public static Object attribute(Annotation annotation, String name) {
        try {
            return invoke(annotation.annotationType().getMethod(name), annotation);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
