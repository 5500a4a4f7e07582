/*
 * One RxJava Function and Consumer class whose behaviour depends on kintt, which each of the four
 * constructors sets. Kinds 0 and 1 are used through apply. Kind 0 turns a stop list into a paid
 * parking status by loading the parking. Kind 1 turns a convention-start response into a chain of
 * attachment uploads: each attachment is a PDF built from the document images the chosen action
 * selects, and the uploads run one after another. Kinds 2 and 3 are used through accept. They
 * record a sized image as a file attachment in a view model, publish the updated list and hide
 * loading. The five Object slots hold different values for each kind.
 */
package app.dispatch;

import kotlin.Pair;
import app.model.ValueHolder;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;


import com.EldaZa.us.mobility.network.model.ParkingStopListResponse;
import com.EldaZa.us.mobility.network.model.ParkingStopResponse;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartAllegatoRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartResponse;

import app.documents.DocumentsViewModel;
import documents.PendingUploadStep;

import app.ui.util.PdfGenerator;

import format.AmountFormatter;

import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;
import it.nornevel.move.core.parking.model.ParkingPaymentModel;
import it.nornevel.move.core.torledorPostVendita.model.ConvenzioneStartTypeModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdConvenzionActionTypology;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import torledor.offers.SegnalationFilesViewModel;
import torledor.offers.SizedLabel;
import torledor.offers.SupportViewModel;

import torledor.postvendita.TorledorParkingsPVApi;

import app.resource.ResourceManager;

import app.callbacks.DispatchingCallback;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import timber.log.Timber;

public final class ParkingTaskHandler implements Function, Consumer {


    /**
     * The five slots are untyped: each constructor fills them with its own arguments, and apply or
     * accept casts them back to those types for the same kind. Reading a slot under another kind's
     * cast fails at runtime.
     */
    public final Object holder;
    public final Object extra;
    public final Object primary;
    public final Object secondary;
    public final String text;
    public final int kintt;


