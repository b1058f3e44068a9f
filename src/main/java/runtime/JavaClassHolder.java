/*
 * Anything that can hand back its underlying Java Class object.
 */
package runtime;

public interface JavaClassHolder {

    Class<?> javaClass();
}
