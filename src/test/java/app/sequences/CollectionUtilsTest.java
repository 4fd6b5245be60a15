/*
 * Checks the sequence helpers reached through CollectionUtils: a sequence over an iterator walks
 * once, one from a function stops at the first null, ensureOnce wraps a repeatable sequence
 * without wrapping twice, and toList collects zero, one or many items.
 */
package app.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CollectionUtilsTest {
  @Test
  public void asSequenceWalksOnlyOnce() {
    ItemSequence sequence = CollectionUtils.asSequence(List.of("a", "b", "c").iterator());
    assertEquals(List.of("a", "b", "c"), CollectionUtils.toList(sequence));
    assertThrows(IllegalStateException.class, () -> CollectionUtils.toList(sequence));
  }

  @Test
  public void sequenceFromFunctionEndsAtNull() {
    Iterator<Integer> source = List.of(1, 2, 3).iterator();
    // The supplier hands out 1, 2, 3 and then null, and that null ends the sequence instead of
    // becoming an item.
    ItemSequence sequence = CollectionUtils.sequenceFromFunction(() -> source.hasNext() ? source.next() : null);
    assertEquals(List.of(1, 2, 3), CollectionUtils.toList(sequence));
  }

  @Test
  public void ensureOnceWrapsOnceAndNeverNests() {
    List<String> items = List.of("x");
    // A method reference to List.iterator makes a fresh iterator on each call, so this sequence
    // walks any number of times until ensureOnce wraps it.
    ItemSequence repeatable = items::iterator;
    assertEquals(items, CollectionUtils.toList(repeatable));
    assertEquals(items, CollectionUtils.toList(repeatable));
    ItemSequence once = CollectionUtils.ensureOnce(repeatable);
    assertSame(once, CollectionUtils.ensureOnce(once));
    assertEquals(items, CollectionUtils.toList(once));
    assertThrows(IllegalStateException.class, () -> once.iterator());
  }

  @Test
  public void toListOfNoneOneAndMany() {
    assertEquals(List.of(), CollectionUtils.toList(List.of()::iterator));
    assertEquals(List.of(7), CollectionUtils.toList(List.of(7)::iterator));
    assertEquals(List.of(7, 8, 9), CollectionUtils.toList(List.of(7, 8, 9)::iterator));
  }
}
