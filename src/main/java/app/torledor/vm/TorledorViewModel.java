/*
 * loadWidget fetches the user's toll widgets and, through ResultCallback, stores them in the
 * widget-state pair. loadContractDetails fetches one detail per widget that has a contract id, all
 * into one shared list. deleteWidget cancels the processes and reports through ParkingRunnable or
 * ResultCallback. Every subscription goes into disposables, which onCleared clears. The widget and
 * detail-list holders are also reachable as read-only LiveData through property references, and
 * reading either one builds the holder on first use. The direct setValue calls here mean
 * loadWidget and loadContractDetails must be called on the main thread.
 */
package app.torledor.vm;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.mobility.api.TorledorApi;





import app.callbacks.DispatchingCallback;


import app.core2.SingleEvent;

import app.auth.viewmodel.ParkingRunnable;
import app.auth.viewmodel.ViewModelCallback;

import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;



import app.mapping.CallbackDispatcher;
import mappers.FallbackLambdas;
import mappers.ResponseLambdas;
import mappers.ResultLambdas;


import io.reactivex.internal.operators.single.SingleResumeNext;

import torledor.postvendita.LanroTorContractApi;



import app.resource.ResourceManager;

import app.torledor.TorledorRepository;

import app.user.UserRepository;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * State for the torledor widget and its contract details. All LiveData holders except loading
 * and busy are created lazily.
 */
public final class TorledorViewModel extends AndroidViewModel {
    /**
     * The last list delivered by ResultCallback case 0; null before that.
     */
    public List<TorledorWidgetModel> widgetModels;
    public final Application app;
    /**
     * Owns every request subscription. Loads add to it without clearing first, so a second call
     * while one is running leaves both active.
     */
    public final CompositeDisposable disposables;
    /**
     * Holds a pair of widget list and flag: the list with true after a load, null with false for
     * an anonymous user, or null itself after a failed load.
     */
    public final Lazy widgetLiveData;
    public final KProperty0 widgetLiveDataProperty;
    public final Lazy removeProcessLiveData;
    public final KProperty0 removeProcessProperty;
    public final Lazy actionLiveData;
    public final Lazy removeTicketLiveData;
    public final Lazy detailListLiveData;
    public final KProperty0 detailListProperty;
    public MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> busy;
    /** Requests to the monitoring screen (ContractObserver kinds 1 and 2) to open the support landing or the profile's devices. */
    public final MutableLiveData<Boolean> supportLandingRequested = new MutableLiveData<>();
    public final MutableLiveData<Boolean> devicesProfileRequested = new MutableLiveData<>();

    public TorledorViewModel(Application application) {
        super(application);
        this.app = application;
        this.disposables = new CompositeDisposable();
        this.widgetLiveData = LazyKt.lazy(WidgetLiveDataFactory.INSTANCE);
        this.widgetLiveDataProperty = new WidgetLiveDataProperty(this);
        this.removeProcessLiveData = LazyKt.lazy(RemoveProcessLiveDataFactory.INSTANCE);
        this.removeProcessProperty = new RemoveProcessProperty(this);
        this.actionLiveData = LazyKt.lazy(ActionLiveDataFactory.INSTANCE);
        this.removeTicketLiveData = LazyKt.lazy(RemoveTicketLiveDataFactory.INSTANCE);
        this.detailListLiveData = LazyKt.lazy(DetailListLiveDataFactory.INSTANCE);
        this.detailListProperty = new DetailListProperty(this);
        Boolean initial;
        // The same Boolean.FALSE seeds both loading and busy.
        this.loading = new MutableLiveData<>(initial = Boolean.FALSE);
        this.busy = new MutableLiveData<>(initial);
    }

    public final void loadWidget(boolean z, ResourceManager resourceManager) {
        // With z true the repository is reset first. If that clears cachedWidgets, the early
        // return below cannot be taken.
        if (z) {
            TorledorRepository.reset();
        }
        // Anonymous users send no request. They get an action event of true and a pair with a null
        // list and false (else branch).
        if (UserRepository.mobUser.getType() != MobUser.Type.ANONYMOUS) {
            Pair widgetState = (Pair) getWidgetState().getValue();
            // Widgets already loaded and still cached: nothing to reload.
            if ((widgetState == null ? null : (List) widgetState.getFirst()) != null) {
                // Both conditions are needed: a state holding a list and a non-null repository
                // cache. If either is missing, the widgets are loaded again.
                if (TorledorRepository.cachedWidgets != null) {
                    return;
                }
            }
            // A null resourceManager is allowed here: no indicator is shown, and ResultCallback
            // ids 0 and 1 skip hiding it.
            if (resourceManager != null) {
                ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
            }
            // The request and both mappers run on io. The callbacks run on the main thread, which
            // their setValue calls need.
            Single observeOn = TorledorRepository.getWidgets().map(FallbackLambdas.WIDGET_RESPONSE_MAPPER)
                    .map(ResultLambdas.WIDGET_LIST_MAPPER).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            ResultCallback onSuccess = new ResultCallback(resourceManager, this, 0);
            ResultCallback onError = new ResultCallback(resourceManager, this, 1);
            Disposable observer = observeOn.subscribe(onSuccess, onError);
            this.disposables.add(observer);
        } else {
            getActionMutable().setValue(new SingleEvent<>(Boolean.TRUE));
            getWidgetMutable().setValue(new Pair<>(null, Boolean.FALSE));
        }
    }

