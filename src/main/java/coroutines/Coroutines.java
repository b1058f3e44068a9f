package coroutines;

import sequences.SequenceIterator;
import viewtree.DescendantWalker;

public final class Coroutines {

    // The step that runs the block on the receiver; when the block has nothing left, completion is done
    public static Object createUnintercepted(SequenceIterator receiver, DescendantWalker block, SequenceIterator completion) {
        return (Runnable) () -> {
            if (!block.step(receiver)) completion.done();
        };
    }
}
