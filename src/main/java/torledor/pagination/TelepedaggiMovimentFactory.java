/*
 * Paging factory that builds either movement sources or TelepedaggiDocumentDataSource, chosen by
 * sourceType, fixed in the constructor. Type 1 also stores the disposable in mDatasource, and
 * create reads it from there and keeps the new source in mFilterModel. Any other type builds a
 * filter model with paymentStatus "0" and keeps each created TelepedaggiMovimentDataSource in
 * mDatasource. Either way, every create call builds a fresh source and posts it to sourceLiveData.
 */
package torledor.pagination;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;


import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import io.reactivex.disposables.CompositeDisposable;

public final class TelepedaggiMovimentFactory extends DataSource.Factory<Integer, TelepedaggiPVMovimentModel> {
    public CompositeDisposable disposable;

    public MutableLiveData<TelepedaggiMovimentDataSource> sourceLiveData;

    // Holds the created data source, or the disposable when sourceType is 1.
    public Object mDatasource;

    public final int sourceType;

    // Holds the filter model, or the created data source when sourceType is 1.
    public Object mFilterModel;

    @Override
    public DataSource create() {
        switch (this.sourceType) {
            case 0:
                TelepedaggiMovimentDataSource datasource = new TelepedaggiMovimentDataSource(this.disposable, (TelepedaggiFilterMovementSelectionModel) mFilterModel);
                this.mDatasource = datasource;
                sourceLiveData.postValue(datasource);
                return (TelepedaggiMovimentDataSource) this.mDatasource;
            default:
                // With type 1 only the default branch runs, so mDatasource is never overwritten.
                // Repeated create calls after invalidation therefore keep finding the disposable
                // there.
                TelepedaggiDocumentDataSource datasource2 = new TelepedaggiDocumentDataSource((CompositeDisposable) this.mDatasource);
                this.mFilterModel = datasource2;
                ((MutableLiveData) sourceLiveData).postValue(datasource2);
                return (TelepedaggiDocumentDataSource) mFilterModel;
        }

    }

    /**
     * Only the value 1 takes the second branch; every other value gets the filter model.
     */
    public TelepedaggiMovimentFactory(CompositeDisposable disposable, int sourceType) {
        super();
        this.sourceType = sourceType;
        if (sourceType != 1) {
            Intrinsics.checkNotNullParameter(disposable, "disposable");
            this.disposable = disposable;
            this.sourceLiveData = new MutableLiveData();
            // All eight filter fields start null, and only paymentStatus is then set to "0".
            TelepedaggiFilterMovementSelectionModel model = new TelepedaggiFilterMovementSelectionModel(null, null, null, null, null, null, null, null);
            model.setPaymentStatus("0");
            this.mFilterModel = model;
        } else {
            Intrinsics.checkNotNullParameter(disposable, "disposable");
            this.disposable = disposable;
            // Stored a second time so that create's default branch can read it from this shared
            // field.
            this.mDatasource = disposable;
            this.sourceLiveData = new MutableLiveData();
        }

    }
}
