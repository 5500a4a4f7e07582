/*
 * Re-runs the pending retry of the fragment's current document data source. When the data source
 * factory holds a source and that source has a retry Completable, the retry is subscribed on the
 * background scheduler, its result is handled on the Android main thread, and the subscription is
 * added to the source's disposable group. In every other case it does nothing, and it always
 * returns Unit as the Kotlin no-argument function type requires.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.providers.ProviderHolders;
import io.reactivex.Completable;
import torledor.pagination.TelepedaggiDocumentDataSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class ContractRefreshAction extends Lambda implements Function0 {
    public final DocumentsFragment fragment;

    public ContractRefreshAction(DocumentsFragment documentsFragment) {
        super(0);
        this.fragment = documentsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Reads the current value of the factory's LiveData, which is null until a source has been
        // published.
        TelepedaggiDocumentDataSource page = (TelepedaggiDocumentDataSource) (Object) this.fragment.getResourceViewModel().dataSourceFactory.sourceLiveData.getValue();
        if (page != null) {
            // A null retry means there is nothing to repeat, so the call is a no-op.
            Completable claimRequestSingle = (Completable) page.retry;
            if (claimRequestSingle != null) {
                CompositeDisposable disposableGroup = page.disposable;
                Intrinsics.checkNotNull(claimRequestSingle);
                // Adding the subscription to the source's composite group means it is disposed
                // whenever that group is.
                disposableGroup.add(claimRequestSingle.subscribeOn(ProviderHolders.backgroundScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe());
            }
        }
        return Unit.INSTANCE;
    }
}
