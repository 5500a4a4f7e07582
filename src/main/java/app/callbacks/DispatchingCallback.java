/*
 * Packs many small callbacks into one class. Each constructor stores a kind code and three
 * captured values, and the interface method the caller invokes reads those values back with casts
 * chosen by that code. apply and accept switch on kind, while subscribe, execute and then each
 * read the fields in one fixed shape, so an instance only works through the method that matches
 * the constructor that built it. The branches store and read Google datatransport events in
 * SQLite, save Base64 documents to Downloads, send QboxGateManager gate requests, update parking,
 * payment and document view models, handle paging errors and activate Firebase Remote Config.
 */
package app.callbacks;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.EldaZa.us.mobility.network.model.BluLinesClosingParkingRequest;
import com.EldaZa.us.mobility.network.model.ParkingAccessRequest;
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartAllegatoRequest;

import app.repository.BookingParkingRepository;

import androidx.paging.PageKeyedDataSource;

import extensions.ViewExtensions;

import app.torledor.state.TorledorDocumentsViewModel;

import io.reactivex.internal.operators.completable.CompletableFromAction;

import io.reactivex.MaybeEmitter;
import io.reactivex.internal.operators.observable.ObservableJust;

import app.vehicle.VehicleItem;

import io.reactivex.internal.operators.single.SingleFlatMap;

import viewmodel.ListViewModel;

import torledor.postvendita.TorledorParkingsPVApi;
import torledor.postvendita.LanroTorContractApi;


import it.nornevel.move.core.common.user.model.Media;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.common.user.model.MediaType;
import it.nornevel.move.core.common.user.model.PaymentMethods;
import it.nornevel.move.core.parking.model.ActiveStopCost;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaModelMappersKt;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.paymentsManagement.model.PaymentFilter;
import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;
import it.nornevel.move.core.torledor.model.TorledorFeaModelMapperKt;
import it.nornevel.move.core.torledor.model.TorledorFirmDataModel;
import it.nornevel.move.core.torledor.model.TorledorFirmModel;
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mapping2.AddressNormalizer;

import app.auth.viewmodel.RetryAction;

import com.google.android.datatransport.Encoding;

import kotlin.io.CloseableKt;

import io.quisque.qboxsdk.QBoxManager;

import app.qbox.GateType;
import io.quisque.qboxsdk.api.QBoxDevice;

import timber.log.Timber;

import app.mapping.AccessErrorMapper;
import app.mapping.ResponseMapper;
import app.mapping.MultiPurposeFunction;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.qbox.BarrierDirection;
import app.qbox.QboxGateManager;
import app.qbox.ScanResult2;


import payment.history.HistoryPaymentViewModel;

import app.dispatch.BluLinesErrorMapper;
import app.dispatch.BluLinesRepository;
import app.dispatch.ParkingCache;

import io.reactivex.MaybeOnSubscribe;

import app.parking3.ParkingAccessViewModel;
import app.parking3.ParkingStopViewModel;
import app.parking3.QuotationViewModel;

import app.resource.DateUtils;
import app.resource.ResourceManager;

import app.torledor.viewmodel.TorledorViewModel;

import ui.MediaSaver;

import datatransport.store.AutoValuePersistedEvent;
import persistence.SQLiteEventStore;
import scheduling.DefaultScheduler;


import app.core2.SingleEvent;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.firebase.remoteconfig.ActivationContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;


import torledor.pagination.TelepedaggiClaimsDataSource;
import torledor.pagination.TelepedaggiContractsDataSource;
import torledor.pagination.TelepedaggiInvoiceDataSource;
import torledor.pagination.TelepedaggiMovimentDataSource;
import torledor.pagination.TelepedaggiReportingDataSource;
import torledor.pagination.TelepedaggiTicketsDataSource;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * One callback object per constructor call. The kind code fixed at construction decides which
 * branch of apply or accept runs, and which of the other interface methods can be called at all.
 */
public final class DispatchingCallback implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Continuation, MaybeOnSubscribe, Consumer, io.reactivex.functions.Function {
    /**
     * Branch selector set by each constructor. apply handles 1, 2, 8, 9, 12, 14 and 28, and its
     * default branch serves 29. accept handles 5, 6, 7, 10, 11, 13 and 15 to 26, and its default
     * branch serves 27. Any other code reaching a default branch would fail on the casts there.
     */
    public final int kind;
    /**
     * Captured values, typed per constructor and read back with casts. Which value sits in which
     * slot depends on the constructor, so a new kind must store them where its branch reads them.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Kind 4: read by subscribe, which writes the decoded Base64 text to a Downloads entry named
     * nameDoc.
     */
    public DispatchingCallback(Context context, String nameDoc, String base64) {
        this.kind = 4;
        this.firstArg = context;
        this.secondArg = nameDoc;
        this.thirdArg = base64;
    }

    /**
     * Kind 8: apply receives the user id and sends the request that matches the gate type of
     * scanResult.
     */
    public DispatchingCallback(Context context, ScanResult2 scanResult, String qboxToken) {
        this.kind = 8;
        this.firstArg = context;
        this.secondArg = scanResult;
        this.thirdArg = qboxToken;
    }

    /**
     * Kind 27: handled by the default branch of accept, which receives a Bitmap and lists it as a
     * document with its JPEG size.
     */
    public DispatchingCallback(TorledorDocumentsViewModel torledorDocumentsViewModel, String name, Uri downloadFileName) {
        this.kind = 27;
        this.firstArg = torledorDocumentsViewModel;
        this.secondArg = name;
        this.thirdArg = downloadFileName;
    }

    /**
     * Kind 3: then reads both tasks and compares their ConfigContainer results before activating.
     */
    public DispatchingCallback(FirebaseRemoteConfig remoteConfig, Task fetchedTask, Task activatedTask) {
        this.kind = 3;
        this.firstArg = remoteConfig;
        this.secondArg = fetchedTask;
        this.thirdArg = activatedTask;
    }

    /**
     * Kind 10: firstSuccess is a shared mutable flag, so every emission handled by this instance
     * sees the value set by the first one.
     */
    public DispatchingCallback(Ref.BooleanRef firstSuccess, ResourceManager resourceManager, ParkingStopViewModel parkingStopViewModel) {
        this.kind = 10;
        this.firstArg = firstSuccess;
        this.secondArg = resourceManager;
        this.thirdArg = parkingStopViewModel;
    }

    /**
     * Kind 9: apply receives a Pair of user id and payment method and returns the access Single.
     */
    public DispatchingCallback(Parking parking, String vehiclePlate, String qboxToken) {
        this.kind = 9;
        this.firstArg = parking;
        this.secondArg = vehiclePlate;
        this.thirdArg = qboxToken;
    }

