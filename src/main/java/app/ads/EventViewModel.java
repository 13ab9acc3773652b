/*
 * ViewModel whose constructor creates a MutableLiveData and keeps no reference to it.
 */
package app.ads;

import androidx.lifecycle.ViewModel;

public final class EventViewModel extends ViewModel {
    public EventViewModel() {
        new androidx.lifecycle.MutableLiveData<>();
    }
}
