package app.subscriptions;

import app.resource.ResourceManager;

import io.reactivex.functions.Consumer;

/**
 * A failed subscriptions update: the screen drops its progress and shows the error.
 */
public final class UpdateErrorConsumer implements Consumer<Throwable> {
    public final ResourceManager resources;

    public UpdateErrorConsumer(ResourceManager resources) {
        this.resources = resources;
    }

    @Override
    public void accept(Throwable throwable) {
        resources.hideLoading();
        resources.showError(throwable);
    }
}
