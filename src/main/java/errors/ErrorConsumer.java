package errors;

import app.resource.ResourceManager;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * A failed request of a screen: the error is logged, and the screen (when there is one) stops its
 * loading and shows the error. kind names the call site.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final ResourceManager resourceManager;
    public final int kind;

    public ErrorConsumer(ResourceManager resourceManager, int kind) {
        this.resourceManager = resourceManager;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error);
        if (resourceManager != null) {
            resourceManager.hideLoading();
            resourceManager.showError(error);
        }
    }
}
