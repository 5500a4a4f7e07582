/*
 * Handles a failed Rx stream by closing the progress indicator and passing the Throwable to
 * ResourceManager.handleError. The kind given to the constructor decides how a null
 * ResourceManager is treated: kind 0 skips it quietly, and any other value rejects it through the
 * Kotlin null check.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;

// kind 0 tolerates a missing resource manager, any other kind requires one
public final class ErrorHandler implements Consumer {
    public final int kind;
    public final ResourceManager resourceManager;

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0: {
                final ResourceManager manager = (ResourceManager) resourceManager;
                final Throwable error = (Throwable) it;
                // With a null manager, kind 0 does nothing at all: no progress is hidden and the
                // error is dropped.
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading(manager, false, 1, null);
                }
                if (manager != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    manager.handleError(error);
                    break;
                }
                break;
            }
            default: {
                final ResourceManager $resourceManager = (ResourceManager) resourceManager;
                final Throwable error2 = (Throwable) it;
                // Fails at once when the manager is null, before hideLoading or handleError can
                // run.
                Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                ResourceManager.DefaultImpls.hideLoading($resourceManager, false, 1, null);
                Intrinsics.checkNotNullExpressionValue(error2, "it");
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
