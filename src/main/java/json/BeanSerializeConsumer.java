/*
 * Applied to each attribute method of a JsonSerialize annotation on a class, and only the using
 * attribute has any effect.
 */
package json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import app.database.ProxyHelper;
import meta.BeanInfo;
import reflect.BeanSupport;

// Kind 0: Jackson JsonSerialize on a class; its writer class becomes the bean's serializer.
public final class BeanSerializeConsumer implements Consumer<Method> {
    private final Annotation annotation;
    private final BeanInfo beanInfo;

    public BeanSerializeConsumer(ProxyHelper owner, Annotation annotation, BeanInfo beanInfo, int kind) {
        this.annotation = annotation;
        this.beanInfo = beanInfo;
    }

    @Override
    public void accept(Method method) {
        if ("using".equals(method.getName())) {
            // validSerializerClass filters the named class, and a null result leaves the current
            // serializer in place.
            Class serializer = ProxyHelper.validSerializerClass((Class) BeanSupport.invoke(method, annotation));
            if (serializer != null) beanInfo.serializer = serializer;
        }
    }
}
