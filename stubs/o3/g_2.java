// Stand-in for the Kotlin runtime's marker of a defaults constructor; it is only ever passed as null.
package o3;

public final class g_2 {
    private g_2() {
    }
}
