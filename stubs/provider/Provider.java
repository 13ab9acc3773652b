// Stand-in for the ads SDK's dependency-injection provider interface.
package provider;

public interface Provider {
    Object get();
}