    @Override
    public Object apply(Object value) throws IOException {
        // Only kind 0 has its own branch; every other kind, including 2 and 3, falls into the
        // convention-upload branch. So apply is only meaningful for handlers built with the
        // ConvenzioneStartTypeModel constructor.
        switch (kintt) {
            case 0:
                {
                    Long activeStopId = (Long) this.primary;
                    Context context = (Context) this.secondary;
                    String paymentText = this.text;
                    Long paymentValue = (Long) this.holder;
                    ParkingPaymentModel paymentModel = (ParkingPaymentModel) this.extra;
                    ParkingStopListResponse response = (ParkingStopListResponse) value;
                    ParkingStopResponse activeStop = ParcheggiStrutturaModelMappersKt.getActiveStop(response, activeStopId);
                    Long parkingId = activeStop.getParkingId();
                    // A stop without a parking id throws here; inside an Rx map or flatMap the
                    // exception becomes the stream's error instead of a parking load with a null
                    // id.
                    Objects.requireNonNull(parkingId);
                    // The loaded parking and the stop give the Paid state (ParkingTaskCallback's kind 2 does the same).
                    return ParkingCache.loadParking(context, parkingId).map(parking -> ParcheggiStrutturaModelMappersKt.mapParkingStatusPaid(
                            parking, activeStop, paymentText, paymentValue, paymentModel));
                }
            default:
                {
                    ConvenzioneStartTypeModel convezioneRequest = (ConvenzioneStartTypeModel) this.primary;
                    ValueHolder caseId = (ValueHolder) this.holder;
                    DocumentsViewModel documentsViewModel = (DocumentsViewModel) this.secondary;
                    TlpdConvenzionActionTypology action = (TlpdConvenzionActionTypology) this.extra;
                    String tipoRichiesta = this.text;
                    ConvenzioneStartResponse response = (ConvenzioneStartResponse) value;
                    convezioneRequest.setIdAdesione(response.getIdAdesione());
                    String caseID = response.getCaseID();
                    String documentType = "";
                    // A missing case id becomes the empty string, both in the caller's holder and
                    // in caseID1 below, so the uploads always get a non-null id.
                    caseId.value = caseID == null ? "" : caseID;
                    Context baseContext = documentsViewModel.getApplication().getBaseContext();
                    String caseID1 = response.getCaseID();
                    if (caseID1 == null) {
                        caseID1 = "";
                    }
                    // Module images and identity images are collected apart because each list
                    // becomes its own PDF attachment; images with a null Uri are skipped.
                    ArrayList<Uri> moduleUris = new ArrayList<>();
                    ArrayList<Uri> identityUris = new ArrayList<>();
                    // Each action reads a different pair of document lists from the view model,
                    // and the action also sets the module's document type (adhesion or
                    // withdrawal).
                    switch (action) {
                        case BEST_ACTIVAZION:
                            {
                                Iterator<TlpdObnoviaDocumentModel> iterator = documentsViewModel.firstDocs.iterator();
                                while (iterator.hasNext()) {
                                    Uri uri = iterator.next().getUri();
                                    if (uri == null) {
                                        continue;
                                    }
                                    moduleUris.add(uri);
                                }
                                Iterator<TlpdObnoviaDocumentModel> iterator1 = documentsViewModel.secondDocs.iterator();
                                while (iterator1.hasNext()) {
                                    Uri uri = iterator1.next().getUri();
                                    if (uri == null) {
                                        continue;
                                    }
                                    identityUris.add(uri);
                                }
                                documentType = "MODULO_ADESIONE";
                                break;
                            }
                        case GREEN_ACTIVATION:
                            {
                                Iterator<TlpdObnoviaDocumentModel> iterator = documentsViewModel.thirdDocs.iterator();
                                while (iterator.hasNext()) {
                                    Uri uri = iterator.next().getUri();
                                    if (uri == null) {
                                        continue;
                                    }
                                    moduleUris.add(uri);
                                }
                                Iterator<TlpdObnoviaDocumentModel> iterator1 = documentsViewModel.fourthDocs.iterator();
                                while (iterator1.hasNext()) {
                                    Uri uri = iterator1.next().getUri();
                                    if (uri == null) {
                                        continue;
                                    }
                                    identityUris.add(uri);
                                }
                                documentType = "MODULO_ADESIONE";
                                break;
                            }
                        case DISACTIVATION:
                            {
                                Iterator<TlpdObnoviaDocumentModel> iterator = documentsViewModel.seventhDocs.iterator();
                                while (iterator.hasNext()) {
                                    Uri uri = iterator.next().getUri();
                                    if (uri == null) {
                                        continue;
                                    }
                                    moduleUris.add(uri);
                                }
                                Iterator<TlpdObnoviaDocumentModel> iterator1 = documentsViewModel.sixthDocs.iterator();
                                while (iterator1.hasNext()) {
                                    Uri uri = iterator1.next().getUri();
                                    if (uri == null) {
                                        continue;
                                    }
                                    identityUris.add(uri);
                                }
                                documentType = "MODULO_RECESSO";
                                break;
                            }
                        // For any other action both lists stay empty and documentType stays "", so
                        // the module attachment is named ".pdf" and has an empty type.
                        default:
                            break;
                    }
                    // When the generator returns null, the request is still built with null for
                    // both of its first two fields rather than being skipped.
                    Pair modulePdf = PdfGenerator.createPdfFromImages(baseContext, moduleUris);
                    ConvenzioneStartAllegatoRequest moduleRequest;
                    moduleRequest = new ConvenzioneStartAllegatoRequest(modulePdf == null ? null : (String) modulePdf.getFirst(),
                            modulePdf == null ? null : (Integer) modulePdf.getSecond(), "application/pdf", documentType + ".pdf", documentType);
                    Pair identityPdf = PdfGenerator.createPdfFromImages(baseContext, identityUris);
                    ConvenzioneStartAllegatoRequest identityRequest;
                    identityRequest = new ConvenzioneStartAllegatoRequest(identityPdf == null ? null : (String) identityPdf.getFirst(),
                            identityPdf == null ? null : (Integer) identityPdf.getSecond(), "application/pdf", "DOC_IDENTITA.pdf",
                            "DOC_IDENTITA");
                    // optional third upload, only sent for the green activation
                    ValueHolder extraUpload = new ValueHolder();
                    // Defaulting to an already-succeeded Single lets the same flatMap chain run
                    // for every action without a branch.
                    extraUpload.value = Single.just(Boolean.TRUE);
                    if (action == TlpdConvenzionActionTypology.GREEN_ACTIVATION) {
                        Pair circulationPdf = PdfGenerator.createPdfFromImages(baseContext, identityUris);
                        ConvenzioneStartAllegatoRequest circulationRequest;
                        circulationRequest = new ConvenzioneStartAllegatoRequest(circulationPdf == null ? null : (String) circulationPdf.getFirst(),
                                circulationPdf == null ? null : (Integer) circulationPdf.getSecond(), "application/pdf", "CARTA_DI_CIRCOLAZIONE.pdf",
                                "CARTA_DI_CIRCOLAZIONE");
                        extraUpload.value = TorledorParkingsPVApi.uploadAllegato(caseID1, tipoRichiesta, circulationRequest);
                    }
                    Single moduleUpload = TorledorParkingsPVApi.uploadAllegato(caseID1, tipoRichiesta, moduleRequest);
                    DispatchingCallback identityStep = new DispatchingCallback(caseID1, tipoRichiesta, identityRequest);
                    // The chain is sequential: the module upload runs first, the identity step
                    // runs only after it succeeds, and then the extra step runs. An error at any
                    // stage stops the later uploads and reaches the subscriber.
                    Single withIdentity = moduleUpload.flatMap(identityStep);
                    PendingUploadStep extraStep = new PendingUploadStep(extraUpload, 0);
                    Single withExtra = withIdentity.flatMap(extraStep);
                    // UPLOAD_RESULT maps the last step's value into the result that the caller of
                    // apply receives.
                    return withExtra.flatMap(ResultMappers.UPLOAD_RESULT);
                }
        }
    }

