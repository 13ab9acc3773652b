package app.ads;

import android.widget.ImageView;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;

import billing.BillingClient;
import gallery.GalleryItem;
import gallery.ImageGallery;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                NavDrawerActivity activity = (NavDrawerActivity) target;
                BillingClient billingClient = NavDrawerActivity.billingClient;
                Toast.makeText(activity, "Purchase Complete.", Toast.LENGTH_SHORT).show();
                activity.prefsEditor.putString("Ads", "true");
                activity.prefsEditor.commit();
            }
            break;
            default: {
                ImageGallery gallery = (ImageGallery) target;
                if (gallery.items.size() < gallery.adapter.getCount()) {
                    // add items
                    int adapterCount = gallery.adapter.getCount();
                    int count = adapterCount - gallery.items.size();
                    for (int i = 0; i < count; i++) {
                        gallery.addItem(i);
                    }
                } else if (gallery.items.size() > gallery.adapter.getCount()) {
                    // remove items
                    int adapterCount = gallery.adapter.getCount();
                    int count = gallery.items.size() - adapterCount;
                    for (int i = 0; i < count; i++) {
                        gallery.removeLastItem();
                    }
                }
                gallery.updateItems();
                // resize all items
                for (ImageView item : gallery.items) {
                    item.getLayoutParams().width = (int) gallery.itemWidth;
                    item.requestLayout();
                }
                // check if reset is needed
                if (gallery.adapter.needsReset()) {
                    gallery.adapter.reset();
                    GalleryItem item = gallery.createItem();
                    gallery.adapter.attach(item);
                    item.animateTo(gallery.adapter.position(), 0);
                }
            }
        }
    }
}
