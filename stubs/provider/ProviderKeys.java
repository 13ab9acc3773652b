// Stand-in for the ads SDK's table of dependency-injection binding keys.
package provider;

public final class ProviderKeys {
    public static final ProviderKey defaultKey = new ProviderKey();
}
