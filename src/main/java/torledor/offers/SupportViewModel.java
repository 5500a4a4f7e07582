/*
 * Backs the support request flow. It loads the request parameters with the profile, the caselli
 * list, the VAT positions and the profile's active devices, and it manages the attached documents.
 * Each loader shows progress through the ResourceManager, runs its call on Schedulers.io() and
 * delivers on the main thread, where a consumer hides progress and writes the result into this
 * ViewModel's fields or LiveData. Most subscriptions go into disposables, which onCleared clears;
 * one loadCaselli overload uses the caller's container instead.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.core2.SingleEvent;
import app.dispatch.ResponseMapper;
import app.mobility.api.TorledorApi2;
import app.resource.ResourceManager;
import beltano.viewmodel.ResultHandler;
import app.network.NetworkException;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportTypelModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import torledor.postvendita.LanroTorContractApi;
import text.AddressFormatHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import app.parking3.LiveDataCallback;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDeviceModel;

public final class SupportViewModel extends AndroidViewModel
{
    /**
     * Events carrying parameters with the profile, written by loadSupportParameters and by
     * ProfileResultHandler kind 0.
     */
    public MutableLiveData<SingleEvent<SupportDataHolder>> resultLiveData;
    public TelepedaggiPVSupportTypelModel supportType;
    public TelepedaggiPVSupportDetailModel supportDetail;
    public TelepedaggiPVSupportObjectModel supportObject;
    public String selectedCode;
    public MutableLiveData<ArrayList<TelepedaggiPVSegnalationFileModel>> filesLiveData;
    /**
     * Attachment list owned by this ViewModel; removeDocument republishes this same instance.
     */
    public ArrayList<TelepedaggiPVSegnalationFileModel> files;
    /**
     * Starts as a new default model. loadSupportParameters overwrites it with the holder's value
     * unconditionally, while ProfileResultHandler kind 0 does so only when that value is not null.
     */
    public TelepedaggiPVSupportParameterModel parameters;
    public CompositeDisposable disposables;
    /**
     * Starts empty; ProfileResultHandler kind 1 replaces it with each loaded list.
     */
    public ArrayList<TelepedaggiPVCaselloModel> caselli;
    /**
     * One instance for the ViewModel's whole life; loadIvaPositions returns it, so repeated calls
     * post new events to the same LiveData.
     */
    public final MutableLiveData<SingleEvent<List<IvaPositionOption>>> ivaPositions;
    
    public SupportViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.resultLiveData = new MutableLiveData<SingleEvent<SupportDataHolder>>();
        this.filesLiveData = new MutableLiveData<ArrayList<TelepedaggiPVSegnalationFileModel>>();
        this.files = new ArrayList<TelepedaggiPVSegnalationFileModel>();
        this.parameters = new TelepedaggiPVSupportParameterModel();
        new MutableLiveData<>();
        this.caselli = new ArrayList<TelepedaggiPVCaselloModel>();
        this.ivaPositions = new MutableLiveData<SingleEvent<List<IvaPositionOption>>>();
        this.disposables = new CompositeDisposable();
    }
    
    public final void loadCaselli(final ResourceManager resourceManager, final String sessionId, final MutableLiveData<SingleEvent<NetworkException>> errorLiveData) {
        Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // Each request carries a fresh random UUID string and the "APP" channel value; the result
        // is mapped to casello models, fetched on Schedulers.io() and delivered on AndroidSchedulers.mainThread().
        final Single single = LanroTorContractApi.apiService.api.getEntryTollBooths(sessionId, UUID.randomUUID().toString(), "APP")
                .map(LanroTorModelMappersKt.mapListCaselloEntrataResponseToListTelepedaggiPVCaselloModel())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // ProfileResultHandler kind 1 stores the list in caselli and hides progress;
        // ResultConsumer with kind 9 takes failures along with errorLiveData.
        Disposable observer = single.subscribe(new ProfileResultHandler(this, resourceManager, 1), new ResultConsumer(resourceManager, errorLiveData, 9));
        // The observer is added to disposables, which this class clears in its
        // override onCleared.
        disposables.add(observer);
    }
    
    public final LiveData<SingleEvent<List<IvaPositionOption>>> loadIvaPositions(final ResourceManager resourceManager) {
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // Codes are mapped by ResponseMapper.VAT_POSITION_MAPPER, then ProfileResultHandler kind 2
        // turns them into labelled options.
        final Single single = LanroTorContractApi.apiService.api.getVatTypes(UUID.randomUUID().toString(), "APP").map(ResponseMapper.VAT_POSITION_MAPPER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = single.subscribe(new ProfileResultHandler(this, resourceManager, 2), new ResultHandler(resourceManager, 28));
        disposables.add(observer);
        // Returned at once, before the request finishes; the result arrives later as a
        // SingleEvent.
        return this.ivaPositions;
    }

    /**
     * Loads the profile and returns its active (ATTIVATO) devices, each unselected, for the
     * support request's device choice.
     */
    public final LiveData<List<TelepedaggiPVSupportDeviceModel>> loadSupportDevices(final ResourceManager resourceManager) {
        // A new LiveData per call, so each caller observes only its own load.
        final MutableLiveData<List<TelepedaggiPVSupportDeviceModel>> devices = new MutableLiveData<>();
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        this.disposables.add(LanroTorContractApi.loadProfile().map(profile -> {
            final List<TelepedaggiPVSupportDeviceModel> active = new ArrayList<>();
            final List<TelepedaggiPVDeviceModel> deviceList = profile.getDeviceList();
            // A profile without a device list yields an empty list instead of failing.
            if (deviceList != null) {
                for (TelepedaggiPVDeviceModel device : deviceList) {
                    // Only ATTIVATO devices are kept; for example, a profile with three devices,
                    // one of them not ATTIVATO, gives two entries.
                    if (device.getState() == TelepedaggiDeviceStatus.ATTIVATO) {
                        active.add(new TelepedaggiPVSupportDeviceModel(device, false, true));
                    }
                }
            }
            // This filtering runs on the IO thread, because observeOn comes after map.
            return active;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataCallback(resourceManager, devices, 3), new ResultHandler(resourceManager, 28)));
        return devices;
    }

    /** The request parameters with the profile, each time loadSupportParameters gets them. */
    public final MutableLiveData<SupportDataHolder> supportData = new MutableLiveData<>();

    /**
     * Loads the request parameters (types, details, objects) and the profile together; the result
     * is kept in parameters and published on supportData and, as an event, on resultLiveData.
     * Errors go to ResultConsumer along with errorLiveData.
     */
    public final void loadSupportParameters(final ResourceManager resourceManager, final MutableLiveData<SingleEvent<NetworkException>> errorLiveData) {
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // zip waits for both requests and builds the holder from parameters and profile in that
        // order; if either fails, the other is disposed and only the error reaches ResultConsumer.
        this.disposables.add(Single.zip(LanroTorContractApi.loadSupportParameters(), LanroTorContractApi.loadProfile(), SupportDataHolder::new)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> {
                    // Progress is hidden before publishing. Because observeOn puts this on the
                    // main thread, setValue can be used, and it notifies active observers inside
                    // this lambda.
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    // Assigned even when the holder's parameters are null, unlike in
                    // ProfileResultHandler kind 0.
                    this.parameters = holder.parameters;
                    this.supportData.setValue(holder);
                    this.resultLiveData.setValue(new SingleEvent<>(holder));
                }, new ResultConsumer(resourceManager, errorLiveData, 9)));
    }

    /** loadCaselli with the booths' request kept in the caller's disposables; errors go to ResultHandler. */
    public final void loadCaselli(final ResourceManager resourceManager, final String sessionId, final CompositeDisposable disposables) {
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        // Added to the caller's container, so this request lives as long as the caller's owner
        // rather than this ViewModel; ProfileResultHandler still writes into this ViewModel's
        // caselli.
        disposables.add(LanroTorContractApi.apiService.api.getEntryTollBooths(sessionId, UUID.randomUUID().toString(), "APP")
                .map(LanroTorModelMappersKt.mapListCaselloEntrataResponseToListTelepedaggiPVCaselloModel())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileResultHandler(this, resourceManager, 1), new ResultHandler(resourceManager, 28)));
    }

    /**
     * Attaches the picked picture as document idTipoDocumento: its bytes are read off the main
     * thread (Base64 content, size in kB) and ParkingTaskHandler adds it to files and posts the
     * size on the returned LiveData.
     */
    public final LiveData<Long> addDocument(final ResourceManager resourceManager, final String idTipoDocumento, final android.net.Uri uri) {
        final MutableLiveData<Long> size = new MutableLiveData<>();
        final android.content.ContentResolver resolver = getApplication().getContentResolver();
        ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        this.disposables.add(Single.fromCallable(() -> {
                    final byte[] bytes;
                    // try-with-resources closes the stream even when reading throws, and the
                    // exception then goes to ResultHandler through the Single.
                    try (java.io.InputStream in = resolver.openInputStream(uri)) {
                        bytes = kotlin.io.ByteStreamsKt.readBytes(in);
                    }
                    // NO_WRAP keeps the Base64 text on one line. The size uses integer division by
                    // 1024, so 5000 bytes give 4, whereas FileSizeMapper divides by 1000.
                    return new SizedLabel(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP), bytes.length / 1024);
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.dispatch.ParkingTaskHandler(new app.model.ValueHolder(size), this, idTipoDocumento, uri, resourceManager),
                        new ResultHandler(resourceManager, 28)));
        return size;
    }

    /** Drops the attachment from files and publishes the list again. */
    public final void removeDocument(final TelepedaggiPVSegnalationFileModel model) {
        // Removes the first element equal to model; with no match the list is unchanged but is
        // still republished.
        this.files.remove(model);
        // setValue must run on the main thread; observers receive the same list object that was
        // just changed.
        this.filesLiveData.setValue(this.files);
    }

    @Override
    protected void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * A value pair for a VAT position choice; ProfileResultHandler passes the raw code as label
     * and the display text as value.
     */
    public static final class IvaPositionOption {
        public final String label;
        public final String value;
        
        public IvaPositionOption(final String label, final String value) {
            super();
            this.label = label;
            this.value = value;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IvaPositionOption)) {
                return false;
            }
            final IvaPositionOption other = (IvaPositionOption)o;
            // Equal when both fields match; Intrinsics.areEqual accepts null fields.
            return Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.value, other.value);
        }
        
        @Override
        public int hashCode() {
            // Combines label and value, so options that are equal hash alike, consistent with
            // equals.
            return this.label.hashCode() * 31 + this.value.hashCode();
        }
        
        @Override
        public String toString() {
            // Renders as PosizioneIva(label=..., value=...).
            return AddressFormatHelper.concat("PosizioneIva(label=", this.label, ", value=", this.value, ")");
        }
    }

    /**
     * Pairs request parameters with a profile; built by loadSupportParameters' zip and by
     * ProfileMapper. The fields are mutable and the constructor does not null-check them.
     */
    public static final class SupportDataHolder {
        public TelepedaggiPVSupportParameterModel parameters;
        public TelepedaggiProfileModel profile;
        
        public SupportDataHolder(final TelepedaggiPVSupportParameterModel parameters, final TelepedaggiProfileModel profile) {
            super();
            this.parameters = parameters;
            this.profile = profile;
        }
    }
    
    /**
     * A name and count pair made by FileSizeMapper's default kind, with the file size in kB as
     * count.
     */
    public static final class NamedCount {
        public int count;
        public String name;
        
        public NamedCount(final String name, final int count) {
            super();
            this.name = name;
            this.count = count;
        }
    }
}
