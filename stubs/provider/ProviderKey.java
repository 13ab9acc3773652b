// Stand-in for the ads SDK's dependency-injection binding key.
package provider;

public class ProviderKey {
}
