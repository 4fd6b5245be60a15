/*
 * Copies an ItemSequence into a list, walking its iterator a single time.
 */
package app.sequences;

import d3.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o3.l_2;

/** @noinspection ALL*/
abstract class SequenceUtils extends SequenceUtilsBase {
    public static List toList(ItemSequence sequence) {
        l_2.e(sequence, "<this>");
        Iterator it = sequence.iterator();
        // Zero or one item returns a list from m_2 instead of a new ArrayList, so callers should
        // not rely on always receiving an ArrayList; only two or more items build one.
        if (!it.hasNext()) {
            return m_2.f();
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return m_2.b(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
