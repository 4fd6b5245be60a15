// Stand-in for the Kotlin runtime's function of no argument.
package n3;

public interface a_2 {
    Object b();
}
