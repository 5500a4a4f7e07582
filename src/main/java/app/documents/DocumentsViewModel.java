/*
 * Keeps seven lists of documents, each published through its own live data, plus three boolean
 * flags that start false. loadVehicleServices builds one RxJava chain that starts a request,
 * passes it through ParkingTaskHandler, ConvenzioneStageMapper and ProfileRequestMapper, and hands
 * the outcome to LiveDataCallback or ResultHandler on the main thread. uploadDocument reads a Uri
 * on a background scheduler and passes the result to CallbackTask with this view model and an
 * index. deleteDocument removes an entry from the list picked by index, republishes that list and
 * recomputes two flags. Every subscription goes into one CompositeDisposable, which is cleared
 * with the view model.
 */
package app.documents;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.ValueHolder;

import app.parking3.LiveDataCallback;
import app.mapping2.AddressNormalizer;

import app.resource.ResourceManager;

import app.dispatch.ParkingTaskHandler;


import app.tasks.ContinuationTask;
import app.tasks.CallbackTask;

import app.torledor.state.ConvenzioneStageMapper;
import app.torledor.state.ProfileRequestMapper;

import beltano.viewmodel.ResultHandler;

import io.reactivex.internal.operators.single.SingleFlatMap;

import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdConvenzionActionTypology;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import di.providers.ProviderHolders;


import torledor.postvendita.TorledorParkingsPVApi;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;



public final class DocumentsViewModel extends AndroidViewModel {

    /**
     * deleteDocument addresses the seven lists by index 0 to 6, from first to seventh. Each list's
     * live data is given the list instance itself, not a copy.
     */
    public ArrayList<TlpdObnoviaDocumentModel> firstDocs;

    public MutableLiveData<ArrayList<TlpdObnoviaDocumentModel>> firstDocsLive;

    /**
     * The constructor sets the three flags to FALSE, so observers see a disabled state before any
     * document exists. Only firstEnabled and secondEnabled are recomputed, in deleteDocument.
     */
    public MutableLiveData<Boolean> firstEnabled;

    public ArrayList<TlpdObnoviaDocumentModel> fifthDocs = new ArrayList<>();

    public MutableLiveData<ArrayList<TlpdObnoviaDocumentModel>> fifthDocsLive = new MutableLiveData<>();

    public ArrayList<TlpdObnoviaDocumentModel> fourthDocs;

    public MutableLiveData<ArrayList<TlpdObnoviaDocumentModel>> fourthDocsLive;

    /**
     * Collects the subscriptions made by loadVehicleServices and uploadDocument so that onCleared
     * can cancel them together.
     */
    public CompositeDisposable disposables;

    public ArrayList<TlpdObnoviaDocumentModel> secondDocs;

    public MutableLiveData<ArrayList<TlpdObnoviaDocumentModel>> secondDocsLive;

    public MutableLiveData<Boolean> secondEnabled;

    public ArrayList<TlpdObnoviaDocumentModel> seventhDocs;

    public MutableLiveData<ArrayList<TlpdObnoviaDocumentModel>> seventhDocsLive;

    public ArrayList<TlpdObnoviaDocumentModel> sixthDocs;

    public MutableLiveData<ArrayList<TlpdObnoviaDocumentModel>> sixthDocsLive;

    public ArrayList<TlpdObnoviaDocumentModel> thirdDocs;

    public MutableLiveData<ArrayList<TlpdObnoviaDocumentModel>> thirdDocsLive;

    public MutableLiveData<Boolean> thirdEnabled;

