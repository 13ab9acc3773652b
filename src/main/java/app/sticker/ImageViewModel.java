/*
 * Holds one LiveData slot that sticker-building screens write and host screens observe.
 */
package app.sticker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.xiaopo.flying.sticker.Sticker;

/**
 * Activity-scoped channel from the sticker and text screens to the host screen: the fragments set
 * the sticker they built, the host observes it and adds it to its sticker view.
 */
public class ImageViewModel extends ViewModel {
    /**
     * Keeps only the latest sticker; LiveData hands that value to an observer when it subscribes.
     */
    public final MutableLiveData<Sticker> stickerData = new MutableLiveData<>();
}
