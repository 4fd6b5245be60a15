// Stand-in for the Kotlin runtime's function of one argument.
package n3;

public interface l_2 {
    Object g(Object argument);
}
