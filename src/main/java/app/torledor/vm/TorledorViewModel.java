package app.torledor.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.mobility.api.TorledorApi;

import background.BackgroundScheduler;

import base.LazyValue;
import base.LazyValues;
import base.Pair2;
import base.VoidResult;

import checks.NullChecks;

import completable.ObservingCompletable;

import details.DetailListCollector;

import disposables.DisposableBag;
import disposables.DisposableHandle;

import app.core2.SingleEvent;

import handlers.RemoveWidgetCompletion;
import handlers.ResourceErrorHandler;

import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import lambda.Producer;

import mainthread.UiScheduler;

import mappers.DetailAccumulator;
import mappers.FallbackLambdas;
import mappers.ResponseLambdas;
import mappers.ResultLambdas;

import observers.CallbackObserver;

import operators.ResultFallback;

import torledor.postvendita.LanroTorContractApi;

import reactive.AsyncAction;
import reactive.AsyncValue;
import reactive.TaskScheduler;

import reflect.PropertyAccessor;

import app.resource.ResourceManager;

import app.torledor.TorledorRepository;

import app.user.UserRepository;

/**
 * State for the torledor widget and its contract details. All LiveData holders except loading
 * and busy are created lazily.
 */
public final class TorledorViewModel extends AndroidViewModel {
    public List<TorledorWidgetModel> widgetModels;
    public final Application app;
    public final DisposableBag disposables;
    public final LazyValue widgetLiveData;
    public final PropertyAccessor widgetLiveDataProperty;
    public final LazyValue removeProcessLiveData;
    public final PropertyAccessor removeProcessProperty;
    public final LazyValue actionLiveData;
    public final LazyValue removeTicketLiveData;
    public final LazyValue detailListLiveData;
    public final PropertyAccessor detailListProperty;
    public MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> busy;

    public TorledorViewModel(Application application) {
        super(application);
        this.app = application;
        this.disposables = new DisposableBag(0);
        this.widgetLiveData = LazyValues.of(WidgetLiveDataFactory.INSTANCE);
        this.widgetLiveDataProperty = new WidgetLiveDataProperty(this);
        this.removeProcessLiveData = LazyValues.of(RemoveProcessLiveDataFactory.INSTANCE);
        this.removeProcessProperty = new RemoveProcessProperty(this);
        this.actionLiveData = LazyValues.of(ActionLiveDataFactory.INSTANCE);
        this.removeTicketLiveData = LazyValues.of(RemoveTicketLiveDataFactory.INSTANCE);
        this.detailListLiveData = LazyValues.of(DetailListLiveDataFactory.INSTANCE);
        this.detailListProperty = new DetailListProperty(this);
        Boolean initial;
        // loading and busy both start as FALSE and share the same Boolean instance.
        this.loading = new MutableLiveData<>(initial = Boolean.FALSE);
        this.busy = new MutableLiveData<>(initial);
    }

    /**
     * When z is true the repository cache is reset first, so the early-return check below cannot
     * skip the reload.
     */
    public final void loadWidget(boolean z, ResourceManager resourceManager) {
        if (z) {
            TorledorRepository.reset();
        }
        // Anonymous users never trigger a request. They get an action event and a (null, FALSE)
        // widget state instead.
        if (UserRepository.mobUser.getType() != MobUser.Type.ANONYMOUS) {
            Pair2 widgetState = (Pair2) getWidgetState().getValue();
            // Widgets already loaded and still cached: nothing to reload.
            if ((widgetState == null ? null : (List) widgetState.first) != null) {
                if (TorledorRepository.cachedWidgets != null) {
                    return;
                }
            }
            if (resourceManager != null) {
                ResourceManager.Defaults.showLoading(resourceManager, false, 1, null);
            }
            AsyncValue observeOn = TorledorRepository.getWidgets().map(FallbackLambdas.WIDGET_RESPONSE_MAPPER)
                    .map(ResultLambdas.WIDGET_LIST_MAPPER).subscribeOn(BackgroundScheduler.IO)
                    .observeOn(UiScheduler.main());
            // The two ResultCallback ids, 0 and 1, pick the success and error handlers of the same
            // class.
            ResultCallback onSuccess = new ResultCallback(resourceManager, this, 0);
            ResultCallback onError = new ResultCallback(resourceManager, this, 1);
            CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
            observeOn.subscribe(observer);
            this.disposables.add(observer);
        } else {
            getActionMutable().l(new SingleEvent<>(Boolean.TRUE));
            getWidgetMutable().l(new Pair2<>(null, Boolean.FALSE));
        }
    }

