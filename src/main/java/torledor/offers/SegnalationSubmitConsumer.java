/*
 * Success consumer for SegnalationViewModel's request loads, running on the main thread after
 * observeOn. Both kinds post the received TelepedaggiPVSegnalationRequestModel to submitResult and
 * hide the progress indicator; they differ only in the order of these two steps. Kind 0 comes from
 * the (viewModel, resourceManager) constructor used by loadSegnalationRequest. Kind 1 comes from
 * the (resourceManager, viewModel) constructor used by doOnDeviceFound.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import app.resource.ResourceManager;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import io.reactivex.functions.Consumer;

// kind 0 publishes the result before hiding the progress, kind 1 hides the progress first
public final class SegnalationSubmitConsumer implements Consumer {
    public final int kind;
    public final SegnalationViewModel viewModel;
    public final ResourceManager resourceManager;

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0: {
                final SegnalationViewModel this$0 = (SegnalationViewModel) viewModel;
                final ResourceManager $resourceManager = (ResourceManager) resourceManager;
                final TelepedaggiPVSegnalationRequestModel result = (TelepedaggiPVSegnalationRequestModel) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                // postValue defers delivery to a later main-loop pass, so observers see the result
                // only after hideLoading below has also run.
                this$0.submitResult.postValue(result);
                ResourceManager.DefaultImpls.hideLoading($resourceManager, false, 1, null);
                break;
            }
            default: {
                final ResourceManager $resourceManager = (ResourceManager) resourceManager;
                final SegnalationViewModel this$0 = (SegnalationViewModel) viewModel;
                final TelepedaggiPVSegnalationRequestModel result = (TelepedaggiPVSegnalationRequestModel)it;
                Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Here the progress closes before posting; because postValue is deferred, both
                // kinds notify observers only after this method returns.
                ResourceManager.DefaultImpls.hideLoading($resourceManager, false, 1, null);
                this$0.submitResult.postValue(result);
                break;
            }
        }
    }

    public SegnalationSubmitConsumer(final SegnalationViewModel viewModel, final ResourceManager resourceManager) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.resourceManager = resourceManager;
    }

    public SegnalationSubmitConsumer(final ResourceManager resourceManager, final SegnalationViewModel viewModel) {
        this.kind = 1;
        this.resourceManager = resourceManager;
        this.viewModel = viewModel;
    }
}
