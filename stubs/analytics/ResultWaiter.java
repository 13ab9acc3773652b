// Stand-in for the measurement SDK's result waiter: no answer ever comes, so it returns null at once.
package analytics;

public class ResultWaiter {
    public String awaitString(long timeoutMs) {
        return null;
    }
}
