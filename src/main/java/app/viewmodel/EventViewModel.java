/*
 * Holds a one-shot String result as LiveData, which survives configuration changes because it sits
 * in a ViewModel.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;

public final class EventViewModel extends AndroidViewModel {

    public final MutableLiveData<SingleEvent<String>> resultEvent;

    public EventViewModel(Application app) {
        super(app);
        this.resultEvent = new MutableLiveData<>();
    }
    /**
     * Posts a SingleEvent wrapping null, whatever key is passed, and observers receive it on the
     * main thread.
     */
    public final void clearResult(String key) {
        resultEvent.postValue(new SingleEvent<String>(null));
    }
}
