// Stand-in for the Kotlin runtime's parameter checks and null-safe equality; hands on to the JDK.
package o3;

import java.util.Objects;

public final class l_2 {
    private l_2() {
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Throws NullPointerException naming the parameter when its value is null. */
    public static void e(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter " + parameterName + " must not be null");
        }
    }
}
