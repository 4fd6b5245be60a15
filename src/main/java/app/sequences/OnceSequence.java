package app.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands out the wrapped sequence's iterator once; every later iterator() call throws
 * IllegalStateException.
 */
final class OnceSequence implements ItemSequence {
    private final AtomicReference<ItemSequence> sequence;

    OnceSequence(ItemSequence sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    public Iterator iterator() {
        // getAndSet hands the iterator out at most once, even to two threads calling together, and
        // drops the reference.
        ItemSequence wrapped = this.sequence.getAndSet(null);
        if (wrapped == null) {
            throw new IllegalStateException("This sequence can be walked only once.");
        }
        return wrapped.iterator();
    }
}
