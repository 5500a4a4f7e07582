package app.resource;

import io.reactivex.functions.Action;

/**
 * Ends a screen's request: hides the progress it showed. kind is the request's code as the caller
 * numbers it.
 */
public final class ResourceAction implements Action {
    public final ResourceManager resources;
    public final int kind;

    public ResourceAction(ResourceManager resources, int kind) {
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public void run() {
        resources.hideLoading();
    }
}
