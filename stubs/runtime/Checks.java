// Stand-in for Kotlin's Intrinsics null checks.
package runtime;

public final class Checks {
    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
