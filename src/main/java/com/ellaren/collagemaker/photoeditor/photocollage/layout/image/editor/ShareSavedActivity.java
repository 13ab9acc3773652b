package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.core.content.FileProvider;

import app.collage.adapter.AlbumAdapter;

import app.ads.ShareSavedResultHandler;

import f.i_2;

import java.io.File;

/**
 * Shares what MyDisplayActivity shows by reading its static sourceType and savedFile and
 * AlbumAdapter.selectedUri. Those must be set before this activity starts.
 */
public class ShareSavedActivity extends i_2 {

	public ActivityResultRegistry$a shareLauncher;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launcher is registered in onCreate before it is used. The share result goes to
		// ShareSavedResultHandler.
		shareLauncher = (ActivityResultRegistry$a) z(new d.c_2(), new ShareSavedResultHandler(this));

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// Any sourceType other than "Collage" or "MyAlbum" launches the share with no stream
		// attached.
		if (MyDisplayActivity.sourceType.equals("Collage")) {
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					FileProvider.b(getApplicationContext()
							, new File(MyDisplayActivity.savedFile.getAbsolutePath())));
		} else if (MyDisplayActivity.sourceType.equals("MyAlbum")) {
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					FileProvider.b(getApplicationContext()
							, new File((AlbumAdapter.selectedUri.getPath()))));
		}

		shareIntent.setType("image/png");

		shareLauncher.C(shareIntent);

	}
}
