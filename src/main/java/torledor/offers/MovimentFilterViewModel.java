/*
 * Holds the state of a movement list that is filtered by tab and from which selected movements are
 * moved to the other IBAN. The constructor wires a movement data source factory into paged
 * LiveData. selectTab swaps the factory's filter model, and updateSelectedMoviments derives the
 * selection from the loaded pages. setChargeBalanceOnTelecaWithMoviment sends that selection to
 * the server and reports the outcome through one-shot events. Rx subscriptions go into one
 * CompositeDisposable, which onCleared disposes.
 */
package torledor.offers;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.paging.PagedList;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVChargeBalanceDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import torledor.pagination.TelepedaggiMovimentFactory;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import androidx.paging.LivePagedListBuilder;
import androidx.arch.core.executor.ArchTaskExecutor;
import app.core2.SingleEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import java.util.UUID;
import timber.log.Timber;
import torledor.postvendita.LanroTorContractApi;

public final class MovimentFilterViewModel extends AndroidViewModel {
    /**
     * Pages of 8 rows, with the initial load and the prefetch distance also 8. Placeholders are
     * off, so the list holds only loaded rows, and the Integer.MAX_VALUE cap keeps loaded pages
     * instead of dropping them.
     */
    public static final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(8).setPrefetchDistance(8).setEnablePlaceholders(false).setInitialLoadSizeHint(8).setMaxSize(Integer.MAX_VALUE).build();
    /**
     * Passed to the data source factory and also given the move request, so disposing it in
     * onCleared reaches both.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<TelepedaggiPVChargeBalanceDetailModel> chargeBalanceDetail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public LiveData<PagedList<TelepedaggiPVMovimentModel>> pagedMoviments = new MutableLiveData<>();
    public MutableLiveData<List<TelepedaggiPVMovimentModel>> selectedMoviments = new MutableLiveData<>();
    /**
     * Starts at -1, which selectTab handles the same way as an unknown index.
     */
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(-1);
    public final KProperty0 selectedTabProperty = new SelectedTabProperty(this);
    /** Set once the server has moved movements: the fragment empties its list, then loads it again. */
    public final MutableLiveData<SingleEvent<Boolean>> movedMoviments = new MutableLiveData<>();
    /** Set when the server refuses the move: the fragment shows the error and lets the move be confirmed again. */
    public final MutableLiveData<SingleEvent<Throwable>> moveFailed = new MutableLiveData<>();
    public TelepedaggiMovimentFactory filterFactory;

    public MovimentFilterViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        TelepedaggiMovimentFactory factory = new TelepedaggiMovimentFactory(disposables, 0);
        this.filterFactory = factory;
        // Paged list live data fed by the data source factory, loading pages on the second executor
        LiveData<PagedList<TelepedaggiPVMovimentModel>> build = new LivePagedListBuilder(factory, pagingConfig).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();
        Intrinsics.checkNotNullExpressionValue(build, "LivePagedListBuilder(sourceFactoryPaging, config).build()");
        this.pagedMoviments = build;
    }

    /**
     * Rebuilds the selection from the rows loaded so far, and a null paged list counts as empty.
     * For example, with 3 loaded rows of which 2 are flagged, selectedMoviments gets those 2 in
     * list order. postValue lets this run off the main thread.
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
     * Stores the tab and then puts a fresh filter on the factory. Tab 0 sets account type "1" and
     * tab 1 sets account type "0", and both also set payment status "0". -1 and any other index
     * set only payment status "0", so they filter alike. Only the factory's field changes here,
     * and the current paged list is not rebuilt by this method. selectedTab uses setValue, so call
     * this on the main thread.
     */
    public final void selectTab(int i) {
        this.selectedTab.setValue(i);
        if (i != -1) {
            if (i == 0) {
                TelepedaggiFilterMovementSelectionModel filterModel = new TelepedaggiFilterMovementSelectionModel(null, null, null, null, null, null, null, null);
                filterModel.setAccountType("1");
                filterModel.setPaymentStatus("0");
                this.filterFactory.mFilterModel = filterModel;
                return;
            } else if (i == 1) {
                TelepedaggiFilterMovementSelectionModel filterModel3 = new TelepedaggiFilterMovementSelectionModel(null, null, null, null, null, null, null, null);
                filterModel3.setAccountType("0");
                filterModel3.setPaymentStatus("0");
                this.filterFactory.mFilterModel = filterModel3;
                return;
            } else {
                TelepedaggiFilterMovementSelectionModel filterModel5 = new TelepedaggiFilterMovementSelectionModel(null, null, null, null, null, null, null, null);
                filterModel5.setPaymentStatus("0");
                this.filterFactory.mFilterModel = filterModel5;
                return;
            }
        }
        TelepedaggiFilterMovementSelectionModel filterModel6 = new TelepedaggiFilterMovementSelectionModel(null, null, null, null, null, null, null, null);
        filterModel6.setPaymentStatus("0");
        this.filterFactory.mFilterModel = filterModel6;
    }

    /**
     * Moves the given movements of the mixed-use contract to the other IBAN (the company/private
     * balance); when the server accepts, the selection is emptied and movedMoviments set.
     */
    public final void setChargeBalanceOnTelecaWithMoviment(ArrayList<TelepedaggiPVMovimentModel> moviments) {
        Intrinsics.checkNotNullParameter(moviments, "moviments");
        List responses = LanroTorModelMappersKt.mapListTelepedaggiPVMovimentModelToListMovimentoResponse(moviments);
        // Each call sends a new random UUID string with the contract id, the mapped list (or an
        // empty list if the mapper returns null) and "APP". Work runs on the io scheduler and
        // results arrive on the main thread, which is why setValue is allowed in the callbacks. On
        // failure, doOnError emits moveFailed first, and the error consumer then only logs the
        // error.
        this.disposables.add(LanroTorContractApi.apiService.api.changeIban(LanroTorContractApi.contractId, responses == null ? EmptyList.INSTANCE : responses, UUID.randomUUID().toString(), "APP")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> this.moveFailed.setValue(new SingleEvent<>(error)))
                .subscribe(() -> {
                    this.selectedMoviments.setValue(new ArrayList<>());
                    this.movedMoviments.setValue(new SingleEvent<>(true));
                }, error -> Timber.d("TelepedaggiPVChargeBalanceViewModel, " + error, new Object[0])));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing cancels a move still in flight, so neither event fires after the view model is
        // gone.
        this.disposables.dispose();
    }
}
