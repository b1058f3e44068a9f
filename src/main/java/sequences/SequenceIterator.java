package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterator whose elements a generator block hands over one step at a time
public class SequenceIterator implements Iterator<Object> {

    // Resumes the generator: it either offers the next element or calls done()
    public Object nextStep;
    private Object nextValue;
    private int state; // 0 not ready, 1 ready, 2 done

    public void offer(Object value) {
        nextValue = value;
        state = 1;
    }

    public void done() {
        state = 2;
    }

    @Override
    public boolean hasNext() {
        while (state == 0) ((Runnable) nextStep).run();
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        state = 0;
        Object value = nextValue;
        nextValue = null;
        return value;
    }
}
