/*
 * Paging factory that builds a new data source each time Paging asks for one, with the kind chosen
 * by sourceType, fixed in the constructor. The query constructor sets type 0 with a string filter
 * for TelepedaggiInvoiceDataSource. The disposable-only constructor sets type 1 with a preset
 * TelepedaggiFilterMovementSelectionModel for TelepedaggiMovementSummaryDataSource. Each new
 * source is kept in dataSource and posted to sourceLiveData, so observers can reach the current
 * one.
 */
package torledor.pagination;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;


import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import io.reactivex.disposables.CompositeDisposable;

public final class TelepedaggiInvoiceFactory
        extends DataSource.Factory<Integer, TelepedaggiPVInvoceModel> {

    public CompositeDisposable disposable;

    public MutableLiveData<TelepedaggiInvoiceDataSource> sourceLiveData;

    public final int sourceType;

    /**
     * Its runtime type follows sourceType, a String for 0 and a filter model for 1, and create
     * casts it on that basis.
     */
    public Object filter;

    @Override
    public DataSource create() {
        switch (sourceType) {
            case 0:
                TelepedaggiInvoiceDataSource source =
                        new TelepedaggiInvoiceDataSource(disposable, (String) filter);
                // The field is set at once, while postValue delivers the source to observers later
                // on the main thread.
                dataSource = source;
                MutableLiveData liveData = sourceLiveData;
                liveData.postValue(source);
                return (TelepedaggiInvoiceDataSource) dataSource;
            default:
                TelepedaggiMovementSummaryDataSource dataSource = new TelepedaggiMovementSummaryDataSource(disposable, (TelepedaggiFilterMovementSelectionModel) filter);
                this.dataSource = dataSource;
                ((MutableLiveData) sourceLiveData).postValue(dataSource);
                return (TelepedaggiMovementSummaryDataSource) this.dataSource;
        }
    }

    public TelepedaggiInvoiceFactory(CompositeDisposable disposable, String query) {
        super();
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        sourceType = 0;
        this.disposable = disposable;
        this.filter = query;
        MutableLiveData liveData = new MutableLiveData();
        this.sourceLiveData = liveData;
    }

    public TelepedaggiInvoiceFactory(CompositeDisposable disposable) {
        super();
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        sourceType = 1;
        this.disposable = disposable;
        // Preset filter values for the summary list; every other field is left null.
        this.filter =
                new TelepedaggiFilterMovementSelectionModel(
                        "ULTIMI_10_MOVIMENTI", null, null, null, null,
                        "date-D", null, null);
        MutableLiveData liveData = new MutableLiveData();
        this.sourceLiveData = liveData;
    }

    /**
     * The latest source from create; null until Paging first calls create.
     */
    public Object dataSource;

}
