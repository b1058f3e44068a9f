/*
 * Called once for each attribute method of a class-level annotation, it reads the attribute's
 * value and copies it into BeanInfo. The switch key joins kind and method name, so kind 2 with the
 * method property gives "2property". Only the listed pairs write anything, and all other
 * attributes are ignored.
 */
package json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import meta.BeanInfo;
import reflect.BeanSupport;

// Jackson class annotations: kind 0 JsonIgnoreProperties, 1 JsonSubTypes, 2 JsonTypeInfo,
// 3 JsonPropertyOrder, 4 JsonTypeName, 5 JsonFormat.
public final class BeanAnnotationConsumer implements Consumer<Method> {
    private final Annotation annotation;
    private final BeanInfo beanInfo;
    private final int kind;

    public BeanAnnotationConsumer(Annotation annotation, BeanInfo beanInfo, int kind) {
        this.annotation = annotation;
        this.beanInfo = beanInfo;
        this.kind = kind;
    }

    @Override
    public void accept(Method method) {
        Object result = BeanSupport.invoke(method, annotation);
        // Empty strings and empty arrays are skipped, so the BeanInfo defaults stay. For example,
        // JsonIgnoreProperties with value {} leaves ignores untouched. Annotation[] counts as an
        // Object[], so an empty JsonSubTypes is skipped too.
        boolean empty = result instanceof String ? ((String) result).isEmpty() : result instanceof Object[] && ((Object[]) result).length == 0;
        if (empty) return;
        switch (kind + method.getName()) {
            case "0value":
                beanInfo.ignores = (String[]) result;
                break;
            case "1value": {
                // each JsonSubTypes.Type gives a class and its name
                Annotation[] types = (Annotation[]) result;
                // Both arrays have one slot per subtype, so seeAlso[i] and seeAlsoNames[i] always
                // describe the same subtype.
                beanInfo.seeAlso = new Class[types.length];
                beanInfo.seeAlsoNames = new String[types.length];
                for (int i = 0; i < types.length; i++) {
                    beanInfo.seeAlso[i] = (Class) BeanSupport.attribute(types[i], "value");
                    beanInfo.seeAlsoNames[i] = (String) BeanSupport.attribute(types[i], "name");
                }
                break;
            }
            case "2property":
                beanInfo.typeKey = (String) result;
                break;
            case "3value":
                beanInfo.orders = (String[]) result;
                break;
            case "4value":
                beanInfo.typeName = (String) result;
                break;
            case "5pattern":
                beanInfo.format = (String) result;
                break;
            default:
                break;
        }
    }
}
