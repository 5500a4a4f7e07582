/*
 * Packs several small Rx callbacks into one class. Each constructor stores three captured values
 * in firstArg, secondArg and thirdArg and sets caseIndex. The interface method called by the Rx
 * chain then casts those slots back to the types its case expects. subscribe reuses or restarts a
 * ContentCache subscription, apply writes a base64 document to Downloads and wraps it in a
 * MediaDocument, and accept switches on caseIndex to run one of five handlers that update view
 * models or LiveData and hide the loading indicator. An instance works only through the method its
 * constructor was made for, because the casts assume that constructor's slot layout.
 */
package torledor.offers;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.resource.SequenceHolder;
import app.core2.Result;
import extensions.ViewExtensions;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportTypelModel;
import app.network.NetworkException;
import ui.ContentCache;
import ui.MediaSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class TaskCallback implements Consumer, Function, SingleOnSubscribe {
    /**
     * Set by the constructor and never changed. Values 0 to 3 and 5 select a branch of accept, 4
     * marks the apply constructor and 6 the subscribe constructor.
     */
    public final int caseIndex;
    /**
     * The three slots hold different types per constructor. Some constructors fill them in a
     * different order from their parameters, and each method casts them back in its own layout.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Runs when the Single is subscribed. firstArg is the cache, secondArg the fetch function and
     * thirdArg the TTL function.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        ContentCache cache = (ContentCache) this.firstArg;
        Function0 subscribeFetch = (Function0) this.secondArg;
        Function1 subscribeTtl = (Function1) this.thirdArg;
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(subscribeFetch, "$fetchContent");
        Intrinsics.checkNotNullParameter(subscribeTtl, "$TTL");
        Disposable disposable = null;
        // Locking on the cache means concurrent subscribers to the same cache run the check and
        // the start one at a time.
        synchronized (cache) {


            boolean expired = true;
            // Content counts as fresh while expiresAt is at least now minus
            // SequenceHolder.sequence. For example, with expiresAt 1000, now 1500 and sequence
            // 600, the bound is 900, so the content is kept. With sequence 400 the bound is 1100,
            // so the content is invalidated.
            if (cache.expiresAt >= System.currentTimeMillis() - SequenceHolder.sequence) {
                expired = false;
            }

            if (expired) {
                String loggerStr = String.valueOf(cache.getClass()) + ":Cache expired";
                Object[] loggerArgs = new Object[0];
                Timber.d(loggerStr, loggerArgs);

                cache.invalidate();


            } else if (cache.cache.getValue() instanceof Result.Error) {
                // Fresh content holding a Result.Error is invalidated as well, so a failed load is
                // not served until it expires.
                String loggerStr2 = String.valueOf(cache.getClass()) + ":Content in error";
                Object[] loggerArgs2 = new Object[0];
                Timber.d(loggerStr2, loggerArgs2);

                cache.invalidate();
            }

            // Whatever subscription the cache holds after these checks is reused. A new one is
            // started with the fetch and TTL functions only when there is none.
            disposable = cache.subscription;

            if (disposable == null) {
                disposable = cache.subscribe(subscribeFetch, subscribeTtl);
            }
        }
        // The emit happens after the lock is released, so downstream code does not run while
        // holding the cache monitor.
        emitter.onSuccess(disposable);
    }

    /**
     * firstArg is the invoice item, secondArg the bill number and thirdArg the Context, and value
     * is the document's base64 content. An IOException from writing the file propagates out of
     * apply, and RxJava turns it into an error on the stream.
     */
    @Override
    public Object apply(Object value) throws IOException {
        TelepedaggiPVInvoceModel item = (TelepedaggiPVInvoceModel) this.firstArg;
        String nBIll = (String) this.secondArg;
        Context context = (Context) this.thirdArg;
        String s = (String) value;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(nBIll, "$nBIll");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(s, "s");

        // Starts with empty name fields, which are filled only when the file is saved. If the
        // scoped save fails, this empty document is still returned.
        MediaDocument document = new MediaDocument(null, "", "", "", it.nornevel.move.core.common.user.model.MediaType.DOCUMENT, false);
        // Check the type of document (invoice or credit note)
        String tipology = item.getTipology();
        // The match is case-sensitive, so a tipology of "nota di credito" gives the Fattura
        // prefix. With nBIll "123" the name is NotaDiCredito123 for a match and Fattura123
        // otherwise. The suffix from fileSuffix is added only at save time.
        boolean pre = (tipology != null && StringsKt.contains(tipology, "NOTA DI CREDITO", false));

        // Construct the filename
        String fileName = new StringBuilder()
                .append(pre ? "NotaDiCredito" : "Fattura")
                .append(nBIll)
                .toString();

        // Handle different Android versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For Android 10+ (API 29+), save through scoped storage
            Uri uri =MediaSaver.saveToDownloads(fileName, ViewExtensions.fileSuffix(fileName,  null, 2), s, context);

            // A null uri leaves the document without uri, name or scoped-storage flag.
            if (uri != null) {
                document.setScopedStorage(true);
                document.setUri(uri);
                document.setFileName(fileName);
            }
        }else{
            // For older Android versions
            String docPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            // The path is the public Downloads directory, a slash, the file name and then the same
            // fileSuffix result as on the scoped path.
            String fullPath = docPath + '/' + fileName + ViewExtensions.fileSuffix(fileName, null, 2);
            Intrinsics.checkNotNullParameter(s, "base64");
            Intrinsics.checkNotNullParameter(fullPath, "destPath");

            File file = new File(fullPath);
            byte[] decodedBytes = Base64.decode(s, 2); // 2 for NO_WRAP flag
            OutputStream outputStream = new FileOutputStream(file, false); // false = overwrite
            // The stream is closed in finally even when write throws, and the exception still
            // leaves apply.
            try {
                outputStream.write(decodedBytes);
            } finally {
                outputStream.close();
            }
            document.setScopedStorage(false);
            document.setFilePath(fullPath);
            document.setFileName(fileName);
        }
        // Returns a one-item Observable wrapping the document.
        return Observable.just(document);
    }

    /**
     * Dispatches on caseIndex, and each branch casts value to the type its chain emits.
     */
    @Override
    public void accept(Object value) {
        switch (caseIndex) {
            // Error handler whose value is the Throwable. The result always gets a false event and
            // loading is hidden. Only a NetworkException is also forwarded to errorLiveData, so
            // other errors reach observers only as the false result.
            case 0: {
                MutableLiveData result = (MutableLiveData) this.firstArg;
                ResourceManager manager = (ResourceManager) this.thirdArg;
                MutableLiveData errorLiveData = (MutableLiveData) this.secondArg;
                Throwable it = (Throwable) value;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(errorLiveData, "$errorLiveData");
                result.postValue(new SingleEvent(false));
                ResourceManager.Companion.hideLoading(manager, false, 1, null);
                if (it instanceof NetworkException) errorLiveData.postValue(new SingleEvent(it));
                return;
            }
            // Success handler for a SupportParameterProfile. It posts the profile and stores it on
            // the view model, then walks the nested request lists twice to store matching entries,
            // and hides loading last.
            case 1: {
                MutableLiveData bundleLiveData = (MutableLiveData) this.firstArg;
                SegnalationFilesViewModel viewModel = (SegnalationFilesViewModel) this.secondArg;
                ResourceManager resourceManager = (ResourceManager) this.thirdArg;
                SupportParameterProfile it = (SupportParameterProfile) value;
                Intrinsics.checkNotNullParameter(bundleLiveData, "$bundleLiveData");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                bundleLiveData.postValue(new SingleEvent(it));
                viewModel.selectedProfile = it;
                TelepedaggiPVSupportParameterModel supportParameterModel = it.support;


                TelepedaggiPVSupportObjectModel supportObjectModel;
                TelepedaggiPVSupportDetailModel supportDetailModel2;
                // The first walk looks for request type "007", then detail "011" inside it, then
                // object "060". Each level stores its match on the view model before going deeper.
                // If only the type and detail match, supportType and supportDetail are set and
                // supportObject keeps its previous value. A null list or a missing id stops the
                // walk at that level.
                if (supportParameterModel != null) {
                    Object foundType = null;
                    Iterable tipoRichiesta = supportParameterModel.getTipoRichiesta();
                    if (tipoRichiesta != null) {
                        Iterator typeIterator = tipoRichiesta.iterator();
                        while (true) {
                            if (typeIterator.hasNext()) {
                                Object next = typeIterator.next();
                                if (Intrinsics.areEqual(((TelepedaggiPVSupportTypelModel) next).getIdRichiesta(), "007")) {
                                    foundType = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        TelepedaggiPVSupportTypelModel typelModel = (TelepedaggiPVSupportTypelModel) foundType;
                        if (typelModel != null) {
                            viewModel.supportType = typelModel;
                            Object foundDetail = null;
                            Iterable dettaglioRichiesta = typelModel.getDettaglioRichiesta();
                            if (dettaglioRichiesta != null) {
                                Iterator detailIterator = dettaglioRichiesta.iterator();
                                while (true) {
                                    if (detailIterator.hasNext()) {
                                        Object next = detailIterator.next();
                                        if (Intrinsics.areEqual(((TelepedaggiPVSupportDetailModel) next).getIdDettaglio(), "011")) {
                                            foundDetail = next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                TelepedaggiPVSupportDetailModel detailModel = (TelepedaggiPVSupportDetailModel) foundDetail;
                                if (detailModel != null) {
                                    viewModel.supportDetail = detailModel;
                                    Object foundObject = null;
                                    Iterable oggettoRichiesta = detailModel.getOggettoRichiesta();
                                    if (oggettoRichiesta != null) {
                                        Iterator objectIterator = oggettoRichiesta.iterator();
                                        while (true) {
                                            if (objectIterator.hasNext()) {
                                                Object next = objectIterator.next();
                                                if (Intrinsics.areEqual(((TelepedaggiPVSupportObjectModel) next).getIdOggetto(), "060")) {
                                                    foundObject = next;
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                        supportObjectModel = (TelepedaggiPVSupportObjectModel) foundObject;
                                        if (supportObjectModel != null) viewModel.supportObject = supportObjectModel;
                                    }
                                }
                            }
                        }
                    }
                    // The second walk runs whether or not the first one matched. It looks for type
                    // "016", detail "028" and object "008", stores them in the fields ending in
                    // Second, and stops under the same rules.
                    Iterable tipoRichiesta2 = supportParameterModel.getTipoRichiesta();
                    if (tipoRichiesta2 != null) {
                        Object foundTypeSecond;
                        Iterator typeIterator = tipoRichiesta2.iterator();
                        while (true) {
                            if (typeIterator.hasNext()) {
                                Object next = typeIterator.next();
                                if (Intrinsics.areEqual(((TelepedaggiPVSupportTypelModel) next).getIdRichiesta(), "016")) {
                                    foundTypeSecond = next;
                                    break;
                                }
                            } else {
                                foundTypeSecond = null;
                                break;
                            }
                        }
                        TelepedaggiPVSupportTypelModel typelModel2 = (TelepedaggiPVSupportTypelModel) foundTypeSecond;
                        if (typelModel2 != null) {
                            viewModel.supportTypeSecond = typelModel2;
                            Object foundDetailSecond = null;
                            Iterable dettaglioRichiesta2 = typelModel2.getDettaglioRichiesta();
                            if (dettaglioRichiesta2 != null) {
                                Iterator detailIterator = dettaglioRichiesta2.iterator();
                                while (true) {
                                    if (detailIterator.hasNext()) {
                                        Object next = detailIterator.next();
                                        if (Intrinsics.areEqual(((TelepedaggiPVSupportDetailModel) next).getIdDettaglio(), "028")) {
                                            foundDetailSecond = next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                supportDetailModel2 = (TelepedaggiPVSupportDetailModel) foundDetailSecond;
                                if (supportDetailModel2 != null) {
                                    viewModel.supportDetailSecond = supportDetailModel2;
                                    Object foundObjectSecond = null;
                                    Iterable oggettoRichiesta2 = supportDetailModel2.getOggettoRichiesta();
                                    if (oggettoRichiesta2 != null) {
                                        Iterator objectIterator = oggettoRichiesta2.iterator();
                                        while (true) {
                                            if (objectIterator.hasNext()) {
                                                Object next = objectIterator.next();
                                                if (Intrinsics.areEqual(((TelepedaggiPVSupportObjectModel) next).getIdOggetto(), "008")) {
                                                    foundObjectSecond = next;
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                        TelepedaggiPVSupportObjectModel supportObjectModel2 = (TelepedaggiPVSupportObjectModel) foundObjectSecond;
                                        if (supportObjectModel2 != null) viewModel.supportObjectSecond = supportObjectModel2;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached whether or not support or any match was found, so loading is hidden
                // after the profile is posted.
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                return;
            }
            // Success handler for the process model. It hides loading, stores the received model,
            // clears hasPendingChange and then posts tipoloflow, so observers navigate with the
            // new model already in place.
            case 2: {
                ResourceManager resourceManager = (ResourceManager) this.thirdArg;
                TelepedaggiAfterSalesViewModel viewModel = (TelepedaggiAfterSalesViewModel) this.firstArg;
                NavigationModifyOffersView tipoloflow = (NavigationModifyOffersView) this.secondArg;
                TelepedaggiPVProcessModel it = (TelepedaggiPVProcessModel) value;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(tipoloflow, "$tipoloflow");
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                viewModel.dataProcessModel = new TelepedaggiPVProcessModel(null, null, null, null, null, null, null, null, null);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                viewModel.dataProcessModel = it;
                viewModel.hasPendingChange = false;
                viewModel.navigationLiveData.postValue(new SingleEvent(tipoloflow));
                return;
            }
            // Completion handler that receives Unit. It posts that the voucher was sent, then
            // records voucher as the selected destination and hides loading.
            case 3: {
                TelepedaggiAfterSalesViewModel viewModel = (TelepedaggiAfterSalesViewModel) this.firstArg;
                String voucher = (String) this.secondArg;
                ResourceManager resourceManager = (ResourceManager) this.thirdArg;
                Unit it = (Unit) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(voucher, "$voucher");
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                viewModel.voucherSentLiveData.postValue(new SingleEvent(true));
                viewModel.selectedDestination = voucher;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                return;
            }
            // Handles the contacts model from the caseIndex 5 constructor. It copies
            // getDatiPromiscuo() into mixedUseData, posts the whole model to data and then hides
            // loading.
            default: {
                TorledorViewModel viewModel = (TorledorViewModel) this.secondArg;
                MutableLiveData data = (MutableLiveData) this.firstArg;
                ResourceManager resourceManager = (ResourceManager) this.thirdArg;
                TelepedaggiPVContattiModel it = (TelepedaggiPVContattiModel) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                viewModel.mixedUseData = it.getDatiPromiscuo();
                data.postValue(it);
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, null);
                return;
            }
        }
    }

    /**
     * Contacts handler with caseIndex 5. data goes in firstArg and the view model in secondArg,
     * the reverse of the parameter order.
     */
    public TaskCallback(TorledorViewModel viewModel, MutableLiveData data, ResourceManager resourceManager) {
        caseIndex = 5;
        this.secondArg = viewModel;
        this.firstArg = data;
        this.thirdArg = resourceManager;
    }

    /**
     * Builds the cached-fetch source used by subscribe.
     */
    public TaskCallback(ContentCache cache, Function0 fetchContent, Function1 ttl) {
        caseIndex = 6;
        this.firstArg = cache;
        this.secondArg = fetchContent;
        this.thirdArg = ttl;
    }

    /**
     * Builds the document-saving function used by apply.
     */
    public TaskCallback(TelepedaggiPVInvoceModel item, String nBIll, Context context) {
        caseIndex = 4;
        this.firstArg = item;
        this.secondArg = nBIll;
        this.thirdArg = context;
    }

    /**
     * Process-model handler with caseIndex 2. resourceManager is passed first but stored in
     * thirdArg.
     */
    public TaskCallback(ResourceManager resourceManager, TelepedaggiAfterSalesViewModel viewModel, NavigationModifyOffersView tipoloflow) {
        caseIndex = 2;
        this.thirdArg = resourceManager;
        this.firstArg = viewModel;
        this.secondArg = tipoloflow;
    }

    /**
     * Voucher handler with caseIndex 3, with the slots filled in parameter order.
     */
    public TaskCallback(TelepedaggiAfterSalesViewModel viewModel, String voucher, ResourceManager resourceManager) {
        caseIndex = 3;
        this.firstArg = viewModel;
        this.secondArg = voucher;
        this.thirdArg = resourceManager;
    }

    /**
     * Error handler with caseIndex 0. manager goes in thirdArg and errorLiveData in secondArg,
     * swapped against the parameter order.
     */
    public TaskCallback(MutableLiveData result, ResourceManager manager, MutableLiveData errorLiveData) {
        caseIndex = 0;
        this.firstArg = result;
        this.thirdArg = manager;
        this.secondArg = errorLiveData;
    }

    /**
     * Support-profile handler with caseIndex 1, with the slots filled in parameter order.
     */
    public TaskCallback(MutableLiveData bundleLiveData, SegnalationFilesViewModel viewModel, ResourceManager resourceManager) {
        caseIndex = 1;
        this.firstArg = bundleLiveData;
        this.secondArg = viewModel;
        this.thirdArg = resourceManager;
    }
}
