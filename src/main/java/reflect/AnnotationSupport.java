package reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public final class AnnotationSupport {
    private AnnotationSupport() {
    }

    public static Annotation[] getAnnotations(AnnotatedElement element) {
        return element.getAnnotations();
    }

    // The annotation itself when it has the type, else its meta-annotation of that type, else null.
    public static Annotation findAnnotation(Annotation annotation, Class annotationClass) {
        if (annotationClass.isInstance(annotation)) {
            return annotation;
        }
        return annotation.annotationType().getAnnotation(annotationClass);
    }
}
