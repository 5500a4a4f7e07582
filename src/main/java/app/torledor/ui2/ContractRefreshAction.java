package app.torledor.ui2;

import androidrx.MainThreadSchedulers;
import app.collections.LambdaBase;
import checks.NullChecks;
import di.providers.ProviderHolders;
import disposables.DisposableGroup;
import functions.NullaryFunction;
import reactive.ClaimRequestSingle;
import results.UnitResult;
import torledor.pagination.Page;

/**
 * Retries the current page's pending request, if there is one. It subscribes on the background
 * scheduler and delivers on the main thread.
 */
public final class ContractRefreshAction extends LambdaBase implements NullaryFunction {
    public final DocumentsFragment fragment;

    public ContractRefreshAction(DocumentsFragment documentsFragment) {
        super(0);
        this.fragment = documentsFragment;
    }

    @Override // functions.NullaryFunction
    public Object invoke() {
        Page page = (Page) this.fragment.getResourceViewModel().pagination.currentPage.getValue();
        // With no current page or no pending request, it does nothing.
        if (page != null) {
            ClaimRequestSingle claimRequestSingle = page.pendingRequest;
            if (claimRequestSingle != null) {
                DisposableGroup disposableGroup = page.disposables;
                NullChecks.checkNotNull(claimRequestSingle);
                // The subscription is added to the page's disposables so it is disposed along with
                // the page.
                disposableGroup.add(claimRequestSingle.subscribeOn(ProviderHolders.backgroundScheduler).observeOn(MainThreadSchedulers.mainThread()).subscribe());
            }
        }
        return UnitResult.INSTANCE;
    }
}
