// Stand-in for the Kotlin runtime's list builders; hands on to the JDK's unmodifiable lists.
package d3;

import java.util.Collections;
import java.util.List;

public final class m_2 {
    private m_2() {
    }

    /** The one-item list. */
    public static <T> List<T> b(T element) {
        return Collections.singletonList(element);
    }

    /** The empty list. */
    public static <T> List<T> f() {
        return Collections.emptyList();
    }
}
