// Stand-in for the Kotlin runtime's builder of an enum's entries: an unmodifiable list in declaration order.
package h3;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class b_2 {
    private b_2() {
    }

    public static <E extends Enum<E>> a_2<E> a(E[] constants) {
        return new Entries<>(constants.clone());
    }

    private static final class Entries<E> extends AbstractList<E> implements a_2<E>, RandomAccess {
        private final E[] constants;

        Entries(E[] constants) {
            this.constants = constants;
        }

        @Override
        public E get(int index) {
            return constants[index];
        }

        @Override
        public int size() {
            return constants.length;
        }
    }
}
