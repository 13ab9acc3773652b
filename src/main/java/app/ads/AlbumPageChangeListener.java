/*
 * Keeps AlbumPreviewActivity's current album Uri and title in step with the ViewPager. On each
 * page selection it parses the path at that position in AlbumAdapter.paths, stores it in
 * activity.myAlbumUri and shows its last path segment as the title. Scroll events are ignored.
 */
package app.ads;

import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.AlbumPreviewActivity;

import app.collage.adapter.AlbumAdapter;

public final class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AlbumPreviewActivity activity;

    public AlbumPageChangeListener(AlbumPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // The page position indexes AlbumAdapter.paths directly, so that list must line up with
        // the pager's pages.
        activity.myAlbumUri = Uri.parse(AlbumAdapter.paths.get(position));
        // For example, "/x/y/a.jpg" shows "a.jpg"; a Uri with no last segment shows an empty
        // title.
        if (activity.myAlbumUri.getLastPathSegment() != null) {
            activity.titleView.setText(activity.myAlbumUri.getLastPathSegment());
        } else {
            activity.titleView.setText("");
        }

    }
}
