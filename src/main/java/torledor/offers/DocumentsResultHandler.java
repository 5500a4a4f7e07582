/*
 * Consumes the outcome of ContractDocumentsViewModel.getDocuments on the main thread. One class
 * serves both subscribe callbacks. The constructor's argument order fixes kind, and accept
 * switches on it either to publish the document list or to report the failure. In both cases it
 * closes the progress indicator that getDocuments opened.
 */
package torledor.offers;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.network.NetworkException;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDocumentListModel;
import io.reactivex.functions.Consumer;

// kind 0 handles the loaded document list, kind 1 handles a failure
public final class DocumentsResultHandler implements Consumer {
    /**
     * 0 from the (viewModel, resourceManager) constructor, 1 from the (resourceManager, viewModel)
     * one; any value other than 0 takes the error branch.
     */
    public final int kind;
    public final ContractDocumentsViewModel viewModel;
    public final ResourceManager resourceManager;

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0: {
                final ContractDocumentsViewModel this$0 = viewModel;
                final ResourceManager $resourceManager = (ResourceManager) resourceManager;
                final TelepedaggiDocumentListModel documentList = (TelepedaggiDocumentListModel) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                // postValue defers delivery to a later main-loop pass, so observers see the list
                // only after hideLoading below has run.
                this$0.documentsLiveData.postValue(documentList);
                ResourceManager.DefaultImpls.hideLoading($resourceManager, false, 1, null);
                break;
            }
            default:
                final ResourceManager $manager2 = (ResourceManager) resourceManager;
                final ContractDocumentsViewModel this$0 = viewModel;
                final Throwable error = (Throwable) it;
                Intrinsics.checkNotNullParameter($manager2, "$resourceManager");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ResourceManager.DefaultImpls.hideLoading($manager2, false, 1, null);
                // Every failure is logged at debug level, whatever its type.
                Timber.d("TelepedaggiPVYourDocumentsViewModel, " + error, new Object[0]);
                // Only a NetworkException reaches errorLiveData; any other Throwable stops at the
                // log above and the screen gets no error event.
                if (error instanceof NetworkException) {
                    this$0.errorLiveData.postValue(new SingleEvent<NetworkException>((NetworkException)error));
                }
                break;
        }
    }

    public DocumentsResultHandler(final ContractDocumentsViewModel viewModel, final ResourceManager resourceManager) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.resourceManager = resourceManager;
    }

    public DocumentsResultHandler(final ResourceManager resourceManager, final ContractDocumentsViewModel viewModel) {
        this.kind = 1;
        this.resourceManager = resourceManager;
        this.viewModel = viewModel;
    }
}