    @Override
    public void accept(Object value) {
        // Kind 2 targets SegnalationFilesViewModel with a MutableLiveData passed in directly;
        // every other kind reads a SupportViewModel with the LiveData wrapped in a ValueHolder.
        switch (kintt) {
            case 2:
                {
                    MutableLiveData size = (MutableLiveData) this.primary;
                    SegnalationFilesViewModel segnalationFilesViewModel = (SegnalationFilesViewModel) this.holder;
                    String id = this.text;
                    Uri uri = (Uri) this.secondary;
                    ResourceManager resourceManager = (ResourceManager) this.extra;
                    SizedLabel image = (SizedLabel) value;
                    // postValue can be called from a background thread; observers get the value on
                    // the main thread, and several posts before dispatch deliver only the last
                    // one.
                    size.postValue((long) image.size);
                    // The display name joins the id and the formatted size. For id "3" and size
                    // 120 it is "Allegato_3(" + the formatted "120" + "Kb).jpg".
                    segnalationFilesViewModel.files.add(new TelepedaggiPVSegnalationFileModel(image.content, id,
                            "Allegato_" + id + "(" + AmountFormatter.format(String.valueOf(image.size)) + "Kb).jpg", uri,
                            Long.valueOf(image.size)));
                    // The whole list is posted again rather than the new item, so observers always
                    // see every file added so far.
                    segnalationFilesViewModel.filesLiveData.postValue(segnalationFilesViewModel.files);
                    // Loading is hidden only after the list is posted; an error on the upstream
                    // never reaches this Consumer, so hiding loading on failure is left to the
                    // error path.
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    return;
                }
            default:
                {
                    ValueHolder size = (ValueHolder) this.primary;
                    SupportViewModel supportViewModel = (SupportViewModel) this.holder;
                    String id = this.text;
                    Uri uri = (Uri) this.secondary;
                    ResourceManager resourceManager = (ResourceManager) this.extra;
                    SizedLabel image = (SizedLabel) value;
                    Timber.d("sizefoto, " + image.size, new Object[0]);
                    ((MutableLiveData) size.value).postValue((long) image.size);
                    supportViewModel.files.add(new TelepedaggiPVSegnalationFileModel(image.content, id,
                            "Allegato_" + id + "(" + AmountFormatter.format(String.valueOf(image.size)) + "Kb).jpg", uri,
                            Long.valueOf(image.size)));
                    supportViewModel.filesLiveData.postValue(supportViewModel.files);
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    return;
                }
        }
    }


    /**
     * Kind 2: size LiveData in primary, the view model in holder, the file id in text, the image
     * Uri in secondary and the resource manager in extra.
     */
    public ParkingTaskHandler(MutableLiveData size, SegnalationFilesViewModel segnalationFilesViewModel, String str, Uri uri, ResourceManager resourceManager) {
        this.kintt = 2;
        this.primary = size;
        this.holder = segnalationFilesViewModel;
        this.text = str;
        this.secondary = uri;
        this.extra = resourceManager;
    }

    /**
     * Kind 0: active stop id, context, payment text, payment value and payment model for the
     * paid-status mapping in apply.
     */
    public ParkingTaskHandler(Long l, Context context, String str, Long l2, ParkingPaymentModel parkingPaymentModel) {
        this.kintt = 0;
        this.primary = l;
        this.secondary = context;
        this.text = str;
        this.holder = l2;
        this.extra = parkingPaymentModel;
    }
    /**
     * Kind 1: the request is updated in place with the adhesion id, and the caseId holder receives
     * the case id when apply runs.
     */
    public ParkingTaskHandler(ConvenzioneStartTypeModel convezioneRequest, ValueHolder caseId, DocumentsViewModel documentsViewModel, TlpdConvenzionActionTypology tlpdConvenzionActionTypology, String tipoRichiesta) {
        this.kintt = 1;
        this.primary = convezioneRequest;
        this.holder = caseId;
        this.secondary = documentsViewModel;
        this.extra = tlpdConvenzionActionTypology;
        this.text = tipoRichiesta;
    }

    /**
     * Kind 3: the same layout as kind 2, but the size LiveData is reached through a ValueHolder.
     */
    public ParkingTaskHandler(ValueHolder sizeHolder, SupportViewModel supportViewModel, String str, Uri uri, ResourceManager resourceManager) {
        this.kintt = 3;
        this.primary = sizeHolder;
        this.holder = supportViewModel;
        this.text = str;
        this.secondary = uri;
        this.extra = resourceManager;
    }


}
