package app.sequences;

import java.util.Iterator;

/**
 * Items walked through iterator(); whether they can be walked more than once is up to the
 * sequence.
 */
public interface ItemSequence {
    /**
     * OnceSequence throws IllegalStateException on the second call.
     */
    Iterator iterator();
}
