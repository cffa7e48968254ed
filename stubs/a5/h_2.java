// Stand-in for Kotlin's null check of a platform call's result.
package a5;

public class h_2 {
    public static void d(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
