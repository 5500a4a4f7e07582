/*
 * Each case casts its argument to one fixed type before posting. A setter built with an id that
 * does not match its stream therefore fails with a ClassCastException at the first value. Every
 * case uses postValue, so the setter may run on any thread. Observers get the value later on the
 * main thread, and if several posts happen before that, only the last one is delivered.
 */
package app.torledor.vm;

import androidx.lifecycle.MutableLiveData;


import app.network.NetworkException;

import app.core2.SingleEvent;

import it.nornevel.move.core.torledor.model.TorledorUrlLinkFeaModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiMovementFilterModel;

import timber.log.Timber;
import io.reactivex.functions.Consumer;

/**
 * Consumer that writes into one MutableLiveData. The id selects both the expected argument type
 * and whether the value is wrapped in a SingleEvent.
 */
public final class LiveDataSetter implements Consumer {
    // Selects which callback this instance performs.
    public final int id;
    /**
     * The single holder this instance writes to. Its element type must match the id: cases 0 to 3
     * post SingleEvent wrappers, while 4, 5 and the default case post bare values.
     */
    public final MutableLiveData liveData;

    @Override
    public final void accept(Object obj) {
        // Any id other than 0 to 5 falls to the default case, which expects a
        // TelepedaggiMovementFilterModel.
        switch (id) {
            case 0:
                {
                    MutableLiveData liveData = this.liveData;
                    Boolean value = (Boolean) obj;
                    // The Boolean result itself, true or false, becomes the event.
                    liveData.postValue(new SingleEvent<>(value));
                    return;
                }
            case 1:
                {
                    MutableLiveData liveData = this.liveData;
                    Throwable error = (Throwable) obj;
                    // The error is logged and then turned into a false event, so observers see a
                    // failure the same way as a false result from case 0.
                    Timber.e(error);
                    liveData.postValue(new SingleEvent<>(Boolean.FALSE));
                    return;
                }
            case 2:
                {
                    MutableLiveData liveData = this.liveData;
                    TorledorUrlLinkFeaModel model = (TorledorUrlLinkFeaModel) obj;
                    liveData.postValue(new SingleEvent<>(model));
                    return;
                }
            case 3:
                {
                    MutableLiveData liveData = this.liveData;
                    Throwable error = (Throwable) obj;
                    // Only a NetworkException is forwarded. Any other error returns without a
                    // post, so observers are not told.
                    if (error instanceof NetworkException) {
                        liveData.postValue(new SingleEvent<>(error));
                    }
                    return;
                }
            case 4:
                {
                    MutableLiveData liveData = this.liveData;
                    Throwable error = (Throwable) obj;
                    // Posts a bare false, not wrapped in SingleEvent, whatever the error was.
                    liveData.postValue(Boolean.FALSE);
                    return;
                }
            case 5:
                {
                    MutableLiveData liveData = this.liveData;
                    String ticketNumber = (String) obj;
                    // The string is posted as is; a null argument is posted as null.
                    liveData.postValue(ticketNumber);
                    return;
                }
            default:
                {
                    MutableLiveData liveData = this.liveData;
                    // Default case: the filter model is posted unwrapped.
                    TelepedaggiMovementFilterModel model = (TelepedaggiMovementFilterModel) obj;
                    liveData.postValue(model);
                    return;
                }
        }
    }

    public LiveDataSetter(MutableLiveData liveData, int id) {
        this.id = id;
        this.liveData = liveData;
    }
}
