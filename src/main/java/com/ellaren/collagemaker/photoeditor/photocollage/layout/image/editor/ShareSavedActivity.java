/*
 * Sends the image currently open in MyDisplayActivity to another app. It reads the static
 * sourceType, then takes either savedFile or AlbumAdapter.selectedUri and turns that file into a
 * content Uri through the FileProvider whose authority is the package name plus ".provider". It
 * then launches an image/png ACTION_SEND intent whose result goes to ShareSavedResultHandler.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.collage.adapter.AlbumAdapter;

import app.ads.ShareSavedResultHandler;

import java.io.File;

public class ShareSavedActivity extends AppCompatActivity {

	public ActivityResultLauncher<Intent> shareLauncher;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launcher must be registered during onCreate, before the activity is started, or
		// launching it is not allowed.
		shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShareSavedResultHandler(this));

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// If sourceType is neither value, the intent is launched without EXTRA_STREAM.
		if (MyDisplayActivity.sourceType.equals("Collage")) {
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider"
							, new File(MyDisplayActivity.savedFile.getAbsolutePath())));
		} else if (MyDisplayActivity.sourceType.equals("MyAlbum")) {
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider"
							, new File((AlbumAdapter.selectedUri.getPath()))));
		}

		shareIntent.setType("image/png");

		shareLauncher.launch(shareIntent);

	}
}
