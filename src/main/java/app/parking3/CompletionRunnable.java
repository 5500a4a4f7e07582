/*
 * An Rx completion action that ends a loader and signals success on a LiveData, with mode choosing
 * the order of the two steps and the value posted.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import app.resource.ResourceManager;
import app.core2.SingleEvent;
import io.reactivex.functions.Action;

public final class CompletionRunnable implements Action {
    /**
     * Modes 0 and 1 post a SingleEvent wrapping true; any other value posts a bare true, so the
     * LiveData's type must match the mode.
     */
    public final int mode;
    public final MutableLiveData liveData;
    public final ResourceManager resourceManager;

    public CompletionRunnable(MutableLiveData mutableLiveData, ResourceManager resourceManager, int mode) {
        this.mode = mode;
        this.liveData = mutableLiveData;
        this.resourceManager = resourceManager;
    }

    /**
     * Fixed to mode 2, the plain-Boolean branch; its argument order is reversed from the
     * three-argument constructor.
     */
    public CompletionRunnable(ResourceManager resourceManager, MutableLiveData mutableLiveData) {
        this.mode = 2;
        this.resourceManager = resourceManager;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Modes 0 and 1 behave the same: the event is posted before the loader is hidden.
            case 0: {
                MutableLiveData mutableLiveData = this.liveData;
                ResourceManager resourceManager = this.resourceManager;
                mutableLiveData.postValue(new SingleEvent(Boolean.TRUE));
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
                return;
            }
            case 1: {
                MutableLiveData mutableLiveData = this.liveData;
                ResourceManager resourceManager = this.resourceManager;
                mutableLiveData.postValue(new SingleEvent(Boolean.TRUE));
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
                return;
            }
            // Here the loader is hidden before the value is posted; postValue delivers later on
            // the main thread either way.
            default: {
                ResourceManager resourceManager = this.resourceManager;
                MutableLiveData mutableLiveData = this.liveData;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
                mutableLiveData.postValue(Boolean.TRUE);
                return;
            }
        }
    }
}
