/*
 * Backs a paged movement list with multi-select. The constructor builds paged LiveData from a
 * TelepedaggiInvoiceFactory at ten rows per page. selectAll and updateSelectedMoviments keep
 * selectedMoviments in step with each row's selected flag, and two boolean LiveData flags are set
 * from outside. onCleared disposes the CompositeDisposable shared with the factory.
 */
package torledor.offers;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.paging.PagedList;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel;
import torledor.pagination.TelepedaggiInvoiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import io.reactivex.disposables.CompositeDisposable;
import androidx.paging.LivePagedListBuilder;
import androidx.arch.core.executor.ArchTaskExecutor;

public final class MovimentViewModel extends AndroidViewModel {
    /**
     * Ten rows per page, with the initial load and the prefetch distance also 10. With
     * placeholders off and an Integer.MAX_VALUE cap, loaded pages stay in memory.
     */
    public static final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(false).setInitialLoadSizeHint(10).setMaxSize(Integer.MAX_VALUE).build();
    public CompositeDisposable disposables = new CompositeDisposable();
    public LiveData<PagedList<TelepedaggiPVMovimentModel>> pagedMoviments = new MutableLiveData<>();
    public MutableLiveData<Boolean> flagOne;
    public MutableLiveData<Boolean> flagTwo;
    public MutableLiveData<List<TelepedaggiPVMovimentModel>> selectedMoviments = new MutableLiveData<>();
    public MutableLiveData<List<TelepedaggiPVStickyModel>> stickyModels = new MutableLiveData<>();
    public TelepedaggiInvoiceFactory dataSourceFactory;
    public ArrayList<TelepedaggiPVMovimentModel> allMoviments = new ArrayList<>();

    public MovimentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        // Both flags start false rather than null, so observers get a defined value as soon as
        // they subscribe.
        flagOne = new MutableLiveData<>(false);
        flagTwo = new MutableLiveData<>(false);
        TelepedaggiInvoiceFactory factory = new TelepedaggiInvoiceFactory(disposables);
        this.dataSourceFactory = factory;

        PagedList.Config config = pagingConfig;
        Executor executor = ArchTaskExecutor.getMainThreadExecutor();
        Executor executor2 = ArchTaskExecutor.getIOThreadExecutor();

        // Paged list live data fed by the data source factory, loading pages on executor2
        LivePagedListBuilder builder = new LivePagedListBuilder(factory, config).setFetchExecutor(executor2);
        LiveData<PagedList<TelepedaggiPVMovimentModel>> build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "LivePagedListBuilder<Int, TelepedaggiPVMovimentModel>(sourceFactoryPaging, config).build()");
        this.pagedMoviments = build;
    }

    /**
     * Uses setValue, so call this only on the main thread.
     */
    public final void setFlagOne(boolean bool) {
        this.flagOne.setValue(bool);
    }

    /**
     * Same main-thread rule as setFlagOne.
     */
    public final void setFlagTwo(boolean bool) {
        this.flagTwo.setValue(bool);
    }

    /**
     * Only rows already loaded are scanned, and a null list yields an empty selection posted
     * through postValue.
     */
    public final void updateSelectedMoviments() {
        Iterable moviments = this.pagedMoviments.getValue();
        List<TelepedaggiPVMovimentModel> selected = new ArrayList<>();
        for (Object moviment : moviments == null ? EmptyList.INSTANCE : moviments) {
            if (((TelepedaggiPVMovimentModel) moviment).getSelected()) {
                selected.add((TelepedaggiPVMovimentModel) moviment);
            }
        }
        this.selectedMoviments.postValue(selected);
    }

    /**
     * Sets the flag on every loaded row and then recomputes the selection. selectAll(true) on 20
     * loaded rows posts a list of 20, and selectAll(false) posts an empty list. Rows of pages not
     * yet loaded are untouched.
     */
    public final void selectAll(boolean bool) {
        Iterable moviments = this.pagedMoviments.getValue();
        for (Object telepedaggiPVMovimentModel : moviments == null ? EmptyList.INSTANCE : moviments) {
            ((TelepedaggiPVMovimentModel) telepedaggiPVMovimentModel).setSelected(bool);
        }
        updateSelectedMoviments();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes the composite that was also handed to the data source factory.
        this.disposables.dispose();
    }
}
