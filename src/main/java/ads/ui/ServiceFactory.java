/*
 * Produces one of three objects depending on mode. Mode 0 wraps the context of an
 * AppContextProvider in a ContextHelper. Mode 1 wraps the application of a provided
 * ApplicationRef. Any other mode builds RequestData from a ComponentHolder inside a
 * WrappedProvider. AdsComponent uses mode 1 with adSpec.applicationRef.
 */
package ads.ui;

import android.content.Context;

import common.ContextHelper;

public final class ServiceFactory implements Supplier {
    public final int mode;
    public final Provider provider;

    public ServiceFactory(Provider provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each branch casts the provider to a different type, so a provider that does not match
        // the mode throws ClassCastException.
        if (this.mode != 0) {
            if (this.mode != 1) {
                RequestData data = ((ComponentHolder) ((WrappedProvider) this.provider).delegate).build();
                RequestDataSource source = new RequestDataSource(data);
                return new RequestDataProvider(source);
            } else {
                ApplicationRef applicationRef = (ApplicationRef) this.provider.get();
                return new ApplicationWrapper(applicationRef.application);
            }
        }
        Context context = ((AppContextProvider) this.provider).getContext();
        return new ContextHelper(context);
    }
}
