/*
 * Annotation, kept at runtime, for classes and other annotations. It holds type-level
 * serialization settings: related subtype classes, type key and name, property naming, ignored,
 * included and ordered property names, serializer classes, format and locale.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import config.WriterFeature;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface JsonType {
    // Property naming strategies.
    enum Naming { CamelCase, SnakeCase, KebabCase, PascalCase }

    Class<?>[] seeAlso() default {};

    String typeKey() default "";

    String typeName() default "";

    WriterFeature[] serializeFeatures() default {};

    // CamelCase is the default naming strategy.
    Naming naming() default Naming.CamelCase;

    String[] ignores() default {};

    String[] includes() default {};

    String[] orders() default {};

    Class<?> serializer() default Void.class;

    Class<?>[] serializeFilters() default {};

    String format() default "";

    String locale() default "";

    // alphabetic is the only element in this annotation whose default is true.
    boolean alphabetic() default true;

    boolean writeEnumAsJavaBean() default false;
}