    /**
     * One detail request is made per widget that has a contract id. Every result is collected into
     * one shared arrayList.
     */
    public final void loadContractDetails(ResourceManager resourceManager, List<TorledorWidgetModel> list) {
        ArrayList arrayList = new ArrayList<>();
        ResourceManager.Defaults.showLoading(resourceManager, false, 1, null);
        // The detail list is seeded with an empty list once, so observers see a non-null value
        // before any result arrives.
        if (getDetailListMutable().getValue() == null) {
            getDetailListMutable().l(new ArrayList<>());
        }
        Iterator<TorledorWidgetModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            String contractId = iterator.next().getContractId();
            // Widgets without a contract id are skipped, so the number of requests can be lower
            // than list.size().
            if (contractId == null) {
                continue;
            }
            DisposableBag disposables = this.disposables;
            AsyncValue details = LanroTorContractApi.apiService.loadContractDetailRaw(contractId)
                    .map(LanroTorModelMappersKt.mapContractDetailResponseToTelepedaggiContractDetailModel())
                    .subscribeOn(BackgroundScheduler.IO).observeOn(UiScheduler.main())
                    .map(new DetailAccumulator(arrayList));
            ResponseLambdas errorHandler = ResponseLambdas.DETAIL_ERROR_HANDLER;
            // DETAIL_ERROR_HANDLER is applied to each request's stream before the observer sees
            // it.
            AsyncValue handledDetails = new ResultFallback<>(details, errorHandler);
            DetailListCollector onSuccess = new DetailListCollector(resourceManager, this, arrayList);
            ResourceErrorHandler onError = new ResourceErrorHandler(resourceManager, 7);
            CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
            handledDetails.subscribe(observer);
            disposables.add(observer);
        }
    }

    public final LiveData<Pair2<List<TorledorWidgetModel>, Boolean>> getWidgetState() {
        return (LiveData) widgetLiveDataProperty.get();
    }

    public final LiveData<List<TelepedaggiContractDetailModel>> getDetailListState() {
        return (LiveData) detailListProperty.get();
    }

    public final MutableLiveData<Pair2<List<TorledorWidgetModel>, Boolean>> getWidgetMutable() {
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

    public final void deleteWidget(ResourceManager resourceManager, Producer<VoidResult> updateRunnable) {
        ResourceManager.Defaults.showLoading(resourceManager, false, 1, null);
        TorledorApi api = TorledorRepository.api.service;
        // Each cancellation request is sent with a fresh random UUID.
        String operationId = UUID.randomUUID().toString();
        AsyncAction subscribeOn = api.cancelTorledorProcesses(operationId, "APP").subscribeOn(BackgroundScheduler.IO);
        TaskScheduler mainThread = UiScheduler.main();
        DisposableHandle subscription = new ObservingCompletable(subscribeOn, mainThread)
                .subscribe(new RemoveWidgetCompletion(resourceManager, updateRunnable, this), new ResultCallback(resourceManager, this, 2));
        this.disposables.add(subscription);
    }

    /**
     * Replaces the stored detail with the same contract id (compared with null allowed). If
     * nothing matches, the list stays as it is and nothing is posted.
     */
    public final void updateDetail(TelepedaggiContractDetailModel telepedaggiContractDetailModel) {
        List<TelepedaggiContractDetailModel> list = (List) getDetailListState().getValue();
        Object obj = null;
        if (list != null) {
            Iterator<TelepedaggiContractDetailModel> it = list.iterator();
            while (it.hasNext()) {
                Object candidate = it.next();
                if (NullChecks.areEqual(((TelepedaggiContractDetailModel) candidate).getContractId(), telepedaggiContractDetailModel.getContractId())) {
                    obj = candidate;
                    break;
                }
            }
        }
        if (obj != null) {
            // The list held by the LiveData is changed in place, then posted again so that
            // observers are notified.
            list.set(list.indexOf(obj), telepedaggiContractDetailModel);
            getDetailListMutable().j(list);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every widget, detail and delete request that is still pending.
        this.disposables.clear();
    }
}
