package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.xiaopo.flying.sticker.StickerView;

import app.sticker.ImageViewModel;

/** Test host: a photo with the sticker view over it, hosting the sticker and text screens the way the editors do. */
public class StickerHostActivity extends AppCompatActivity {
    public FrameLayout container;
    public ImageView photo;
    public StickerView stickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        photo = new ImageView(this);
        photo.setBackgroundColor(Color.WHITE);
        stickerView = new StickerView(this, null);
        container.addView(photo, new FrameLayout.LayoutParams(300, 300));
        container.addView(stickerView, new FrameLayout.LayoutParams(300, 300));
        setContentView(container, new FrameLayout.LayoutParams(300, 300));
        new ViewModelProvider(this).get(ImageViewModel.class).stickerData.observe(this, s -> stickerView.addSticker(s));
    }

    public void open(Fragment fragment, String name) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(name).commit();
        getSupportFragmentManager().executePendingTransactions();
    }
}
