/*
 * Is handed each field of a class in turn, and applies a field's annotations to the getter's
 * FieldInfo through the owner when that field is non-static and named either like the getter or
 * like its property. Because either name matches, two distinct fields can both contribute, in the
 * order the caller passes them.
 */
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import app.database.ProxyHelper;
import codec.FieldInfo;
import meta.BeanInfo;

// Applies the annotations of the field behind a getter to the getter's FieldInfo.
public final class MethodFieldConsumer implements Consumer<Field> {
    private final ProxyHelper owner;
    private final String getterName;
    private final String fieldName;
    private final FieldInfo fieldInfo;
    private final Class cls;

    public MethodFieldConsumer(ProxyHelper owner, String getterName, String methodName, String fieldName, FieldInfo fieldInfo, BeanInfo beanInfo, Class cls) {
        this.owner = owner;
        this.getterName = getterName;
        this.fieldName = fieldName;
        this.fieldInfo = fieldInfo;
        this.cls = cls;
    }

    @Override
    public void accept(Field field) {
        String name = field.getName();
        if (!Modifier.isStatic(field.getModifiers()) && (name.equals(getterName) || name.equals(fieldName))) {
            owner.applyFieldAnnotations(fieldInfo, cls, field);
        }
    }
}