    /**
     * Kind 29: no case in apply names it, so apply's default branch serves it and builds the
     * signing data string.
     */
    public DispatchingCallback(TelepedaggiPVProcessModel process, String totalPrice, TelepedaggiProfileModel profileModel) {
        this.kind = 29;
        this.firstArg = process;
        this.secondArg = totalPrice;
        this.thirdArg = profileModel;
    }

    /**
     * Kind 28: apply only null-checks the Boolean it receives, then starts the attachment upload
     * with these three values.
     */
    public DispatchingCallback(String caseId, String tipoRichiesta, ConvenzioneStartAllegatoRequest requestDocument) {
        this.kind = 28;
        this.firstArg = caseId;
        this.secondArg = tipoRichiesta;
        this.thirdArg = requestDocument;
    }

    /**
     * Kind 14: apply receives the Base64 document text and saves it as a PDF under a file name
     * derived from nameDoc.
     */
    public DispatchingCallback(String nameDoc, String idDocument, TorledorViewModel torledorViewModel) {
        this.kind = 14;
        this.firstArg = nameDoc;
        this.secondArg = idDocument;
        this.thirdArg = torledorViewModel;
    }

    /**
     * Kind 7: accept appends one VehicleItem built from vehiclePlate to the captured list, which
     * the caller owns.
     */
    public DispatchingCallback(ArrayList vehicleListItem, VehiclePlate vehiclePlate, ListViewModel listViewModel) {
        this.kind = 7;
        this.firstArg = vehicleListItem;
        this.secondArg = vehiclePlate;
        this.thirdArg = listViewModel;
    }

    /**
     * Kind 5: accept receives the payment list. A null idOrdine skips the open-item marking, and a
     * null paymentFilter skips filtering.
     */
    public DispatchingCallback(HistoryPaymentViewModel historyPaymentViewModel, String idOrdine, PaymentFilter paymentFilter) {
        this.kind = 5;
        this.firstArg = historyPaymentViewModel;
        this.secondArg = idOrdine;
        this.thirdArg = paymentFilter;
    }

    /**
     * Kind 0: read by execute, which persists the event before scheduling upload work.
     */
    public DispatchingCallback(DefaultScheduler settingsFragment, TransportContext context, EventInternal record) {
        this.kind = 0;
        this.firstArg = settingsFragment;
        this.secondArg = context;
        this.thirdArg = record;
    }

    /**
     * Kind 11: accept receives a Throwable and reports token through the view model's error event.
     */
    public DispatchingCallback(ParkingAccessViewModel parkingAccessViewModel, String token, ResourceManager resourceManager) {
        this.kind = 11;
        this.firstArg = parkingAccessViewModel;
        this.secondArg = token;
        this.thirdArg = resourceManager;
    }

    /**
     * Kind 12: apply compares the incoming quotation Pair with the one already held by
     * quotationViewModel.
     */
    public DispatchingCallback(QuotationViewModel quotationViewModel, String activeParkingId,
                               Integer duration) {
        this.kind = 12;
        this.firstArg = quotationViewModel;
        this.secondArg = activeParkingId;
        this.thirdArg = duration;
    }

    /**
     * Kind 6: accept hides loading and publishes finalList on the view model.
     */
    public DispatchingCallback(ResourceManager resourceManager, app.torledor.vm.TorledorViewModel torledorListViewModel, List finalList) {
        this.kind = 6;
        this.firstArg = resourceManager;
        this.secondArg = torledorListViewModel;
        this.thirdArg = finalList;
    }

    /**
     * Kind 13: accept stores the contract from the received model and posts the model to the
     * captured LiveData.
     */
    public DispatchingCallback(TorledorViewModel torledorViewModel, MutableLiveData telepedaggiFirmLiveData, ResourceManager resourceManager) {
        this.kind = 13;
        this.firstArg = torledorViewModel;
        this.secondArg = telepedaggiFirmLiveData;
        this.thirdArg = resourceManager;
    }

    /**
     * Kind 2: events goes into thirdArg and transportContext into secondArg, the reverse of the
     * parameter order. Case 2 of apply reads them back from exactly these slots.
     */
    public DispatchingCallback(SQLiteEventStore transport, List events, TransportContext transportContext) {
        this.kind = 2;
        this.firstArg = transport;
        this.thirdArg = events;
        this.secondArg = transportContext;
    }

    /**
     * Kind 1: apply receives the SQLiteDatabase and inserts the event for transportContext.
     */
    public DispatchingCallback(SQLiteEventStore transport, TransportContext transportContext, EventInternal record) {
        this.kind = 1;
        this.firstArg = transport;
        this.secondArg = transportContext;
        this.thirdArg = record;
    }

