/*
 * Observer contract that receives one changed value of any type.
 */
package observers;

public interface ResultObserver {

    void onChanged(Object o);
}
