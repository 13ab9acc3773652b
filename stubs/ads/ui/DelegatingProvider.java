// Stand-in for an ads SDK internal (not served): provider whose delegate is set once later (it breaks a construction cycle).
package ads.ui;

public final class DelegatingProvider implements InstanceProvider {
    private Provider delegate;

    public static void setDelegate(DelegatingProvider target, Object delegate) {
        target.delegate = (Provider) delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
