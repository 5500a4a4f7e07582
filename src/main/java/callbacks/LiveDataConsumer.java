package callbacks;

import androidx.lifecycle.MutableLiveData;

import app.resource.ResourceManager;

import io.reactivex.functions.Consumer;

/**
 * The answer of a view model's request: the screen (when there is one) stops its loading and the
 * answer is posted, as it is, to the LiveData the request returned. kind names the call site.
 */
public final class LiveDataConsumer implements Consumer<Object> {
    public final ResourceManager resourceManager;
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataConsumer(ResourceManager resourceManager, MutableLiveData liveData, int kind) {
        this.resourceManager = resourceManager;
        this.liveData = liveData;
        this.kind = kind;
    }

    public LiveDataConsumer(MutableLiveData liveData, ResourceManager resourceManager, int kind) {
        this(resourceManager, liveData, kind);
    }

    @Override
    public void accept(Object value) {
        if (resourceManager != null) {
            resourceManager.hideLoading();
        }
        liveData.postValue(value);
    }
}
