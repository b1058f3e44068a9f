/*
 * Single-method callback that maps one object to another through apply.
 */
package presenters;

public interface PresenterListener {

    Object apply(Object o);
}
