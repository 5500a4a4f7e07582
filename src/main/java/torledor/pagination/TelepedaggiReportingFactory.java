/*
 * Paging factory for claim-report lists whose query can change. setQuery stores the new text and
 * invalidates the current source. Paging then calls create again and gets a fresh source built
 * with that text. Each created source is kept in dataSource and posted to sourceLiveData, which
 * getSourceLiveData returns for every sourceType.
 */
package torledor.pagination;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;


import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Creates report sources; sourceType 0 builds TelepedaggiReportingDataSource and any other value
 * builds TelepedaggiDeviceReportingDataSource.
 */
public final class TelepedaggiReportingFactory extends DataSource.Factory<Integer, TelepedaggiPVReportingModel> {

    public CompositeDisposable disposable;

    public MutableLiveData<TelepedaggiReportingDataSource> sourceLiveData;

    /**
     * Null until Paging first calls create; setQuery depends on it being set.
     */
    public Object dataSource;

    public String query;

    public final int sourceType;

    @Override
    public DataSource create() {
        switch (sourceType) {
            case 0:
                TelepedaggiReportingDataSource dataSource =
                        new TelepedaggiReportingDataSource(disposable, query);
                this.dataSource = dataSource;
                sourceLiveData.postValue(dataSource);
                return (TelepedaggiReportingDataSource) dataSource;
            default:
                TelepedaggiDeviceReportingDataSource source = new TelepedaggiDeviceReportingDataSource(disposable, query);
                this.dataSource = source;
                MutableLiveData liveData = sourceLiveData;
                liveData.postValue(source);
                return (TelepedaggiDeviceReportingDataSource) source;
        }
    }

    /**
     * Must be called only after create. With no source yet, type 0 throws Kotlin's
     * uninitialized-property exception, and other types throw a NullPointerException on the
     * invalidate call.
     */
    public final void setQuery(String query) {
        switch (sourceType) {
            case 0:
                this.query = query;
                TelepedaggiReportingDataSource source = (TelepedaggiReportingDataSource) dataSource;
                // invalidate marks this source stale, which leads Paging to call create and reload
                // under the new query.
                if (source != null) source.invalidate();
                else Intrinsics.throwUninitializedPropertyAccessException("mDatasource");

                break;
            default:
                this.query = query;
                DataSource fragment = (TelepedaggiDeviceReportingDataSource) dataSource;
                fragment.invalidate();
                break;
        }
    }

    /**
     * Returns the same field whatever sourceType holds.
     */
    public final MutableLiveData getSourceLiveData() {
        switch (sourceType) {
            case 0:
                return this.sourceLiveData;
            default:
                return this.sourceLiveData;
        }
    }

    /**
     * Both branches set the same three fields, so sourceType only steers create and setQuery.
     * query is not null-checked here, but TelepedaggiReportingDataSource checks it when create
     * builds a type 0 source.
     */
    public TelepedaggiReportingFactory(CompositeDisposable disposable, String query, int sourceType) {
        super();
        this.sourceType = sourceType;
        if (sourceType != 1) {
            Intrinsics.checkNotNullParameter(disposable, "disposable");
            this.disposable = disposable;
            this.query = query;
            MutableLiveData liveData = new MutableLiveData();
            this.sourceLiveData = liveData;
            return;
        }

        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposable = disposable;
        this.query = query;
        MutableLiveData liveData = new MutableLiveData();
        this.sourceLiveData = liveData;
    }


}
