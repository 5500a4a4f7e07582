package torledor.offers;

import app.resource.ResourceManager;

// kind 0 tolerates a missing resource manager, any other kind requires one
public final class ErrorHandler implements xc.c_2 {
    public final int kind;
    public final ResourceManager resourceManager;

    @Override
    public final void g(Object it) {
        switch (kind) {
            case 0: {
                // The manager may be null here; when it is, the error is silently dropped.
                final ResourceManager manager = (ResourceManager) resourceManager;
                final Throwable error = (Throwable) it;
                if (manager != null) {
                    ResourceManager.Companion.hideProgress(manager, false, 1, null);
                }
                if (manager != null) {
                    a6.l0_2.d(error, "it");
                    manager.handleError(error);
                    break;
                }
                break;
            }
            default: {
                final ResourceManager $resourceManager = (ResourceManager) resourceManager;
                final Throwable error2 = (Throwable) it;
                // Fails immediately when the manager is null.
                a6.l0_2.e($resourceManager, "$resourceManager");
                // The progress is hidden before handleError runs.
                ResourceManager.Companion.hideProgress($resourceManager, false, 1, null);
                a6.l0_2.d(error2, "it");
                $resourceManager.handleError(error2);
                break;
            }
        }
    }

    public ErrorHandler(final ResourceManager resourceManager, final int kind) {
        this.kind = kind;
        this.resourceManager = resourceManager;
    }
}
