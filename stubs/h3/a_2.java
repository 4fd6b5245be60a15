// Stand-in for the Kotlin runtime's list of an enum's constants.
package h3;

import java.util.List;

public interface a_2<E> extends List<E> {
}
