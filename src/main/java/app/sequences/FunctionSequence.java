package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import n3.a_2;
import n3.l_2;

/**
 * The first item comes from getInitialValue, each next one from getNextValue applied to the item
 * before it; the sequence ends at the first null.
 */
final class FunctionSequence implements ItemSequence {
    private final a_2 getInitialValue;
    private final l_2 getNextValue;

    FunctionSequence(a_2 getInitialValue, l_2 getNextValue) {
        this.getInitialValue = getInitialValue;
        this.getNextValue = getNextValue;
    }

    /**
     * Each iterator starts over from getInitialValue, so the sequence repeats only if
     * getInitialValue and getNextValue give the same items again.
     */
    public Iterator iterator() {
        return new Iterator() {
            private Object item;
            private boolean started;
            private boolean ready;

            // hasNext computes the item once and keeps it until next() clears ready, so calling it
            // twice in a row does not skip an item.
            public boolean hasNext() {
                if (!this.ready) {
                    this.item = this.started ? getNextValue.g(this.item) : getInitialValue.b();
                    this.started = true;
                    this.ready = true;
                }
                // After a null item, ready stays set, so later hasNext calls return false without
                // calling either function again.
                return this.item != null;
            }

            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.ready = false;
                return this.item;
            }
        };
    }
}
