/*
 * Declares one method, create, through which implementers supply an Object.
 */
package inject;

public interface Provider {
    Object create();
}