    public final void loadContractDetails(ResourceManager resourceManager, List<TorledorWidgetModel> list) {
        // One list shared by every request of this call. Each request's mapper and success
        // callback get this same list.
        ArrayList arrayList = new ArrayList<>();
        // Makes sure showLoading runs at most once per call, and only when at least one widget has
        // a contract id.
        boolean loadingShown = false;
        // Seeds an empty list so getDetailListState has a value before any response arrives.
        if (getDetailListMutable().getValue() == null) {
            getDetailListMutable().setValue(new ArrayList<>());
        }
        Iterator<TorledorWidgetModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            String contractId = iterator.next().getContractId();
            // Widgets without a contract id are skipped. If none has one, no request starts and no
            // loading is shown.
            if (contractId == null) {
                continue;
            }
            if (!loadingShown) {
                // resourceManager must be non-null once a contract id is found, since showLoading
                // is called on it directly.
                ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
                loadingShown = true;
            }
            CompositeDisposable disposables = this.disposables;
            // One request per contract id, all started at once, so they may finish in any order.
            Single details = LanroTorContractApi.apiService.getContractDetail(contractId)
                    .map(LanroTorModelMappersKt.mapContractDetailResponseToTelepedaggiContractDetailModel())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(new CallbackDispatcher(arrayList));
            ResponseLambdas errorHandler = ResponseLambdas.DETAIL_ERROR_HANDLER;
            // SingleResumeNext wraps the chain the way onErrorResumeNext does, taking the
            // replacement Single from DETAIL_ERROR_HANDLER.
            Single handledDetails = new SingleResumeNext<>(details, errorHandler);
            DispatchingCallback onSuccess = new DispatchingCallback(resourceManager, this, arrayList);
            // Receives any error still left after DETAIL_ERROR_HANDLER.
            ViewModelCallback onError = new ViewModelCallback(resourceManager, 7);
            Disposable observer = handledDetails.subscribe(onSuccess, onError);
            disposables.add(observer);
        }
    }

    public final LiveData<Pair<List<TorledorWidgetModel>, Boolean>> getWidgetState() {
        // A read-only view through the property reference; it is the same object getWidgetMutable
        // returns.
        return (LiveData) widgetLiveDataProperty.get();
    }

    public final LiveData<List<TelepedaggiContractDetailModel>> getDetailListState() {
        return (LiveData) detailListProperty.get();
    }

    public final MutableLiveData<Pair<List<TorledorWidgetModel>, Boolean>> getWidgetMutable() {
        // The first call creates the holder through WidgetLiveDataFactory; later calls return the
        // same one.
        return (MutableLiveData) widgetLiveData.getValue();
    }

    public final MutableLiveData<List<TelepedaggiContractDetailModel>> getDetailListMutable() {
        return (MutableLiveData) detailListLiveData.getValue();
    }

    public final MutableLiveData<SingleEvent<Boolean>> getActionMutable() {
        return (MutableLiveData) actionLiveData.getValue();
    }

    public final MutableLiveData<SingleEvent<Boolean>> getRemoveProcessMutable() {
        return (MutableLiveData) removeProcessLiveData.getValue();
    }

    public final void deleteWidget(ResourceManager resourceManager, Function0<Unit> updateRunnable) {
        // Shown before the request. ResultCallback with id 2 hides it again if the request fails.
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        TorledorApi api = TorledorRepository.api.api;
        // A new random UUID is the first argument on every call.
        String operationId = UUID.randomUUID().toString();
        Completable subscribeOn = api.cancelTorledorProcesses(operationId, "APP").subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Disposable subscription = subscribeOn.observeOn(mainThread)
                .subscribe(new ParkingRunnable(resourceManager, updateRunnable, this), new ResultCallback(resourceManager, this, 2));
        this.disposables.add(subscription);
    }

    public final void updateDetail(TelepedaggiContractDetailModel telepedaggiContractDetailModel) {
        // Reads the current list. It is null before loadContractDetails seeds it, and then nothing
        // happens.
        List<TelepedaggiContractDetailModel> list = (List) getDetailListState().getValue();
        Object obj = null;
        if (list != null) {
            Iterator<TelepedaggiContractDetailModel> it = list.iterator();
            while (it.hasNext()) {
                Object candidate = it.next();
                // Matches on contract id with a null-safe equals; the loop stops at the first
                // match.
                if (Intrinsics.areEqual(((TelepedaggiContractDetailModel) candidate).getContractId(), telepedaggiContractDetailModel.getContractId())) {
                    obj = candidate;
                    break;
                }
            }
        }
        if (obj != null) {
            // The list is changed in place. Example: for contract ids [A, B] and a new detail for
            // B, position 1 is replaced.
            list.set(list.indexOf(obj), telepedaggiContractDetailModel);
            // postValue, so this may be called off the main thread; observers get the same list
            // object back.
            getDetailListMutable().postValue(list);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every running request so none can write to the holders afterwards.
        this.disposables.clear();
    }
}