    /**
     * Kinds 15 to 26 are paging error handlers for six data sources in turn. Odd kinds follow an
     * initial load (LoadInitialParams), and even kinds follow a later page (LoadParams).
     */
    public DispatchingCallback(TelepedaggiReportingDataSource telepedaggiReportingDataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.kind = 15;
        this.firstArg = telepedaggiReportingDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 16: page-load failure for the reporting source; only networkState changes.
     */
    public DispatchingCallback(TelepedaggiReportingDataSource telepedaggiReportingDataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.kind = 16;
        this.firstArg = telepedaggiReportingDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 17: initial-load failure for invoices, which also keeps a retry built from these params
     * and callback.
     */
    public DispatchingCallback(TelepedaggiInvoiceDataSource telepedaggiInvoiceDataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.kind = 17;
        this.firstArg = telepedaggiInvoiceDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 18: the same as 17 but for a later page, so initialState is left alone.
     */
    public DispatchingCallback(TelepedaggiInvoiceDataSource telepedaggiInvoiceDataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.kind = 18;
        this.firstArg = telepedaggiInvoiceDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 19: initial-load failure for TelepedaggiMovimentDataSource; no retry is stored for this
     * source.
     */
    public DispatchingCallback(TelepedaggiMovimentDataSource telepedaggiMovimentDataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.kind = 19;
        this.firstArg = telepedaggiMovimentDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 20: page-load failure for TelepedaggiMovimentDataSource.
     */
    public DispatchingCallback(TelepedaggiMovimentDataSource telepedaggiMovimentDataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.kind = 20;
        this.firstArg = telepedaggiMovimentDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 21: initial-load failure for TelepedaggiClaimsDataSource.
     */
    public DispatchingCallback(TelepedaggiClaimsDataSource telepedaggiClaimsDataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.kind = 21;
        this.firstArg = telepedaggiClaimsDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 22: page-load failure for TelepedaggiClaimsDataSource.
     */
    public DispatchingCallback(TelepedaggiClaimsDataSource telepedaggiClaimsDataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.kind = 22;
        this.firstArg = telepedaggiClaimsDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 23: initial-load failure for TelepedaggiTicketsDataSource, with a stored retry like
     * kind 17.
     */
    public DispatchingCallback(TelepedaggiTicketsDataSource telepedaggiTicketsDataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.kind = 23;
        this.firstArg = telepedaggiTicketsDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 24: page-load failure for TelepedaggiTicketsDataSource, also storing a retry.
     */
    public DispatchingCallback(TelepedaggiTicketsDataSource telepedaggiTicketsDataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.kind = 24;
        this.firstArg = telepedaggiTicketsDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 25: initial-load failure for TelepedaggiContractsDataSource.
     */
    public DispatchingCallback(TelepedaggiContractsDataSource telepedaggiContractsDataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.kind = 25;
        this.firstArg = telepedaggiContractsDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Kind 26: page-load failure for TelepedaggiContractsDataSource.
     */
    public DispatchingCallback(TelepedaggiContractsDataSource telepedaggiContractsDataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.kind = 26;
        this.firstArg = telepedaggiContractsDataSource;
        this.secondArg = params;
        this.thirdArg = callback;
    }

    /**
     * Reads the three fields as Context, file name and Base64 text whatever the kind, so only kind
     * 4 instances work here. It replaces any Downloads entry with the same name, writes the
     * decoded bytes into a new MediaStore row and emits its Uri. On failure the new row is removed
     * and the error goes to the emitter.
     */
    @Override
    public void subscribe(MaybeEmitter emitter) {
        try {
            Context context = (Context) this.firstArg;
            String fileName = (String) this.secondArg;
            String base64 = (String) this.thirdArg;
            // These Kotlin null checks throw NullPointerException, rethrown through sneakyThrow,
            // before any storage is touched.
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(fileName, "$fileName");
            Intrinsics.checkNotNullParameter(base64, "$base64");
            // Holds the last matching row found. If several rows share the name, only the last one
            // the cursor returns is deleted below.
            Media mediaToDelete = null;
            // Look for an earlier file with the same name so it gets replaced
            if (Build.VERSION.SDK_INT >= 29) {
                // RELATIVE_PATH exists only from API 29. Older devices skip the lookup, so nothing
                // is deleted before the insert.
                try {
                    String[] projection = new String[]{
                            MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DISPLAY_NAME,
                            MediaStore.Files.FileColumns.RELATIVE_PATH
                    };
                    // Matches on both the display name and the Downloads folder path, so
                    // same-named files in other folders are not selected.
                    String selection = MediaStore.Files.FileColumns.DISPLAY_NAME + " = ? AND "
                            + MediaStore.Files.FileColumns.RELATIVE_PATH + " = ? ";
                    String[] selectionArgs = new String[]{fileName, Environment.DIRECTORY_DOWNLOADS + "/"};
                    Uri queryUri = MediaStore.Files.getContentUri("external");
                    ContentResolver queryResolver = context.getContentResolver();
                    if (queryResolver != null) {
                        // A null resolver or cursor just leaves mediaToDelete null, and the method
                        // goes on to the insert.
                        Cursor cursor = queryResolver.query(queryUri, projection, selection, selectionArgs, null);
                        if (cursor != null) {
                            try {
                                while (cursor.moveToNext()) {
                                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                                    Uri contentUri = ContentUris.withAppendedId(queryUri, id);
                                    Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(contentUri, id)");
                                    // Within this method only the Uri set below is read back. The
                                    // other fields give the Media its shape.
                                    Media media = new Media(-1, null, "", "", "", MediaType.MEDIA, "", "", "", "", "");
                                    media.setId(id);
                                    Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
                                    media.setDisplayName(displayName);
                                    media.setUri(contentUri);
                                    media.setType(MediaType.DOCUMENT);
                                    mediaToDelete = media;
                                }
                                // On a throw the cursor is still closed. An Exception then ends in
                                // the empty catch below, so a failed lookup only means nothing is
                                // deleted.
                                cursor.close();
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(cursor, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(cursor, null);
                        }
                    }
                } catch (Exception e) {
                }
            }
            // A failed delete is ignored, and the new file is still written.
            if (mediaToDelete != null) {
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        Uri oldUri = mediaToDelete.getUri();
                        Intrinsics.checkNotNull(oldUri);
                        contentResolver.delete(oldUri, null, null);
                    }
                } catch (Exception e2) {
                }
            }

            // DISPLAY_NAME and TITLE both take the file name. RELATIVE_PATH is set only on API 29
            // and up, where the column exists.
            ContentValues values = new ContentValues();
            values.put(MediaStore.DownloadColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.DownloadColumns.TITLE, fileName);
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.DownloadColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            }
            ContentResolver resolver = context.getContentResolver();
            Intrinsics.checkNotNull(resolver);
            Uri uriDownload = null;
            FileOutputStream fileOutputStreamDownload = null;
            try {
                Uri tempUri = MediaStore.Files.getContentUri("external");
                Intrinsics.checkNotNullExpressionValue(tempUri, "getContentUri(\"external\")");
                // If insert returns null, checkNotNull throws into the catch below with
                // uriDownload still null, so nothing is deleted there.
                uriDownload = resolver.insert(tempUri, values);
                Intrinsics.checkNotNull(uriDownload);
                ParcelFileDescriptor pfd = resolver.openFileDescriptor(uriDownload, "w");
                Intrinsics.checkNotNull(pfd);
                Intrinsics.checkNotNullExpressionValue(pfd, "resolver.openFileDescriptor(uri!!, \"w\")!!");
                fileOutputStreamDownload = new FileOutputStream(pfd.getFileDescriptor());
                // Base64.DEFAULT accepts line-wrapped input. Malformed input throws
                // IllegalArgumentException, which the catch turns into onError after removing the
                // new row.
                byte[] pdfAsBytes = Base64.decode(base64, Base64.DEFAULT);
                fileOutputStreamDownload.write(pdfAsBytes);
                fileOutputStreamDownload.flush();
                // The stream and descriptor are closed before emitting, so the content is complete
                // when a subscriber opens the Uri.
                fileOutputStreamDownload.close();
                pfd.close();

                MaybeEmitter callback = emitter;
                // onSuccess is skipped once the subscriber has disposed.
                if (!callback.isDisposed()) {
                    callback.onSuccess(uriDownload);
                }
                callback.onComplete();
            } catch (Exception e) {
                // Removes the partly written row, so a failed write leaves no empty entry in
                // Downloads.
                if (uriDownload != null) {
                    resolver.delete(uriDownload, null, null);
                }
                emitter.onError(e);
            } finally {
                // Closes the stream again in case the write failed before the close above. Closing
                // an already closed stream has no effect.
                try {
                    if (fileOutputStreamDownload != null) {
                        fileOutputStreamDownload.close();
                    }
                } catch (Exception e3) {
                }
            }
        } catch (Throwable thrown) {
            // Errors outside the inner try, such as failed null checks, are rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Function entry point for kinds 1, 2, 8, 9, 12, 14, 28 and 29, where the type of value
     * depends on kind. Checked exceptions from any branch leave through sneakyThrow unchanged, so
     * the calling chain sees the original exception type.
     */
    @Override
    public Object apply(Object value) {
        try {
            // Boxed zero used for the next_request_ms and num_attempts columns in case 1.
            Integer zero = 0;
            switch (this.kind) {
                // value is the SQLiteDatabase handed to this Function. The branch returns the new
                // event row id, or -1 when the store is already at its size limit.
                case 1: {
                    SQLiteEventStore transport = (SQLiteEventStore) this.firstArg;
                    TransportContext transportContext = (TransportContext) this.secondArg;
                    EventInternal event = (EventInternal) this.thirdArg;
                    SQLiteDatabase database = (SQLiteDatabase) value;
                    Encoding defaultEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    // Database size is page_size times page_count. For example, 4096-byte pages
                    // times 2,560 pages gives 10,485,760 bytes, which rejects the event if the
                    // configured maximum is that size or less.
                    long pageCount = transport.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    Long result;
                    // The store is full: the event is not saved
                    if (transport.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                            >= transport.config.getMaxStorageSizeInBytes()) {
                        result = -1L;
                    } else {
                        // Reuses the transport context row when one exists. Otherwise it inserts
                        // one with next_request_ms 0 and the priority as the int from
                        // PriorityMapping, so the event below always has a context_id to point at.
                        Long existingContextId = transport.getTransportContextId(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues contextValues = new ContentValues();
                            contextValues.put("backend_name", transportContext.getBackendName());
                            contextValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
                            contextValues.put("next_request_ms", zero);
                            if (transportContext.getExtras() != null) {
                                // Extras are stored Base64-encoded with default flags. When extras
                                // are null the column is left out.
                                contextValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                            }
                            contextId = database.insert("transport_contexts", null, contextValues);
                        }
                        int maxBlobBytes = transport.config.getMaxBlobByteSizePerRow();
                        byte[] payload = event.getEncodedPayload().getBytes();
                        // A payload no longer than the per-row blob limit goes straight into the
                        // events row. A longer one stores an empty array there and is split below.
                        // The inline flag tells case 2 where to read it back.
                        boolean inline = payload.length <= maxBlobBytes;
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", event.getTransportName());
                        values.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
                        values.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
                        values.put("payload_encoding", event.getEncodedPayload().getEncoding().getName());
                        values.put("code", event.getCode());
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        values.put("payload", inline ? payload : new byte[0]);
                        // The new row id links the chunk and metadata rows to this event.
                        long eventId = database.insert("events", null, values);
                        // Payloads over the blob limit are stored in numbered chunks
                        if (!inline) {
                            // Example: a 250-byte payload with a 100-byte limit gives ceil(2.5) =
                            // 3 chunks, covering bytes 0-99, 100-199 and 200-249. They are
                            // numbered 1 to 3 so case 2 can reassemble them in sequence_num order.
                            int chunkCount = (int) Math.ceil((double) payload.length / maxBlobBytes);
                            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobBytes,
                                        Math.min(sequence * maxBlobBytes, payload.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes its own row, with key and value cast to
                        // String.
                        for (Map.Entry entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = eventId;
                    }
                    return result;
                }
                // Reads events for transportContext from the cursor passed in as value and appends
                // each one to the events list captured at construction. It returns null because
                // the list carries the result. The cursor is expected to hold id, transport name,
                // timestamp, uptime, encoding, payload, code and inline, in that column order.
                case 2: {
                    SQLiteEventStore transport = (SQLiteEventStore) this.firstArg;
                    List events = (List) this.thirdArg;
                    TransportContext transportContext = (TransportContext) this.secondArg;
                    Cursor cursor = (Cursor) value;
                    Encoding defaultEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Column 7 is the inline flag written by case 1; any non-zero value counts
                        // as true.
                        boolean inline = cursor.getInt(7) != 0;
                        EventInternal.Builder builder = EventInternal.builder();
                        builder.setTransportName(cursor.getString(1));
                        builder.setEventMillis(cursor.getLong(2));
                        builder.setUptimeMillis(cursor.getLong(3));
                        if (inline) {
                            String encoding;
                            // A null encoding column falls back to PROTOBUF_ENCODING.
                            builder.setEncodedPayload(new EncodedPayload((encoding = cursor.getString(4)) == null
                                    ? SQLiteEventStore.PROTOBUF_ENCODING : Encoding.of(encoding),
                                    cursor.getBlob(5)));
                        } else {
                            String encoding;
                            // Non-inline payloads are rebuilt from the event_payloads rows for
                            // this id, ordered by sequence_num and combined by BLOB_CONCATENATOR.
                            // The ordering must match the numbering case 1 uses when splitting.
                            builder.setEncodedPayload(new EncodedPayload((encoding = cursor.getString(4)) == null
                                    ? SQLiteEventStore.PROTOBUF_ENCODING : Encoding.of(encoding),
                                    (byte[]) SQLiteEventStore.tryWithCursor(transport.getDatabase()
                                            .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                                    new String[]{String.valueOf(id)}, null, null, "sequence_num"),
                                            AddressNormalizer.BLOB_CONCATENATOR)));
                        }
                        // A null code column leaves the builder's code unset rather than setting
                        // 0.
                        if (!cursor.isNull(6)) {
                            builder.setCode(cursor.getInt(6));
                        }
                        EventInternal record = builder.build();
                        // Keeps the database row id beside the rebuilt event.
                        events.add(new AutoValuePersistedEvent(id, transportContext, record));
                    }
                    return null;
                }
                // value is the user id. The branch sets the static QboxGateManager.direction,
                // sends the request that fits the gate type, and returns QboxGateManager.events
                // whichever branch ran, including when no request was sent.
                case 8: {
                    Context context = (Context) this.firstArg;
                    ScanResult2 scanResult = (ScanResult2) this.secondArg;
                    String qboxToken = (String) this.thirdArg;
                    Integer userId = (Integer) value;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(scanResult, "$scanResult");
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    QboxGateManager manager = QboxGateManager.INSTANCE;
                    QBoxDevice gate = scanResult.qbox;
                    // scanResult must carry a device; a null qbox throws here before anything is
                    // sent.
                    Intrinsics.checkNotNull(gate);
                    BarrierDirection exit = BarrierDirection.EXIT;
                    Timber.Forest tree = Timber.Forest;
                    tree.d("openQboxBarrierObservable " + gate.getGateType(), new Object[0]);
                    io.quisque.qboxsdk.model.QBoxGateKind gateType = gate.getGateType();
                    int branch;
                    // A null gate type maps to -1, which matches no branch. No request is sent and
                    // direction keeps its previous value.
                    if (gateType == null) {
                        branch = -1;
                    } else {
                        // Branch values 1, 2 and 3 select enter, exit and signal below; any other
                        // value sends nothing.
                        branch = QboxGateManager.WhenMappings.$EnumSwitchMapping$0[gateType.ordinal()];
                    }
                    if (branch == 1) {
                        // Enter sends the user id and records direction as ENTER.
                        QboxGateManager.direction = BarrierDirection.ENTER;
                        QBoxManager.INSTANCE.sendEnterRequest(gate, userId);
                        tree.d("sendEnterRequest");
                    } else if (branch == 2) {
                        QboxGateManager.direction = exit;
                        // Exit sends the token instead of the user id; a null token throws here
                        // before the request goes out.
                        Intrinsics.checkNotNull(qboxToken);
                        QBoxManager.INSTANCE.sendExitRequest(gate, qboxToken);
                        tree.d("sendExitRequest");
                    } else if (branch == 3) {
                        // Signal sends the user id but records direction as EXIT, the same as the
                        // exit branch.
                        QboxGateManager.direction = exit;
                        QBoxManager.INSTANCE.sendSignalRequest(gate, userId);
                        tree.d("sendSignalRequest");
                    }
                    return QboxGateManager.events;
                }
                // value is a Pair of user id and favourite payment method. The branch builds a
                // ParkingAccessRequest from the captured parking, plate and token and returns a
                // Single of the access result.
                case 9: {
                    Parking parking = (Parking) this.firstArg;
                    String vehiclePlate = (String) this.secondArg;
                    String qboxToken = (String) this.thirdArg;
                    Pair pair = (Pair) value;
                    ParkingCache cache = ParkingCache.NO_INSTANCE;
                    Intrinsics.checkNotNullParameter(vehiclePlate, "$vehiclePlate");
                    Intrinsics.checkNotNullParameter(qboxToken, "$qboxToken");
                    Intrinsics.checkNotNullParameter(pair, "$dstr$qboxUserId$paymentMethod");
                    Integer qboxUserId = (Integer) pair.getFirst();
                    PaymentMethods paymentMethod = (PaymentMethods) pair.getSecond();
                    // The user id is sent as its decimal string; for example, 1234 becomes "1234".
                    String userId = String.valueOf(qboxUserId);
                    Intrinsics.checkNotNullParameter(paymentMethod, "favouritePaymentMethod");
                    BookingParkingRepository client = ParkingCache.dispatcher;
                    ParkingAccessRequest request = ParcheggiStrutturaModelMappersKt.mapParkingAccessRequest(parking,
                            userId, qboxToken, vehiclePlate, paymentMethod);
                    Intrinsics.checkNotNullParameter(request, "request");
                    // firstOrError takes the first response and turns an empty stream into an
                    // error.
                    Single access = client.api.accessParking(request).firstOrError();
                    ResponseMapper hook = ResponseMapper.CHECK_STOP_ID;
                    // The response goes through CHECK_STOP_ID in a flatMap and is then mapped to
                    // the access item. Any error along the way is replaced by what
                    // AccessErrorMapper returns.
                    return new SingleFlatMap<>(access, hook).map(MultiPurposeFunction.PARKING_ACCESS_ITEM_MAPPER)
                            .onErrorResumeNext(AccessErrorMapper.INSTANCE);
                }
                // value is a Pair whose first element is an int compared with the one held in
                // quotationLiveData. For example, held (30, a) and new (45, b) posts the new pair
                // and emits false. Held (30, a) and new (30, b) closes the parking named by
                // activeParkingId and emits the mapped closing response.
                case 12: {
                    QuotationViewModel quotationViewModel = (QuotationViewModel) this.firstArg;
                    String activeParkingId = (String) this.secondArg;
                    Integer duration = (Integer) this.thirdArg;
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(quotationViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(activeParkingId, "$activeParkingId");
                    Intrinsics.checkNotNullParameter(pair, "it");
                    int newValue = ((Number) pair.getFirst()).intValue();
                    Pair current = (Pair) quotationViewModel.quotationLiveData.getValue();
                    Single result;
                    // With no held value the pair is always posted, so the first quotation never
                    // closes the parking.
                    if (!(current != null && newValue == ((Number) current.getFirst()).intValue())) {
                        // postValue is applied later on the main thread. A second emission that
                        // arrives before then still compares against the older held value.
                        quotationViewModel.quotationLiveData.postValue(pair);
                        result = Single.just(Boolean.FALSE);
                    } else {
                        BluLinesRepository repository = BluLinesRepository.INSTANCE;
                        BluLinesClosingParkingRequest request = new BluLinesClosingParkingRequest();
                        BookingParkingRepository client = BluLinesRepository.api;
                        // 3 is passed as given as the first argument of closeBluLinesParking.
                        // Errors are replaced through BluLinesErrorMapper.
                        result = client.api.closeBluLinesParking(3, activeParkingId, request).firstOrError()
                                .map(BluLinesModelMappersKt.mapBluLinesClosingParkingResponseToBluLinesActiveParkingItem())
                                .onErrorResumeNext(BluLinesErrorMapper.INSTANCE);
                    }
                    return result;
                }
                // value is the Base64 document text. The branch saves it as a PDF and emits one
                // MediaDocument describing where it went.
                case 14: {
                    String nameDoc = (String) this.firstArg;
                    String idDocument = (String) this.secondArg;
                    TorledorViewModel torledorViewModel = (TorledorViewModel) this.thirdArg;
                    String content = (String) value;
                    Intrinsics.checkNotNullParameter(nameDoc, "$nameDoc");
                    Intrinsics.checkNotNullParameter(idDocument, "$idDocument");
                    Intrinsics.checkNotNullParameter(torledorViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(content, "s");
                    MediaDocument document = new MediaDocument(null, "", "", "", MediaType.DOCUMENT, false);
                    // toFileName turns nameDoc into the base name used by both storage branches.
                    String documentName = ViewExtensions.toFileName(nameDoc);
                    // On API 29 and up the file goes through MediaSaver into scoped storage. If
                    // that returns a null Uri, the emitted document keeps its empty defaults.
                    if (Build.VERSION.SDK_INT >= 29) {
                        // idDocument plus ".pdf" is passed alongside documentName. The file name
                        // recorded below has no ".pdf" suffix, unlike the older-device branch.
                        Uri uri = MediaSaver.saveToDownloads(documentName, Intrinsics.stringPlus(idDocument, ".pdf"), content,
                                torledorViewModel.application);
                        if (uri != null) {
                            document.setScopedStorage(true);
                            document.setUri(uri);
                            document.setFileName(documentName);
                        }
                    } else {
                        // Before API 29 the PDF is written straight to the public Downloads folder
                        // as documentName plus ".pdf"; for example, a name "report" gives
                        // Downloads/report.pdf.
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                .getPath() + "/" + documentName + ".pdf";
                        Intrinsics.checkNotNullParameter(path, "destPath");
                        File pdfFile = new File(path);
                        byte[] pdfAsBytes = Base64.decode(content, Base64.NO_WRAP);
                        // append is false, so an existing file at the same path is overwritten.
                        FileOutputStream os = new FileOutputStream(pdfFile, false);
                        try {
                            os.write(pdfAsBytes);
                        } finally {
                            // The stream is closed even when the write throws. The exception then
                            // leaves apply through sneakyThrow.
                            os.close();
                        }
                        document.setScopedStorage(false);
                        document.setFilePath(path);
                        document.setFileName(documentName + ".pdf");
                    }
                    // Returns a one-item Observable holding the document.
                    return new ObservableJust<>(document);
                }
                // The Boolean from the previous step acts only as a trigger; the upload uses the
                // captured values alone.
                case 28: {
                    String caseId = (String) this.firstArg;
                    String tipoRichiesta = (String) this.secondArg;
                    ConvenzioneStartAllegatoRequest requestDocument = (ConvenzioneStartAllegatoRequest) this.thirdArg;
                    Boolean it = (Boolean) value;
                    Intrinsics.checkNotNullParameter(caseId, "$caseId");
                    Intrinsics.checkNotNullParameter(tipoRichiesta, "$tipoRichiesta");
                    Intrinsics.checkNotNullParameter(requestDocument, "$requestDocument");
                    Intrinsics.checkNotNullParameter(it, "it");
                    return TorledorParkingsPVApi.uploadAllegato(caseId, tipoRichiesta, requestDocument);
                }
                // Serves kind 29. value is the firm model, combined with the captured process,
                // price and profile into a data string. The business-user flag is read from
                // UserRepository.mobUser at call time, not at construction.
                default: {
                    TelepedaggiPVProcessModel process = (TelepedaggiPVProcessModel) this.firstArg;
                    String totalPrice = (String) this.secondArg;
                    TelepedaggiProfileModel profileModel = (TelepedaggiProfileModel) this.thirdArg;
                    TorledorFirmModel model = (TorledorFirmModel) value;
                    LanroTorContractApi contractApi = LanroTorContractApi.INSTANCE;
                    Intrinsics.checkNotNullParameter(process, "$process");
                    Intrinsics.checkNotNullParameter(totalPrice, "$totalPrice");
                    Intrinsics.checkNotNullParameter(profileModel, "$profileModel");
                    Intrinsics.checkNotNullParameter(model, "it");
                    return TorledorFeaModelMapperKt.mapTorledorFirmDataModelPostSaleToDataString(
                            new TorledorFirmDataModel(), model, process, totalPrice, profileModel,
                            app.user.UserRepository.mobUser.isBusinessUser());
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions, such as IO errors from case 14, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Consumer entry point for kinds 5, 6, 7, 10, 11, 13 and 15 to 27. A ParseException from the
     * date parsing in case 5 is declared and propagates to the caller.
     */
    @Override
    public void accept(Object value) throws ParseException {
        switch (this.kind) {
            // value is the payment list. It is copied, items matching idOrdine are marked open,
            // and the copy is then filtered if a filter exists and posted. An empty list is posted
            // as it is, without touching idOrdine or the filter.
            case 5: {
                HistoryPaymentViewModel historyPaymentViewModel = (HistoryPaymentViewModel) this.firstArg;
                String idOrdine = (String) this.secondArg;
                PaymentFilter paymentFilter = (PaymentFilter) this.thirdArg;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(historyPaymentViewModel, "this$0");
                // The copy leaves the caller's list unchanged, but the PaymentHistory items are
                // shared, so setItemOpen changes them in place.
                ArrayList payments = new ArrayList<>(list);
                if (!payments.isEmpty()) {
                    if (idOrdine != null) {
                        ArrayList selected = new ArrayList<>();
                        for (Object item : payments) {
                            if (Intrinsics.areEqual(((PaymentHistory) item).getIdOrdine(), idOrdine)) {
                                selected.add(item);
                            }
                        }
                        // Marking happens before filtering. An opened item that fails the filter
                        // stays marked but is not posted.
                        for (PaymentHistory history : (ArrayList<PaymentHistory>) selected) {
                            history.setItemOpen(true);
                        }
                    }
                    if (paymentFilter != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : payments) {
                            PaymentHistory history = (PaymentHistory) item;
                            String plate = null;
                            String targa = history.getTarga();
                            // A plate stored as "IT-AB123CD" is compared as "AB123CD". The prefix
                            // check is case-sensitive, so a lower-case "it-" prefix is kept.
                            if (targa != null && StringsKt.startsWith(targa, "IT-", false)) {
                                String prefixedTarga = history.getTarga();
                                if (prefixedTarga != null) {
                                    plate = prefixedTarga.substring(3);
                                    Intrinsics.checkNotNullExpressionValue(plate, "this as java.lang.String).substring(startIndex)");
                                }
                            } else {
                                plate = history.getTarga();
                            }
                            boolean plateMatches;
                            // An empty license filter lets every plate through. Otherwise the
                            // plate must equal one entry, ignoring case, and a missing plate is
                            // compared as the empty string.
                            if (!paymentFilter.getLicenseFilter().isEmpty()) {
                                List licenseFilter = paymentFilter.getLicenseFilter();
                                if (plate == null) {
                                    plate = "";
                                }
                                plateMatches = false;
                                for (Object license : licenseFilter) {
                                    if (StringsKt.equals((String) license, plate, true)) {
                                        plateMatches = true;
                                        break;
                                    }
                                }
                            } else {
                                plateMatches = true;
                            }
                            boolean matches = false;
                            if (plateMatches) {
                                String dataCreazione = history.getDataCreazione();
                                Long startDate = paymentFilter.getStartDate();
                                // Null start and end become 0, and an end of 0 means no upper
                                // bound. For example, start 1,000 with end 0 keeps any time from
                                // 1,000 on, while start 1,000 with end 5,000 keeps 1,000 to 5,000
                                // inclusive.
                                long start = startDate == null ? 0L : startDate;
                                Long endDate = paymentFilter.getEndDate();
                                long end = endDate == null ? 0L : endDate;
                                Regex datePattern = DateUtils.datePattern;
                                boolean inRange;
                                if (dataCreazione != null && !Intrinsics.areEqual(dataCreazione, "--")) {
                                    // The format uses the device's default time zone and locale. A
                                    // string in another layout throws ParseException, which ends
                                    // the handler before anything is posted.
                                    long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataCreazione)
                                            .getTime();
                                    inRange = end != 0L ? start <= time && time <= end : time >= start;
                                } else {
                                    // Items with no creation date (null, or the mapper's "--") are
                                    // always left out while a filter is active.
                                    inRange = false;
                                }
                                if (inRange) {
                                    Collection paymentType = paymentFilter.getPaymentType();
                                    // A null or empty payment-type list accepts every type.
                                    // Otherwise the item's value from
                                    // getPaymentFilterFromPaymentType must be in the list.
                                    if (paymentType != null && !paymentType.isEmpty()) {
                                        ArrayList<String> paymentTypes = paymentFilter.getPaymentType();
                                        matches = paymentTypes != null
                                                && paymentTypes.contains(history.getPaymentFilterFromPaymentType());
                                    } else {
                                        matches = true;
                                    }
                                }
                            }
                            if (matches) {
                                filtered.add(item);
                            }
                        }
                        // Posts a fresh list of the kept items; an item is kept only when plate,
                        // date and payment type all match.
                        historyPaymentViewModel.paymentHistoryLive.postValue(new ArrayList<>(filtered));
                    } else {
                        // With no filter, the copied list, including any open marks, is posted
                        // whole.
                        historyPaymentViewModel.paymentHistoryLive.postValue(payments);
                    }
                } else {
                    historyPaymentViewModel.paymentHistoryLive.postValue(payments);
                }
                return;
            }
            // value only signals completion, and loading is hidden before the list is set.
            // setValue is used rather than postValue, so this must run on the main thread.
            case 6: {
                ResourceManager resourceManager = (ResourceManager) this.firstArg;
                app.torledor.vm.TorledorViewModel torledorListViewModel = (app.torledor.vm.TorledorViewModel) this.secondArg;
                List finalList = (List) this.thirdArg;
                Boolean it = (Boolean) value;
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                Intrinsics.checkNotNullParameter(torledorListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(finalList, "$finalList");
                ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                torledorListViewModel.getDetailListMutable().setValue(finalList);
                return;
            }
            // A missing tax calendar month or year is stored as 0 in the VehicleItem, and the
            // third VehicleItem argument is passed as null.
            case 7: {
                ArrayList vehicleListItem = (ArrayList) this.firstArg;
                VehiclePlate vehiclePlate = (VehiclePlate) this.secondArg;
                ListViewModel listViewModel = (ListViewModel) this.thirdArg;
                Boolean it = (Boolean) value;
                Intrinsics.checkNotNullParameter(vehicleListItem, "$vehicleListItem");
                Intrinsics.checkNotNullParameter(vehiclePlate, "$v");
                Intrinsics.checkNotNullParameter(listViewModel, "this$0");
                Integer taxCalendarMonth;
                Integer taxCalendarYear;
                VehicleItem vehicleItem = new VehicleItem(vehiclePlate.getName(), vehiclePlate.getLicense(), null,
                        vehiclePlate.getTypeInt(),
                        (taxCalendarMonth = vehiclePlate.getTaxCalendarMonth()) == null ? 0 : taxCalendarMonth.intValue(),
                        (taxCalendarYear = vehiclePlate.getTaxCalendarYear()) == null ? 0 : taxCalendarYear.intValue(),
                        vehiclePlate.getAllarmeNotifica(), vehiclePlate.isStampChecked(), vehiclePlate.getIdPolizza());
                // The captured list is changed in place; nothing is posted to listViewModel here.
                vehicleListItem.add(vehicleItem);
                return;
            }
            // Handles each cost update. The first one hides loading and sets firstSuccess so later
            // ones skip that step. Every update posts the raw amount and its formatted form.
            case 10: {
                Ref.BooleanRef emailTextWatcher = (Ref.BooleanRef) this.firstArg;
                ResourceManager params = (ResourceManager) this.secondArg;
                ParkingStopViewModel parkingStopViewModel = (ParkingStopViewModel) this.thirdArg;
                ActiveStopCost activeCost = (ActiveStopCost) value;
                Intrinsics.checkNotNullParameter(emailTextWatcher, "$firstSuccess");
                Intrinsics.checkNotNullParameter(parkingStopViewModel, "this$0");
                // If params is null the flag is still set, so no later emission hides loading
                // either.
                if (!emailTextWatcher.element) {
                    if (params != null) {
                        ResourceManager.DefaultImpls.hideLoading(params, false, 1, null);
                    }
                    emailTextWatcher.element = true;
                }
                parkingStopViewModel.parkingCostValueLiveData.postValue(activeCost.getAmount());
                parkingStopViewModel.parkingCostFormattedLiveData.postValue(
                        ViewExtensions.formatAmount(String.valueOf(activeCost.getAmount()), null, false));
                return;
            }
            // Error handler for parking access: it posts the token wrapped in a SingleEvent, logs
            // the error, and hides loading when a ResourceManager was given.
            case 11: {
                ParkingAccessViewModel parkingAccessViewModel = (ParkingAccessViewModel) this.firstArg;
                String token = (String) this.secondArg;
                ResourceManager resourceManager = (ResourceManager) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(parkingAccessViewModel, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((MutableLiveData) parkingAccessViewModel.parkingAccessErrorEvent.getValue()).postValue(new SingleEvent<>(token));
                Timber.e(error);
                if (resourceManager != null) {
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                }
                return;
            }
            // The contract is stored on the view model before the model is posted, so it is
            // already in place when observers receive the model.
            case 13: {
                TorledorViewModel torledorViewModel = (TorledorViewModel) this.firstArg;
                MutableLiveData telepedaggiFirmLiveData = (MutableLiveData) this.secondArg;
                ResourceManager resourceManager = (ResourceManager) this.thirdArg;
                TorledorUrlDataFirmModel model = (TorledorUrlDataFirmModel) value;
                Intrinsics.checkNotNullParameter(torledorViewModel, "this$0");
                Intrinsics.checkNotNullParameter(telepedaggiFirmLiveData, "$telepedaggiFirmLiveData");
                Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                torledorViewModel.contract = model.getContract();
                telepedaggiFirmLiveData.postValue(model);
                ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                return;
            }
            // Initial-load failures set both initialState and networkState to ERROR. params and
            // callback are only null-checked for this source.
            case 15: {
                TelepedaggiReportingDataSource dataSource = (TelepedaggiReportingDataSource) this.firstArg;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) this.secondArg;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.initialState.postValue(state);
                dataSource.networkState.postValue(state);
                return;
            }
            // Later-page failures set only networkState, leaving initialState as it was.
            case 16: {
                TelepedaggiReportingDataSource dataSource = (TelepedaggiReportingDataSource) this.firstArg;
                PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.secondArg;
                PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.networkState.postValue(state);
                return;
            }
            // Invoice failures also store a Completable that runs RetryAction with the same params
            // and callback, replacing any earlier retry. Only the invoice and ticket sources do
            // this here.
            case 17: {
                TelepedaggiInvoiceDataSource dataSource = (TelepedaggiInvoiceDataSource) this.firstArg;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) this.secondArg;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.initialState.postValue(state);
                dataSource.networkState.postValue(state);
                RetryAction retryAction = new RetryAction(dataSource, params, callback);
                dataSource.retry = new CompletableFromAction(retryAction);
                return;
            }
            // Page-load failure: initialState is untouched, and the retry is built from this
            // page's params and callback.
            case 18: {
                TelepedaggiInvoiceDataSource dataSource = (TelepedaggiInvoiceDataSource) this.firstArg;
                PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.secondArg;
                PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.networkState.postValue(state);
                RetryAction retryAction = new RetryAction(dataSource, params, callback);
                dataSource.retry = new CompletableFromAction(retryAction);
                return;
            }
            // Same handling as kind 15 for TelepedaggiMovimentDataSource; no retry is stored.
            case 19: {
                TelepedaggiMovimentDataSource dataSource = (TelepedaggiMovimentDataSource) this.firstArg;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) this.secondArg;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.initialState.postValue(state);
                dataSource.networkState.postValue(state);
                return;
            }
            // Logs under its own message text; only networkState changes.
            case 20: {
                TelepedaggiMovimentDataSource dataSource = (TelepedaggiMovimentDataSource) this.firstArg;
                PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.secondArg;
                PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("TelepedaggiMovimentPagingDataSource, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.networkState.postValue(state);
                return;
            }
            // Same handling as kind 15 for TelepedaggiClaimsDataSource.
            case 21: {
                TelepedaggiClaimsDataSource dataSource = (TelepedaggiClaimsDataSource) this.firstArg;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) this.secondArg;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.initialState.postValue(state);
                dataSource.networkState.postValue(state);
                return;
            }
            // Page-load failure for the claims source; only networkState changes.
            case 22: {
                TelepedaggiClaimsDataSource dataSource = (TelepedaggiClaimsDataSource) this.firstArg;
                PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.secondArg;
                PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.networkState.postValue(state);
                return;
            }
            // Same handling as kind 17 for TelepedaggiTicketsDataSource, including the stored
            // retry.
            case 23: {
                TelepedaggiTicketsDataSource dataSource = (TelepedaggiTicketsDataSource) this.firstArg;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) this.secondArg;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.initialState.postValue(state);
                dataSource.networkState.postValue(state);
                RetryAction retryAction = new RetryAction(dataSource, params, callback);
                dataSource.retry = new CompletableFromAction(retryAction);
                return;
            }
            // Page-load failure for tickets: networkState becomes ERROR and a retry for this page
            // is stored.
            case 24: {
                TelepedaggiTicketsDataSource dataSource = (TelepedaggiTicketsDataSource) this.firstArg;
                PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.secondArg;
                PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.networkState.postValue(state);
                RetryAction retryAction = new RetryAction(dataSource, params, callback);
                dataSource.retry = new CompletableFromAction(retryAction);
                return;
            }
            // Same handling as kind 15 for TelepedaggiContractsDataSource; no retry is stored.
            case 25: {
                TelepedaggiContractsDataSource dataSource = (TelepedaggiContractsDataSource) this.firstArg;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) this.secondArg;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.initialState.postValue(state);
                dataSource.networkState.postValue(state);
                return;
            }
            // Page-load failure for contracts; only networkState changes.
            case 26: {
                TelepedaggiContractsDataSource dataSource = (TelepedaggiContractsDataSource) this.firstArg;
                PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.secondArg;
                PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.thirdArg;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Timber.d("telepedaggi, " + error, new Object[0]);
                State state = State.ERROR;
                dataSource.networkState.postValue(state);
                return;
            }
            // Serves kind 27. value is the chosen image. Its size is measured by compressing it to
            // JPEG at quality 100, and the document is listed under name plus that size.
            default: {
                TorledorDocumentsViewModel documentsViewModel = (TorledorDocumentsViewModel) this.firstArg;
                String name = (String) this.secondArg;
                Uri downloadFileName = (Uri) this.thirdArg;
                Bitmap bitmap = (Bitmap) value;
                Intrinsics.checkNotNullParameter(documentsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // Integer division by 1024 truncates: 153,600 bytes give "150 kb", and anything
                // under 1,024 bytes gives "0 kb".
                String sizeImage = stream.toByteArray().length / 1024 + " kb";
                // The label is name followed directly by the size in parentheses, for example
                // "front(150 kb)".
                documentsViewModel.documents.add(new TlpdObnoviaDocumentModel(name + "(" + sizeImage + ")", downloadFileName));
                // The same list instance is posted each time, and hasDocuments is true after this
                // add.
                documentsViewModel.documentsLiveData.postValue(documentsViewModel.documents);
                documentsViewModel.hasDocuments.postValue(!documentsViewModel.documents.isEmpty());
                return;
            }
        }
    }

    /**
     * Reads the kind 0 fields and persists the event first, then schedules upload work for its
     * context with attempt number 1, so the scheduled work can find the stored event. Returns null
     * because this critical section has no result.
     */
    @Override
    public Object execute() {
        DefaultScheduler settingsFragment = (DefaultScheduler) this.firstArg;
        TransportContext transportContext = (TransportContext) this.secondArg;
        EventInternal record = (EventInternal) this.thirdArg;
        settingsFragment.eventStore.persist(transportContext, record);
        settingsFragment.workScheduler.schedule(transportContext, 1);
        return null;
    }

    /**
     * Reads the kind 3 fields. Returns false when the fetch failed or produced nothing, or when
     * the active config already has the same fetch time. Otherwise it stores the fetched config as
     * activated and continues with ActivationContinuation.
     */
    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.firstArg;
        Task fetchedTask = (Task) this.secondArg;
        Task activatedTask = (Task) this.thirdArg;
        Task result;
        // getResult is read only after isSuccessful, because reading it from a failed task throws.
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            ConfigContainer fetched =
                    (ConfigContainer) fetchedTask.getResult();
            // A failed activated task does not stop activation; it is treated like having no
            // active config.
            if (activatedTask.isSuccessful()) {
                ConfigContainer activated =
                        (ConfigContainer) activatedTask.getResult();
                // Equal fetch times mean this fetch is already the active one, so nothing is
                // written.
                if (activated != null && fetched.getFetchTime().equals(activated.getFetchTime())) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // The continuation runs on remoteConfig.executor only after the cache write succeeds;
            // a failed write fails the returned task.
            result = remoteConfig.activatedConfigsCache.put(fetched).onSuccessTask(remoteConfig.executor, new ActivationContinuation(remoteConfig, 1));
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The unchecked generic cast lets
     * the compiler accept the throw, and the return type lets callers write throw sneakyThrow(e).
     * It never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
