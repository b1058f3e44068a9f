/*
 * Array-backed list that can be frozen: setting readOnly, on it or on the list in backing, makes
 * every change throw while reads keep working. Capacity starts at ten and doubles when full. EMPTY
 * is a shared list frozen in the static initializer.
 */
package listbuilder;

import java.util.AbstractList;
import java.util.Arrays;

// Growable list that is frozen (read-only) once built
public class ArrayListBuilder<E> extends AbstractList<E> {

    public static final ArrayListBuilder EMPTY = new ArrayListBuilder<>();

    static {
        EMPTY.readOnly = true;
    }

    public ArrayListBuilder backing;
    public boolean readOnly;
    public int length;
    private Object[] array = new Object[10];

    public void checkMutable() {
        // A frozen backing list freezes this one too, even when this list's own flag is false.
        if (readOnly || (backing != null && backing.readOnly)) throw new UnsupportedOperationException();
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= length) throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        return (E) array[index];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        E old = get(index);
        array[index] = element;
        return old;
    }

    @Override
    public void add(int index, E element) {
        checkMutable();
        if (index < 0 || index > length) throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        // When full, for example 10 of 10, the array is copied to 20 slots before the shift.
        if (length == array.length) array = Arrays.copyOf(array, length * 2);
        // Shifts elements from index right by one: inserting at 1 in [a,b,c] moves b and c to
        // slots 2 and 3.
        System.arraycopy(array, index, array, index + 1, length - index);
        array[index] = element;
        length++;
        // set leaves modCount alone since the size doesn't change; add and remove bump it so
        // iterators fail fast.
        modCount++;
    }

    @Override
    public E remove(int index) {
        checkMutable();
        E old = get(index);
        System.arraycopy(array, index + 1, array, index, length - index - 1);
        // Clearing the freed slot drops the list's reference to the old last element.
        array[--length] = null;
        modCount++;
        return old;
    }
}
