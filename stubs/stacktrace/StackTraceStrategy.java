// Stand-in for the crash-report SDK's stack-trace trimming strategy interface.
package stacktrace;

public interface StackTraceStrategy {
    StackTraceElement[] collapse(StackTraceElement[] stackTrace);
}
