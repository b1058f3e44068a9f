/*
 * Produces an Object on demand, and the result is untyped, so users must cast it.
 */
package factory;

public interface ObjectFactory {
    Object create();
}
