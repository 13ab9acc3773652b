// Stand-in for an ads SDK internal (not served): state check that throws IllegalStateException when false.
package ads.ui;

public final class StateChecks {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
