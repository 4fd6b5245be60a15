/*
 * Builds ItemSequences from an existing iterator or from a repeatedly called function, and passes
 * each result through ensureOnce. ensureOnce wraps a sequence in OnceSequence unless it already is
 * one, so no sequence is wrapped twice.
 */
package app.sequences;

import java.util.Iterator;

import n3.a_2;

import o3.l_2;

abstract class SequenceBuilders extends SequenceBuildersBase {

    public static ItemSequence asSequence(Iterator iterator) {
        l_2.e(iterator, "<this>");
        return ensureOnce(new ItemSequence() {
            public Iterator iterator() {
                // Every call hands back the same iterator object, so once one traversal has
                // consumed it, a second traversal would find it already exhausted.
                return iterator;
            }
        });
    }


    public static final ItemSequence ensureOnce(ItemSequence sequence) {
        l_2.e(sequence, "<this>");
        return sequence instanceof OnceSequence ? sequence : new OnceSequence(sequence);
    }

    public static ItemSequence sequenceFromFunction(a_2 nextFunction) {
        l_2.e(nextFunction, "nextFunction");
        // Each item after the first comes from invoking nextFunction again; invokeNextFunction
        // only checks the previous item and otherwise ignores it.
        return ensureOnce(new FunctionSequence(nextFunction, it -> invokeNextFunction(nextFunction, it)));
    }

    private static final Object invokeNextFunction(a_2 nextFunction, Object it) {
        l_2.e(it, "it");
        return nextFunction.b();
    }
}
