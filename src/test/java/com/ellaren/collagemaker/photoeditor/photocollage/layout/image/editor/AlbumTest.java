/*
 * Drives the saved-images album, its preview and the share and delete flows end to end under
 * Robolectric. Each test starts from an emptied external storage, writes PNGs into the album
 * folder, opens MyAlbumActivity and waits for its grid to get an adapter. It then clicks rows and
 * buttons and checks the started intents, the static AlbumAdapter fields and the files on disk.
 * openPreview builds the preview from the intent the album itself started. previewOfCollage builds
 * one the way a finished save does, with class Collage and a file name.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.AlbumFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.collage.adapter.AlbumAdapter;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Before
    public void start() throws Exception {
        deviceHost();
    }

    /**
     * The controller, not the activity, is returned so a test can pause and resume the album
     * later. waitFor does not assert, so a grid that never gets an adapter shows up as a later
     * failure.
     */
    private ActivityController<MyAlbumActivity> openAlbum() throws Exception {
        ActivityController<MyAlbumActivity> c = Robolectric.buildActivity(MyAlbumActivity.class).setup();
        RecyclerView grid = c.get().findViewById(R.id.recyclerViewFont);
        waitFor(() -> grid.getAdapter() != null);
        return c;
    }

    /** The album opened on the tapped saved image, then the preview the app starts from it. */
    private AlbumPreviewActivity openPreview(MyAlbumActivity album, int position) {
        RecyclerView grid = album.findViewById(R.id.recyclerViewFont);
        // Without this layout the grid has no size, and findViewHolderForAdapterPosition returns
        // no holder to click.
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), intent.getComponent().getClassName());
        // "MyAlbum" tags the preview's origin. previewOfCollage passes "Collage" instead.
        assertEquals("MyAlbum", intent.getStringExtra("class"));
        // Building from the captured intent keeps every extra the album put there.
        return Robolectric.buildActivity(AlbumPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void albumListsSavedImagesNewestFirstAndOpensThePreview() throws Exception {
        // The expected order is the reverse of writing order: newer first, then older, as file URI
        // strings.
        File older = png(albumDir(), "Image 1030001512202.png", 20, 10);
        File newer = png(albumDir(), "Image 1130001512202.png", 20, 10);
        MyAlbumActivity album = openAlbum().get();
        assertEquals(Arrays.asList(Uri.fromFile(newer).toString(), Uri.fromFile(older).toString()), AlbumAdapter.paths);
        // tvNothing stays hidden when the folder has images. The empty-album test expects it
        // shown.
        assertEquals(View.GONE, album.findViewById(R.id.tvNothing).getVisibility());

        // With newest first, position 1 is older. The preview must open on the same index and take
        // that file's name as its title.
        AlbumPreviewActivity preview = openPreview(album, 1);
        assertEquals(older.getPath(), AlbumAdapter.selectedUri.getPath());
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(older.getName(), ((TextView) preview.findViewById(R.id.titleToolbar)).getText().toString());
    }

    @Test
    public void emptyAlbumStartsACollagePickThatGoesToTheCollageScreen() throws Exception {
        MyAlbumActivity album = openAlbum().get();
        assertEquals(View.VISIBLE, album.findViewById(R.id.tvNothing).getVisibility());
        // tvStart must start the picker for a result, tagged "collage", with a limit of 2 to 9
        // photos.
        album.findViewById(R.id.tvStart).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(MyImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("collage", pick.intent.getStringExtra("activity"));
        assertEquals(2, MyImagePickerActivity.selectionConfig.minCount);
        assertEquals(9, MyImagePickerActivity.selectionConfig.maxCount);

        // The picker answers with plain path URIs. The collage screen must receive them as strings
        // under photo_path, in the same order.
        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(Uri.parse("/sdcard/a.jpg"), Uri.parse("/sdcard/b.jpg")));
        // receiveResult delivers the answer to the album's onActivityResult as if the picker had
        // finished.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", picked));
        Intent puzzle = shadowOf(album).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), puzzle.getStringArrayListExtra("photo_path"));
    }

    @Test
    public void previewPagesSharesAndDeletesAfterConfirm() throws Exception {
        File older = png(albumDir(), "Image 1030001512202.png", 20, 10);
        File newer = png(albumDir(), "Image 1130001512202.png", 20, 10);
        ActivityController<MyAlbumActivity> albumController = openAlbum();
        AlbumPreviewActivity preview = openPreview(albumController.get(), 0);

        ((ViewPager) preview.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals(older.getName(), ((TextView) preview.findViewById(R.id.titleToolbar)).getText().toString());

        // Share sends ACTION_SEND_MULTIPLE whose first stream is a content URI under the app's
        // .provider authority, not a file URI, ending in the current page's file name.
        preview.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", streams.get(0).getScheme());
        assertEquals(preview.getPackageName() + ".provider", streams.get(0).getAuthority());
        assertTrue(streams.get(0).getPath().endsWith(older.getName()));

        // Delete asks first. Cancel must leave the file. A second Delete followed by OK removes
        // it, shows the "Image Deleted" toast and finishes the preview.
        preview.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btnCancel).performClick();
        assertTrue(older.exists());
        preview.findViewById(R.id.btn_delete).performClick();
        confirm.findViewById(R.id.btnOk).performClick();
        assertFalse(older.exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());

        // back on the album, it reloads in onResume
        albumController.pause().resume();
        waitFor(() -> AlbumAdapter.paths.size() == 1);
        assertEquals(Arrays.asList(Uri.fromFile(newer).toString()), AlbumAdapter.paths);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the zoom decodes the image
    public void zoomAndTopShareFollowTheSwipe() throws Exception {
        // Widths 30, 20 and 10, listed newest first. Page 1 is the 20-wide second file, so a
        // zoomed width of 20 proves the zoom follows the swipe.
        png(albumDir(), "Image 1030001512202.png", 30, 10);
        File second = png(albumDir(), "Image 1130001512202.png", 20, 10);
        png(albumDir(), "Image 1230001512202.png", 10, 10);
        AlbumPreviewActivity preview = openPreview(openAlbum().get(), 0);
        ViewPager pager = preview.findViewById(R.id.pager);
        pager.beginFakeDrag(); // a finger swipes one page to the left
        // A drag of 0.6 page widths to the left passes the halfway point, so endFakeDrag settles
        // on the next page. The idle runs the settling scroll.
        pager.fakeDragBy(-0.6f * pager.getWidth());
        pager.endFakeDrag();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        preview.findViewById(R.id.imageViewZoom).performClick();
        android.widget.ImageView zoomed = ShadowDialog.getLatestDialog().findViewById(R.id.image);
        assertEquals(20, zoomed.getDrawable().getIntrinsicWidth());
        preview.findViewById(R.id.share).performClick();
        // The top share starts a wrapper whose EXTRA_INTENT carries the send intent with the
        // stream.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(preview.getPackageName() + ".provider", stream.getAuthority());
        // Reading through the content resolver shows the provider URI serves exactly the bytes of
        // the second file.
        try (java.io.InputStream in = preview.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(second.toPath()), in.readAllBytes());
        }
    }

    /** The preview as opened on a saved collage: class "Collage" and the file's name. */
    private AlbumPreviewActivity previewOfCollage(File saved) {
        // The preview's pages come from these static adapter fields. No album runs in these tests,
        // so they are filled directly.
        AlbumAdapter.paths = new ArrayList<>(Arrays.asList(Uri.fromFile(saved).toString()));
        AlbumAdapter.selectedIndex = 0;
        Intent intent = new Intent().putExtra("class", "Collage").putExtra("fileName", saved.getName());
        return Robolectric.buildActivity(AlbumPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void collagePreviewMultiShareSendsTheCollageAndDeleteRemovesIt() throws Exception {
        File saved = png(albumDir(), "Image 1130001512202.png", 20, 10);
        AlbumPreviewActivity preview = previewOfCollage(saved);
        preview.findViewById(R.id.btn_share).performClick();
        ArrayList<Uri> streams = shadowOf(preview).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(preview.getPackageName() + ".provider", streams.get(0).getAuthority());
        assertTrue(streams.get(0).getPath().endsWith(saved.getName()));
        preview.findViewById(R.id.btn_delete).performClick();
        // OK in the delete confirmation removes the file from disk right away.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertFalse(saved.exists());
    }

    @Test
    public void collagePreviewTopShareSendsAReadableContentUri() throws Exception {
        File saved = png(albumDir(), "Image 1130001512202.png", 20, 10);
        AlbumPreviewActivity preview = previewOfCollage(saved);
        preview.findViewById(R.id.share).performClick();
        // The type argument Intent unwraps the wrapper's inner intent in one chain.
        Uri stream = shadowOf(preview).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (java.io.InputStream in = preview.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }
}
