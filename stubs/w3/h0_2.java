// Stand-in for the Kotlin coroutines' lifecycle scope type; sessions only store it.
package w3;

public interface h0_2 {
}
