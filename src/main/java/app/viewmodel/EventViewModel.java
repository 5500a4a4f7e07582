package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.x_2;

import app.core2.SingleEvent;

public final class EventViewModel extends AndroidViewModel {

    public final x_2<SingleEvent<String>> resultEvent;

    public EventViewModel(Application app) {
        super(app);
        this.resultEvent = new x_2<>();
    }
    /**
     * The key argument is ignored; the posted event always wraps null whatever key is passed.
     */
    public final void clearResult(String key) {
        resultEvent.j(new SingleEvent<String>(null));
    }
}
