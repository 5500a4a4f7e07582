/*
 * Re-runs the retry Completable held by the current invoice data source, if there is one, and adds
 * the subscription to that source's CompositeDisposable.
 */
package app.torledor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import torledor.pagination.TelepedaggiInvoiceDataSource;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ContractDataLambda extends Lambda<Unit> implements Function0<Unit> {
    public final TelepedaggiInvoicesFragment fragment;

    public ContractDataLambda(final TelepedaggiInvoicesFragment telepedaggiInvoicesFragment) {
        super(0);
        fragment = telepedaggiInvoicesFragment;
    }

    @Override
    public Unit invoke() {
        // Reads the data source currently held by the view model factory's LiveData. Before any
        // source is set this is null, and the lambda does nothing.
        final TelepedaggiInvoiceDataSource dataSource = fragment.getMovementsViewModel().dataSourceFactory.sourceLiveData.getValue();
        if (dataSource != null) {
            // The retry field is cast to Completable, so it must hold a Completable or null. Null
            // means there is nothing to retry and nothing is subscribed.
            final Completable request = (Completable) dataSource.retry;
            if (request != null) {
                CompositeDisposable disposable = dataSource.disposable;
                Intrinsics.checkNotNull(request);
                // Work runs on the Schedulers.io() scheduler and results come back on AndroidSchedulers; the
                // subscription is added to the source's disposable so it is released with it.
                disposable.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
            }
        }
        return Unit.INSTANCE;
    }
}
