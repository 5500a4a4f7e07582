/*
 * Packs several unrelated callbacks into one class, each picked by the integer kind that its
 * constructor sets. Each constructor stores four captured values in generic Object slots. Each
 * callback method casts them back to the types that branch expects. accept serves as an RxJava
 * Consumer, for picking a vehicle plate and for timing a cache load. apply serves as an RxJava
 * Function: it builds a parking payment request, maps a paid parking status, or turns a membership
 * start response into a PDF attachment upload. then serves as a Play Services Continuation for a
 * Remote Config fetch, and it reads its slots without looking at kind. An instance must be handed
 * only to the interface method that matches the constructor used, or the casts throw
 * ClassCastException.
 */
package app.auth2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.ParkingApiProvider;
import app.dispatch.ParkingStatusRepository;
import app.mapping.CallbackDispatcher;
import app.model.ValueHolder;
import app.parking3.VehicleSelectionViewModel;
import app.resource.ResourceManager;
import app.resource.SequenceHolder;
import app.torledor.state.TorledorDocumentsViewModel;
import app.ui.util.PdfGenerator;

import ui.ContentCache;

import com.EldaZa.us.mobility.network.model.BookingParkingPaymentDetailMethodRequest;
import com.EldaZa.us.mobility.network.model.BookingParkingPaymentDetailRequest;
import com.EldaZa.us.mobility.network.model.BookingParkingPaymentRequest;
import com.EldaZa.us.mobility.network.model.ParkingStopResponse;
import com.EldaZa.us.mobility.network.model.PaymentMethodType;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartAllegatoRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartResponse;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;


import com.google.firebase.installations.InstallationTokenResult;

import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.ParkingPaymentModel;
import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


import timber.log.Timber;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import torledor.postvendita.TorledorParkingsPVApi;
import io.reactivex.functions.Consumer;

public final class ParkingTaskCallback implements Continuation, io.reactivex.functions.Function, Consumer {

