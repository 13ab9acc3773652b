// Stand-in for the ads SDK's provider bound to a key.
package provider;

public class BoundProvider {
    public final Provider provider;
    public final ProviderKey key;

    public BoundProvider(Provider provider, ProviderKey key) {
        this.provider = provider;
        this.key = key;
    }
}
