/*
 * Annotation, kept at runtime, for fields, methods and other annotations. It carries serialization
 * settings for a single property: name, default value, format, label, ordering and custom writer
 * classes.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import config.WriterFeature;

// Empty strings and 0 mean "not set".
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface JsonField {
    String name() default "";

    String defaultValue() default "";

    String format() default "";

    String label() default "";

    // serialize is the only element in this annotation whose default is true.
    boolean serialize() default true;

    boolean unwrapped() default false;

    WriterFeature[] serializeFeatures() default {};

    int ordinal() default 0;

    boolean value() default false;

    boolean jsonDirect() default false;

    // Void.class is the default when no writer class is given.
    Class<?> writeUsing() default Void.class;

    Class<?> serializeUsing() default Void.class;
}