    /**
     * Read by accept and apply to choose a branch; then does not consult it.
     */
    public final int kind;
    /**
     * The meaning and type of each slot depend on kind, so a branch given values from a different
     * constructor fails on its casts.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Kind 3: a Consumer of a plate list that publishes the plate whose license equals
     * vehiclePlate.
     */
    public ParkingTaskCallback(VehicleSelectionViewModel viewModel, ResourceManager resourceManager,
                               String vehiclePlate, MutableLiveData liveData) {
        kind = 3;
        this.arg0 = viewModel;
        this.arg1 = resourceManager;
        this.arg2 = vehiclePlate;
        this.arg3 = liveData;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 3: {
                VehicleSelectionViewModel viewModel = (VehicleSelectionViewModel) this.arg0;
                ResourceManager resourceManager = (ResourceManager) this.arg1;
                String vehiclePlate = (String) this.arg2;
                MutableLiveData liveData = (MutableLiveData) this.arg3;

                // The emitted value must be a List of VehiclePlate. The Intrinsics checks fail
                // fast on a null view model, plate string, LiveData or list, while resourceManager
                // may be null.
                List it = (List) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(vehiclePlate, "$vehiclePlate");
                Intrinsics.checkNotNullParameter(liveData, "$liveData");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                VehiclePlate match = null;
                // Linear scan where the first equal license wins. Example: plates AB1, CD2, AB1
                // with vehiclePlate AB1 select the first entry and ignore the later duplicate.
                Iterator iterator = it.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((VehiclePlate) next).getLicense(), vehiclePlate)) {
                        match = (VehiclePlate) next;
                        break;
                    }
                }
                VehiclePlate plate = match;
                // unit stays null only when nothing matched, so null is posted and observers get a
                // cleared value instead of keeping the previous plate.
                Unit unit = null;
                if (plate != null) {
                    liveData.postValue(plate);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    liveData.postValue(null);
                }
                // Loading is hidden whether or not a plate matched, but only when a resource
                // manager was supplied.
                if (resourceManager != null) {
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                }
                return;
            }
            // Any kind other than 3 comes here and expects the values from the kind-5 constructor.
            default: {
                Ref.LongRef endTime = (Ref.LongRef) this.arg0;
                Ref.LongRef startTime = (Ref.LongRef) this.arg1;
                ContentCache contentCache = (ContentCache) this.arg2;
                Function1 ttl = (Function1) this.arg3;
                Intrinsics.checkNotNullParameter(endTime, "$endTime");
                Intrinsics.checkNotNullParameter(startTime, "$startTime");
                Intrinsics.checkNotNullParameter(contentCache, "this$0");
                Intrinsics.checkNotNullParameter(ttl, "$TTL");
                // endTime is a shared Ref, so the caller sees the finish time written here. Both
                // readings use System.currentTimeMillis minus SequenceHolder.sequence, and elapsed
                // is their difference from startTime.
                endTime.element = System.currentTimeMillis() - SequenceHolder.sequence;
                long elapsed = endTime.element - startTime.element;
                Timber.d(contentCache.getClass() + ":Execution time is " + elapsed, new Object[0]);
                // The TTL function turns the measured duration into a validity period added to the
                // current offset time. Example: elapsed 400 ms and a TTL returning 60000 give
                // expiresAt equal to now plus 60000.
                contentCache.expiresAt = ((Number) ttl.invoke(Long.valueOf(elapsed))).longValue() + (System.currentTimeMillis() - SequenceHolder.sequence);
                Timber.d(contentCache.getClass() + ":Cache valid until " + new Date(contentCache.expiresAt), new Object[0]);
                return;
            }
        }
    }

    /**
     * Kind 5: a Consumer that measures a load and sets contentCache.expiresAt.
     */
    public ParkingTaskCallback(Ref.LongRef endTime, Ref.LongRef startTime, ContentCache contentCache, Function1 fun1) {
        kind = 5;
        this.arg0 = endTime;
        this.arg1 = startTime;
        this.arg2 = contentCache;
        this.arg3 = fun1;
    }

    /**
     * Kind 4: a Function from a ConvenzioneStartResponse to the attachment upload result.
     */
    public ParkingTaskCallback(ConvenzioneStartTypeModel request,
                               TorledorDocumentsViewModel viewModel,
                               ValueHolder caseId, String tipoRichiesta) {
        kind = 4;
        this.arg0 = request;
        this.arg1 = viewModel;
        this.arg2 = caseId;
        this.arg3 = tipoRichiesta;
    }

    @Override
    public Object apply(Object o) throws IOException {
        // Kinds 1 and 2 have their own cases, and every other kind takes the kind-4 branch.
        switch (kind) {
            case 1: {
                ActiveStopItem stop = (ActiveStopItem) this.arg0;
                String paymentMethodToken = (String) this.arg1;
                String nonceRequestId = (String) this.arg2;
                String xpayNonce = (String) this.arg3;
                BillingAddress billingAddress = (BillingAddress) o;

                ParkingApiProvider provider = ParkingApiProvider.EMPTY;
                Intrinsics.checkNotNullParameter(stop, "$stop");
                Intrinsics.checkNotNullParameter(paymentMethodToken, "$paymentMethodToken");
                Intrinsics.checkNotNullParameter(nonceRequestId, "$nonceRequestId");
                Intrinsics.checkNotNullParameter(xpayNonce, "$xpayNonce");
                Intrinsics.checkNotNullParameter(billingAddress, "billingAddress");
                // Builds a credit card payment for the active stop from the emitted billing
                // address and the captured token, nonce request id and nonce.
                BookingParkingPaymentRequest request = new BookingParkingPaymentRequest();
                BookingParkingPaymentDetailRequest paymentDetailRequest = new BookingParkingPaymentDetailRequest();
                // Whole elapsed hours are rounded down, then one is added, so any part hour counts
                // as a full one. Example: 90 minutes (5,400,000 ms) converts to 1, giving 2; 59
                // minutes gives 1, and exactly 60 minutes gives 2.
                long elapsedMillis = (System.currentTimeMillis() - SequenceHolder.sequence) - stop.getStopParkingStartTimeMillis();
                paymentDetailRequest.setDurationHour(TimeUnit.HOURS.convert(elapsedMillis, TimeUnit.MILLISECONDS) + 1);
                paymentDetailRequest.setAmount(stop.getCost().getAmount());
                paymentDetailRequest.setLicense(stop.getVehiclePlate());
                paymentDetailRequest.setAddressId(billingAddress.getId());
                BookingParkingPaymentDetailMethodRequest methodRequest = new BookingParkingPaymentDetailMethodRequest();
                methodRequest.setPaymentMethodId(paymentMethodToken);
                methodRequest.setPaymentMethodType(PaymentMethodType.CREDIT_CARD);
                methodRequest.setNonceRequestId(nonceRequestId);
                methodRequest.setXpayNonce(xpayNonce);
                paymentDetailRequest.setPaymentMethod(methodRequest);
                request.setParking(paymentDetailRequest);
                return request;
            }
            case 2: {
                ParkingStopResponse stopDetails = (ParkingStopResponse) this.arg0;
                String parkingStopId = (String) this.arg1;
                Long durationInMinutes = (Long) this.arg2;
                ParkingPaymentModel parkingPaymentModel = (ParkingPaymentModel) this.arg3;
                Parking parkingResponse = (Parking) o;

                ParkingStatusRepository repository = ParkingStatusRepository.INSTANCE;

                Intrinsics.checkNotNullParameter(stopDetails, "$stopDetails");
                Intrinsics.checkNotNullParameter(parkingResponse, "parkingResponse");
                // Only stopDetails and the emitted Parking are checked, so the mapper receives
                // parkingStopId, durationInMinutes and parkingPaymentModel exactly as captured,
                // nulls included.
                return ParcheggiStrutturaModelMappersKt.mapParkingStatusPaid(parkingResponse, stopDetails, parkingStopId, durationInMinutes, parkingPaymentModel);
            }
            default: {
                ConvenzioneStartTypeModel request = (ConvenzioneStartTypeModel) this.arg0;
                TorledorDocumentsViewModel viewModel = (TorledorDocumentsViewModel) this.arg1;
                ValueHolder caseId = (ValueHolder) this.arg2;
                String tipoRichiesta = (String) this.arg3;

                ConvenzioneStartResponse it = (ConvenzioneStartResponse) o;
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(caseId, "$caseId");
                Intrinsics.checkNotNullParameter(tipoRichiesta, "$tipoRichiesta");
                Intrinsics.checkNotNullParameter(it, "it");
                // Writes the response's idAdesione into the captured request object, so the
                // caller's instance holds it afterwards.
                request.setIdAdesione(it.getIdAdesione());
                String caseID = it.getCaseID();
                // A null case id becomes an empty string, so the holder and the upload call both
                // get a non-null value.
                if (caseID == null) {
                    caseID = "";
                }
                caseId.value = caseID;
                ArrayList<Uri> uris = new ArrayList<>();
                // Documents without a Uri are skipped. Only those with one are passed to PDF
                // creation.
                Iterator<TlpdObnoviaDocumentModel> iterator = viewModel.documents.iterator();
                while (iterator.hasNext()) {
                    Uri uri = iterator.next().getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
                Application application = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                // When PDF creation returns null, the attachment still goes out with null for both
                // the string and the integer, keeping the fixed MIME type and names.
                Pair pdfData = PdfGenerator.createPdfFromImages(application, uris);

                ConvenzioneStartAllegatoRequest allegatoRequest = new ConvenzioneStartAllegatoRequest(pdfData == null ? null : (String) pdfData.getFirst(), pdfData == null ? null : (Integer) pdfData.getSecond(), "application/pdf", "MODULO_ADESIONE.pdf", "MODULO_ADESIONE");
                TorledorParkingsPVApi api = TorledorParkingsPVApi.INSTANCE;
                // The upload is keyed by the possibly empty case id and the captured request type,
                // and its result becomes the value this function emits.
                return TorledorParkingsPVApi.uploadAllegato(caseID, tipoRichiesta, allegatoRequest);
            }
        }
    }

    /**
     * Kind 1: a Function from BillingAddress to BookingParkingPaymentRequest.
     */
    public ParkingTaskCallback(ActiveStopItem stop, String paymentMethodToken, String nonceRequestId, String xpayNonce) {
        kind = 1;
        this.arg0 = stop;
        this.arg1 = paymentMethodToken;
        this.arg2 = nonceRequestId;
        this.arg3 = xpayNonce;
    }

    /**
     * Kind 2: a Function that maps the emitted Parking into a paid status using the captured stop
     * details.
     */
    public ParkingTaskCallback(ParkingStopResponse stopDetails, String parkingStopId, Long durationInMinutes, ParkingPaymentModel parkingPaymentModel) {
        kind = 2;
        this.arg0 = stopDetails;
        this.arg1 = parkingStopId;
        this.arg2 = durationInMinutes;
        this.arg3 = parkingPaymentModel;
    }

    /**
     * Kind 0: captures a Remote Config fetch handler, the installation ID and token tasks, and the
     * last successful fetch time for use by then.
     */
    public ParkingTaskCallback(ConfigFetchHandler fetchHandler, Task installationIdTask, Task tokenTask, Date lastSuccessfulFetchTime) {
        kind = 0;
        this.arg0 = fetchHandler;
        this.arg1 = installationIdTask;
        this.arg2 = tokenTask;
        this.arg3 = lastSuccessfulFetchTime;
    }

    /**
     * The task argument is never read; the two captured tasks are used instead. The ID task is
     * checked before the token task, so when both failed only the ID failure is reported.
     */
    @Override
    public Object then(Task task) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.arg0;
        Task installationIdTask = (Task) this.arg1;
        Task tokenTask = (Task) this.arg2;
        Date lastSuccessfulFetchTime = (Date) this.arg3;
        Objects.requireNonNull(fetchHandler);
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        }
        // Reached only after both tasks succeeded, so getResult returns their values instead of
        // throwing.
        String installationId = (String) installationIdTask.getResult();
        String token = ((InstallationTokenResult) tokenTask.getResult()).getToken();
        try {
            ConfigFetchHandler.FetchResponse fetchResponse = fetchHandler.fetchFromBackend(installationId, token, lastSuccessfulFetchTime);
            // A response whose status is non-zero is returned as is. Only a zero value goes
            // through the further chained step built from its fetched configs.
            return fetchResponse.getStatus() != 0 ? Tasks.forResult(fetchResponse) : ((Task) fetchHandler.fetchedConfigsCache.put(fetchResponse.getFetchedConfigs())).onSuccessTask(fetchHandler.executor, new CallbackDispatcher(fetchResponse));
        } catch (FirebaseRemoteConfigException exception) {
            // A fetch failure becomes a failed Task rather than an exception, so callers see every
            // error through the returned Task.
            return Tasks.forException(exception);
        }
    }
}
