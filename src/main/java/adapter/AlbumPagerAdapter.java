/*
 * Shows one fit-centred image page per path string kept in the adapter's own list copy. The pager
 * reads the page total from getCount and builds and attaches a page through instantiateItem. It
 * matches pages to keys with isViewFromObject and detaches them in destroyItem.
 */
package adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** The album preview pager: one fit-centred image page per saved file (file:// path strings). */
public class AlbumPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final ArrayList<String> paths;

    public AlbumPagerAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        // a copy: the album clears and refills the list it passes when it resumes, which may happen
        // while this pager is still laid out
        this.paths = new ArrayList<>(paths);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Picasso loads the parsed URI off the main thread, and fit waits for the view's measured
        // size, so the page stays blank until the add below has laid it out and the load finishes.
        Picasso.get().load(Uri.parse(paths.get(position))).fit().centerInside().into(page);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The ImageView itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem can cast the key back to View.
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