    public DocumentsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
        this.firstDocs = new ArrayList<>();
        this.firstDocsLive = new MutableLiveData<>();
        this.secondDocs = new ArrayList<>();
        this.secondDocsLive = new MutableLiveData<>();
        this.thirdDocs = new ArrayList<>();
        this.thirdDocsLive = new MutableLiveData<>();
        this.fourthDocs = new ArrayList<>();
        this.fourthDocsLive = new MutableLiveData<>();
        this.sixthDocs = new ArrayList<>();
        this.sixthDocsLive = new MutableLiveData<>();
        this.seventhDocs = new ArrayList<>();
        this.seventhDocsLive = new MutableLiveData<>();
        Boolean bool = Boolean.FALSE;
        this.firstEnabled = new MutableLiveData<>(bool);
        this.secondEnabled = new MutableLiveData<>(bool);
        this.thirdEnabled = new MutableLiveData<>(bool);
    }

    // the services arrive later through the returned live data
    public final MutableLiveData<List<TlpdVehicleServiceModel>> loadVehicleServices(ResourceManager resourceManager, String tipoRichiesta, ConvenzioneStartTypeModel convenzioneStartTypeModel, TlpdConvenzionActionTypology convenzioneActionTypology, TelepedaggiProfileModel telepedaggiProfileModel) {
        Intrinsics.checkNotNullParameter(tipoRichiesta, "tipoRichiesta");
        Intrinsics.checkNotNullParameter(convenzioneActionTypology, "action");
        MutableLiveData<List<TlpdVehicleServiceModel>> vehicleServices = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // One holder is passed to both ParkingTaskHandler and ConvenzioneStageMapper, so the two
        // stages share the same name slot. It starts as a new String.
        ValueHolder filename = new ValueHolder();
        filename.value = new String();
        CompositeDisposable compositeDisposable = this.disposables;
        TorledorParkingsPVApi torledorParkingsPVApi = TorledorParkingsPVApi.INSTANCE;
        Single convenzione = TorledorParkingsPVApi.startConvenzione(tipoRichiesta, convenzioneStartTypeModel);
        ParkingTaskHandler parkingTaskHandler = new ParkingTaskHandler(convenzioneStartTypeModel, filename, this, convenzioneActionTypology, tipoRichiesta);
        // If the API call returns no Single, this throws NullPointerException before any chain is
        // built.
        Objects.requireNonNull(convenzione);
        // Nothing runs yet: the chain is only assembled here and starts when subscribe is called
        // below.
        SingleFlatMap normalizingTask = new SingleFlatMap<>(convenzione, parkingTaskHandler);
        ConvenzioneStageMapper convenzioneStageMapper = new ConvenzioneStageMapper(filename, tipoRichiesta, convenzioneStartTypeModel, 1);
        Completable stagedTask = normalizingTask.flatMapCompletable(convenzioneStageMapper);
        // delaySubscription holds back the TRUE until the staged Completable finishes, so the
        // profile step runs only after the earlier stages succeed. An error from those stages goes
        // to ResultHandler instead.
        Single start = Single.just(Boolean.TRUE);
        Single chainedTask = start.delaySubscription(stagedTask);
        ProfileRequestMapper profileRequestMapper = new ProfileRequestMapper(telepedaggiProfileModel, 2);
        // Work runs on the background scheduler and results return on the Android main thread,
        // where LiveDataCallback and ResultHandler are invoked.
        Single request = new SingleFlatMap<>(chainedTask, profileRequestMapper).subscribeOn(ProviderHolders.backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        LiveDataCallback liveDataCallback = new LiveDataCallback(resourceManager, vehicleServices, 16);
        ResultHandler resultHandler = new ResultHandler(resourceManager, 17);
        Disposable callbackObserver = request.subscribe(liveDataCallback, resultHandler);
        // Adding the disposable lets onCleared cancel a request that is still in flight when the
        // view model goes away.
        compositeDisposable.add(callbackObserver);
        return vehicleServices;
    }

    public final void uploadDocument(Uri uri, int i, Context context) {
        // A null Uri is ignored: nothing is read and no callback runs.
        if (uri != null) {
            CompositeDisposable compositeDisposable = this.disposables;
            Application application = getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            ContinuationTask continuationTask = new ContinuationTask(application, uri);
            // There is no observeOn, so CallbackTask and the error logger run on the background
            // thread rather than the main thread.
            Single single = Single.fromCallable(continuationTask).subscribeOn(ProviderHolders.backgroundScheduler);
            CallbackTask documentUploadConsumer = new CallbackTask(i, this, uri);
            AddressNormalizer uploadErrorConsumer = AddressNormalizer.UNMANAGED_ERROR_LOGGER;
            Disposable callbackObserver = single.subscribe(documentUploadConsumer, uploadErrorConsumer);
            compositeDisposable.add(callbackObserver);
        }
    }

    /**
     * Removal uses equals and drops only the first matching entry. If t is absent, the list stays
     * unchanged but is still posted. Any index outside 0 to 6 falls back to the first list.
     */
    public final void deleteDocument(TlpdObnoviaDocumentModel t, int i) {
        switch (i) {
            case 0:
                this.firstDocs.remove(t);
                // postValue may be called from any thread. Observers get the value later on the
                // main thread, and several posts made before that delivery collapse into the last
                // one.
                this.firstDocsLive.postValue(this.firstDocs);
                break;
            case 1:
                this.secondDocs.remove(t);
                this.secondDocsLive.postValue(this.secondDocs);
                break;
            case 2:
                this.thirdDocs.remove(t);
                this.thirdDocsLive.postValue(this.thirdDocs);
                break;
            case 3:
                this.fourthDocs.remove(t);
                this.fourthDocsLive.postValue(this.fourthDocs);
                break;
            case 4:
                this.fifthDocs.remove(t);
                this.fifthDocsLive.postValue(this.fifthDocs);
                break;
            case 5:
                this.sixthDocs.remove(t);
                this.sixthDocsLive.postValue(this.sixthDocs);
                break;
            case 6:
                this.seventhDocs.remove(t);
                this.seventhDocsLive.postValue(this.seventhDocs);
                break;
            default:
                this.firstDocs.remove(t);
                this.firstDocsLive.postValue(this.firstDocs);
                break;
        }
        // firstEnabled is true only when the first and second lists both hold a document; one
        // document in the first and none in the second gives false. secondEnabled needs the third,
        // fourth and fifth lists all non-empty. The sixth and seventh lists feed no flag here.
        this.firstEnabled.postValue(!this.firstDocs.isEmpty() && !this.secondDocs.isEmpty());
        this.secondEnabled.postValue(!this.thirdDocs.isEmpty() && !this.fourthDocs.isEmpty() && !this.fifthDocs.isEmpty());
    }

    @Override
    public void onCleared() {
        // clear() disposes every subscription held so far but, unlike dispose(), leaves the
        // container usable.
        this.disposables.clear();
        super.onCleared();
    }
}
