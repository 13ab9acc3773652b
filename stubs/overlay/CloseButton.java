// Stand-in for an ads SDK internal (not served): the banner's close button view; draws nothing.
package overlay;

import android.content.Context;
import android.view.View;

public class CloseButton extends View {
    public CloseButton(Object context, Object spec, Object container) {
        super((Context) context);
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }
}
