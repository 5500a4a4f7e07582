/*
 * Packs several one-shot callbacks into one class: the constructor fixes an int kind that decides
 * what owner, argument and index hold and which entry point reads them. Kind 1 is an Rx
 * SingleOnSubscribe that compresses a bitmap to bytes, and kind 0 is a critical section that
 * reschedules a transport batch. Kinds 2 to 13 consume paging responses: each posts DONE to the
 * data source's LiveData, then hands the page to the captured callback with index + 1 as the next
 * key. Kind 14 turns a bitmap into a sized attachment in one of seven DocumentsViewModel lists.
 */
package app.tasks;


import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.documents.DocumentsViewModel;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDocumentListModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovementSummaryModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingListModel;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


import torledor.pagination.TelepedaggiDeviceReportingDataSource;
import torledor.pagination.TelepedaggiDocumentDataSource;
import torledor.pagination.TelepedaggiInvoiceDataSource;
import torledor.pagination.TelepedaggiMovimentDataSource;
import torledor.pagination.TelepedaggiMovementSummaryDataSource;
import torledor.pagination.TelepedaggiReportingDataSource;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import androidx.paging.PageKeyedDataSource;

public final class CallbackTask implements SynchronizationGuard.CriticalSection, SingleOnSubscribe, Consumer {

    /**
     * Fixed at construction: 0 for execute, 1 for subscribe, 2 to 13 for the paging branches of g,
     * and 14 for the attachment branch.
     */
    public final int kind;
    /**
     * The object the task acts on, cast back according to kind: a Bitmap, a WorkScheduler, a
     * paging data source or the DocumentsViewModel.
     */
    public final Object owner;
    /**
     * For paging kinds this is the current page key, and the next key is index + 1. For kind 1 it
     * is the compression quality, for kind 0 the attempt count, and for kind 14 the document slot
     * 0 to 6.
     */
    public final int index;
    /**
     * The second captured value: the compress format, the TransportContext, the paging callback or
     * the attachment Uri, depending on kind.
     */
    public final Object argument;

    /**
     * Kind-1 form read by subscribe; quality goes to Bitmap.compress, which takes 0 to 100.
     */
    public CallbackTask(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        this.kind = 1;
        this.owner = bitmap;
        this.argument = format;
        this.index = quality;
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        Bitmap $bitmap = (Bitmap) this.owner;
        Bitmap.CompressFormat $format = (Bitmap.CompressFormat) this.argument;
        int $quality = this.index;
        Intrinsics.checkNotNullParameter($bitmap, "$bitmap");
        Intrinsics.checkNotNullParameter($format, "$format");

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            $bitmap.compress($format, $quality, stream);
            byte[] bytes = stream.toByteArray();

            callback.onSuccess(bytes);
        } catch (Throwable e) {
            callback.onError(e);
        }
    }

    // The kind chosen by the constructor selects which captured callback runs.
    @Override
    public void accept(Object value) {
        g(value);
    }

    /**
     * Runs the branch matching kind. The casts of owner, argument and value fit only the matching
     * constructor and response type; any other type throws ClassCastException.
     */
    public void g(Object value) {
        switch (this.kind) {
            // Initial reporting load: both initialState and loadState become DONE because this is
            // the first page.
            case 2: {
                TelepedaggiReportingDataSource this$0 = (TelepedaggiReportingDataSource) this.owner;
                PageKeyedDataSource.LoadInitialCallback it = (PageKeyedDataSource.LoadInitialCallback) this.argument;
                int $adjacentPageKey = this.index;
                TelepedaggiPVReportingListModel response = (TelepedaggiPVReportingListModel) value;
                // These checks throw with the given name when a captured value is null, and they
                // run before any state is posted.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.initialState.postValue(State.DONE);
                this$0.loadState.postValue(State.DONE);
                MutableLiveData hasError = this$0.hasError;
                Collection reportingList = response.getReportingList();
                // hasError receives true when the list has items, false when it is empty, and null
                // when the response carries no list.
                hasError.postValue(reportingList != null ? reportingList.isEmpty() ^ true : null);
                List pageItems = response.getReportingList();
                // When the list is absent, onResult is not called for this load.
                if (pageItems != null) {
                    // The previous key is null and the next key is index + 1; for example, index 1
                    // gives next key 2.
                    ResultNotifier.deliver($adjacentPageKey, 1, it, pageItems, null);
                }
                break;
            }
            // Append reporting load: only loadState changes. A missing list is delivered as an
            // empty list, so the callback always gets a result with next key index + 1.
            case 3: {
                TelepedaggiReportingDataSource this$0 = (TelepedaggiReportingDataSource) this.owner;
                PageKeyedDataSource.LoadCallback it = (PageKeyedDataSource.LoadCallback) this.argument;
                int $adjacentPageKey = this.index;
                TelepedaggiPVReportingListModel response = (TelepedaggiPVReportingListModel) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.loadState.postValue(State.DONE);
                List reportingList = response.getReportingList();
                CallbackNotifier.deliver($adjacentPageKey, 1, it, reportingList == null ? EmptyList.INSTANCE : reportingList);
                break;
            }
            // Initial invoice load, where the value is the list itself.
            case 4: {
                TelepedaggiInvoiceDataSource this$0 = (TelepedaggiInvoiceDataSource) this.owner;
                PageKeyedDataSource.LoadInitialCallback it = (PageKeyedDataSource.LoadInitialCallback) this.argument;
                int $adjacentPageKey = this.index;
                List response = (List) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.initialState.postValue(State.DONE);
                this$0.loadState.postValue(State.DONE);
                // A null list throws here, before hasError or onResult run.
                Intrinsics.checkNotNullExpressionValue(response, "it");
                this$0.hasError.postValue(true ^ response.isEmpty());
                // Calls onResult directly with a null previous key and index + 1 as the next key,
                // the same as the ResultNotifier path.
                it.onResult(response, null, $adjacentPageKey + 1);
                break;
            }
            // Append invoice load; unlike kind 4, a null list is delivered as empty.
            case 5: {
                TelepedaggiInvoiceDataSource this$0 = (TelepedaggiInvoiceDataSource) this.owner;
                PageKeyedDataSource.LoadCallback it = (PageKeyedDataSource.LoadCallback) this.argument;
                int $adjacentPageKey = this.index;
                List response = (List) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.loadState.postValue(State.DONE);
                CallbackNotifier.deliver($adjacentPageKey, 1, it, response == null ? EmptyList.INSTANCE : response);
                break;
            }
            // Initial movement load, where the value is the list itself.
            case 6: {
                TelepedaggiMovimentDataSource this$0 = (TelepedaggiMovimentDataSource) this.owner;
                PageKeyedDataSource.LoadInitialCallback it = (PageKeyedDataSource.LoadInitialCallback) this.argument;
                int $adjacentPageKey = this.index;
                List response = (List) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.initialState.postValue(State.DONE);
                this$0.loadState.postValue(State.DONE);
                // A null response posts null to hasError, but it is then replaced with an empty
                // list so the initial callback is still completed.
                this$0.hasError.postValue(response != null ? response.isEmpty() ^ true : null);
                List $list = response;
                if (response == null) {
                    $list = EmptyList.INSTANCE;
                }

                ResultNotifier.deliver($adjacentPageKey, 1, it, $list, null);
                break;
            }
            // Append movement load: null becomes an empty page with next key index + 1.
            case 7: {
                TelepedaggiMovimentDataSource this$0 = (TelepedaggiMovimentDataSource) this.owner;
                PageKeyedDataSource.LoadCallback it = (PageKeyedDataSource.LoadCallback) this.argument;
                int $adjacentPageKey = this.index;
                List response = (List) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.loadState.postValue(State.DONE);
                List $list = response;
                if (response == null) {
                    $list = EmptyList.INSTANCE;
                }

                CallbackNotifier.deliver($adjacentPageKey, 1, it, $list);
                break;
            }
            // Same steps as kind 2, against the device reporting data source's LiveData.
            case 8: {
                TelepedaggiDeviceReportingDataSource this$0 = (TelepedaggiDeviceReportingDataSource) this.owner;
                PageKeyedDataSource.LoadInitialCallback it = (PageKeyedDataSource.LoadInitialCallback) this.argument;
                int $adjacentPageKey = this.index;
                TelepedaggiPVReportingListModel response = (TelepedaggiPVReportingListModel) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.initialState.postValue(State.DONE);
                this$0.loadState.postValue(State.DONE);
                MutableLiveData hasError = this$0.hasError;
                Collection reportingList = response.getReportingList();
                hasError.postValue(reportingList != null ? reportingList.isEmpty() ^ true : null);
                List pageItems = response.getReportingList();
                if (pageItems != null) {
                    ResultNotifier.deliver($adjacentPageKey, 1, it, pageItems, null);
                }
                break;
            }
            // Same steps as kind 3, for the device reporting data source.
            case 9: {
                TelepedaggiDeviceReportingDataSource this$0 = (TelepedaggiDeviceReportingDataSource) this.owner;
                PageKeyedDataSource.LoadCallback it = (PageKeyedDataSource.LoadCallback) this.argument;
                int $adjacentPageKey = this.index;
                TelepedaggiPVReportingListModel response = (TelepedaggiPVReportingListModel) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.loadState.postValue(State.DONE);
                List reportingList = response.getReportingList();
                CallbackNotifier.deliver($adjacentPageKey, 1, it, reportingList == null ? EmptyList.INSTANCE : reportingList);
                break;
            }
            // Initial document load: getStoricDocuments drives both hasError and the page. When it
            // returns null, onResult is not called.
            case 10: {
                TelepedaggiDocumentDataSource this$0 = (TelepedaggiDocumentDataSource) this.owner;
                PageKeyedDataSource.LoadInitialCallback it = (PageKeyedDataSource.LoadInitialCallback) this.argument;
                int $adjacentPageKey = this.index;
                TelepedaggiDocumentListModel response = (TelepedaggiDocumentListModel) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.initialState.postValue(State.DONE);
                this$0.loadState.postValue(State.DONE);
                MutableLiveData hasError = this$0.hasError;
                Collection storicDocuments = response.getStoricDocuments();
                hasError.postValue(storicDocuments != null ? storicDocuments.isEmpty() ^ true : null);
                List pageItems = response.getStoricDocuments();
                if (pageItems != null) {
                    ResultNotifier.deliver($adjacentPageKey, 1, it, pageItems, null);
                }
                break;
            }
            // Append document load; a missing list becomes an empty page.
            case 11: {
                TelepedaggiDocumentDataSource this$0 = (TelepedaggiDocumentDataSource) this.owner;
                PageKeyedDataSource.LoadCallback it = (PageKeyedDataSource.LoadCallback) this.argument;
                int $adjacentPageKey = this.index;
                TelepedaggiDocumentListModel response = (TelepedaggiDocumentListModel) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.loadState.postValue(State.DONE);
                List storicDocuments = response.getStoricDocuments();
                CallbackNotifier.deliver($adjacentPageKey, 1, it, storicDocuments == null ? EmptyList.INSTANCE : storicDocuments);
                break;
            }
            // Initial movement summary load. Besides posting LiveData, it numbers movements from
            // the data source's nextId counter.
            case 12: {
                TelepedaggiMovementSummaryDataSource this$0 = (TelepedaggiMovementSummaryDataSource) this.owner;
                PageKeyedDataSource.LoadInitialCallback it = (PageKeyedDataSource.LoadInitialCallback) this.argument;
                int $adjacentPageKey = this.index;
                TelepedaggiPVMovementSummaryModel response = (TelepedaggiPVMovementSummaryModel) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.initialState.postValue(State.DONE);
                this$0.loadState.postValue(State.DONE);
                Iterable movementList = response.getMovementList();
                if (movementList != null) {
                    // Ids are assigned in list order, and nextId keeps counting across loads. For
                    // example, nextId 5 with three movements gives ids 5, 6 and 7 and leaves
                    // nextId at 8 for the next page.
                    Iterator iterator = movementList.iterator();

                    while (iterator.hasNext()) {
                        TelepedaggiPVMovimentModel movement = (TelepedaggiPVMovimentModel) iterator.next();
                        movement.setId(this$0.nextId);
                        ++this$0.nextId;
                    }
                }

                List movementListNoCasello = response.getMovementListNoCasello();
                if (movementListNoCasello != null) {
                    // movementListNoCasello is posted only when present and is not part of the
                    // delivered page.
                    this$0.movementListNoCasello.postValue(movementListNoCasello);
                }

                MutableLiveData hasError = this$0.hasError;
                Collection movements = response.getMovementList();
                hasError.postValue(movements != null ? movements.isEmpty() ^ true : null);
                List pageItems = response.getMovementList();
                if (pageItems != null) {
                    ResultNotifier.deliver($adjacentPageKey, 1, it, pageItems, null);
                }
                break;
            }
            // Append movement summary load: here the value is a plain list that must be non-null,
            // and it continues the id numbering of kind 12.
            case 13: {
                TelepedaggiMovementSummaryDataSource this$0 = (TelepedaggiMovementSummaryDataSource) this.owner;
                PageKeyedDataSource.LoadCallback it = (PageKeyedDataSource.LoadCallback) this.argument;
                int $adjacentPageKey = this.index;
                List response = (List) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$callback");
                this$0.loadState.postValue(State.DONE);
                Intrinsics.checkNotNullExpressionValue(response, "response");
                Iterator iterator = response.iterator();

                while (iterator.hasNext()) {
                    TelepedaggiPVMovimentModel movement = (TelepedaggiPVMovimentModel) iterator.next();
                    movement.setId(this$0.nextId);
                    ++this$0.nextId;
                }

                // The numbered list is also posted to movements before being delivered with next
                // key index + 1.
                this$0.movements.postValue(response);
                it.onResult(response, $adjacentPageKey + 1);
                break;
            }
            // Kind-14 branch: the bitmap is compressed to JPEG only to measure its size for the
            // label. The stored attachment keeps the Uri, not the bytes.
            default: {
                int $resId = this.index;
                DocumentsViewModel this$0 = (DocumentsViewModel) this.owner;
                Uri $uri = (Uri) this.argument;
                Bitmap bitmap = (Bitmap) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($uri, "$uri");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] bytes = stream.toByteArray();
                // Integer division: 2500 bytes gives "2 kb", and anything under 1024 bytes gives
                // "0 kb".
                String size = bytes.length / 1024 + " kb";

                String toAdd;
                // index picks one of seven lists, 0 to 6. Any other value adds nothing, but the
                // enabled flags below are still recomputed.
                switch ($resId) {
                    case 0:
                        // The label number is the list size before adding, plus one, so a list
                        // holding two attachments gets Allegato_3 followed by the size in
                        // parentheses.
                        toAdd = "Allegato_" + (this$0.firstDocs.size() + 1) + "(" + size + ")";
                        DocumentAttachmentAdder.addAttachment(toAdd, $uri, this$0.firstDocs);
                        // The same list object is posted after being mutated in place.
                        this$0.firstDocsLive.postValue(this$0.firstDocs);
                        break;
                    case 1:
                        toAdd = "Allegato_" + (this$0.secondDocs.size() + 1) + "(" + size + ")";
                        DocumentAttachmentAdder.addAttachment(toAdd, $uri, this$0.secondDocs);
                        this$0.secondDocsLive.postValue(this$0.secondDocs);
                        break;
                    case 2:
                        toAdd = "Allegato_" + (this$0.thirdDocs.size() + 1) + "(" + size + ")";
                        DocumentAttachmentAdder.addAttachment(toAdd, $uri, this$0.thirdDocs);
                        this$0.thirdDocsLive.postValue(this$0.thirdDocs);
                        break;
                    case 3:
                        toAdd = "Allegato_" + (this$0.fourthDocs.size() + 1) + "(" + size + ")";
                        DocumentAttachmentAdder.addAttachment(toAdd, $uri, this$0.fourthDocs);
                        this$0.fourthDocsLive.postValue(this$0.fourthDocs);
                        break;
                    case 4:
                        toAdd = "Allegato_" + (this$0.fifthDocs.size() + 1) + "(" + size + ")";
                        DocumentAttachmentAdder.addAttachment(toAdd, $uri, this$0.fifthDocs);
                        this$0.fifthDocsLive.postValue(this$0.fifthDocs);
                        break;
                    case 5:
                        toAdd = "Allegato_" + (this$0.sixthDocs.size() + 1) + "(" + size + ")";
                        DocumentAttachmentAdder.addAttachment(toAdd, $uri, this$0.sixthDocs);
                        this$0.sixthDocsLive.postValue(this$0.sixthDocs);
                        break;
                    case 6:
                        toAdd = "Allegato_" + (this$0.seventhDocs.size() + 1) + "(" + size + ")";
                        DocumentAttachmentAdder.addAttachment(toAdd, $uri, this$0.seventhDocs);
                        this$0.seventhDocsLive.postValue(this$0.seventhDocs);
                }

                // Each flag is true only when every list in its group has an attachment: first and
                // second for firstEnabled, third to fifth for secondEnabled, sixth and seventh for
                // thirdEnabled.
                MutableLiveData firstEnabled = this$0.firstEnabled;
                Boolean enabled = !this$0.firstDocs.isEmpty() && !this$0.secondDocs.isEmpty();
                firstEnabled.postValue(enabled);
                enabled = !this$0.thirdDocs.isEmpty() && !this$0.fourthDocs.isEmpty() && !this$0.fifthDocs.isEmpty();
                this$0.secondEnabled.postValue(enabled);
                enabled = !this$0.seventhDocs.isEmpty() && !this$0.sixthDocs.isEmpty();
                this$0.thirdEnabled.postValue(enabled);
            }
        }

    }

    /**
     * Kind-0 body, run by a SynchronizationGuard: it schedules the batch again with the attempt
     * count raised by one, so attempt 2 schedules attempt 3. null is the section's result.
     */
    @Override
    public Object execute() {
        WorkScheduler scheduler = (WorkScheduler) this.owner;
        TransportContext batch = (TransportContext) this.argument;
        int attempt = this.index;
        scheduler.schedule(batch, attempt + 1);
        return null;
    }

    /**
     * Kind-14 form: resId becomes the document slot read by the default branch of g, and the Uri
     * becomes the attachment.
     */
    public CallbackTask(int resId, DocumentsViewModel callback, Uri it) {
        this.kind = 14;
        this.index = resId;
        this.owner = callback;
        this.argument = it;
    }

    /**
     * This kind-0 form is the one whose values execute reads: the data transport uploader's retry, run inside its guard.
     */
    public CallbackTask(WorkScheduler scheduler, TransportContext batch, int attemp) {
        super();
        this.kind = 0;
        this.owner = scheduler;
        this.argument = batch;
        this.index = attemp;
    }

    /**
     * Paging constructors come in pairs for each data source. The LoadCallback form gets the odd
     * append kind and the LoadInitialCallback form the even initial kind. The int is stored in
     * index as the current page key.
     */
    public CallbackTask(TelepedaggiReportingDataSource ttptlRepo, PageKeyedDataSource.LoadCallback callback, int uuid) {
        super();
        this.kind = 3;
        this.owner = ttptlRepo;
        this.argument = callback;
        this.index = uuid;
    }

    public CallbackTask(TelepedaggiReportingDataSource ttptlRepo, PageKeyedDataSource.LoadInitialCallback $params, int callback) {
        super();
        this.kind = 2;
        this.owner = ttptlRepo;
        this.argument = $params;
        this.index = callback;
    }

    public CallbackTask(TelepedaggiInvoiceDataSource ttptlRepo, PageKeyedDataSource.LoadCallback callback, int uuid) {
        super();
        this.kind = 5;
        this.owner = ttptlRepo;
        this.argument = callback;
        this.index = uuid;
    }

    public CallbackTask(TelepedaggiInvoiceDataSource ttptlRepo, PageKeyedDataSource.LoadInitialCallback $params, int callback) {
        super();
        this.kind = 4;
        this.owner = ttptlRepo;
        this.argument = $params;
        this.index = callback;
    }

    public CallbackTask(TelepedaggiMovimentDataSource ttptlRepo, PageKeyedDataSource.LoadCallback callback, int uuid) {
        super();
        this.kind = 7;
        this.owner = ttptlRepo;
        this.argument = callback;
        this.index = uuid;
    }

    public CallbackTask(TelepedaggiMovimentDataSource ttptlRepo, PageKeyedDataSource.LoadInitialCallback $params, int callback) {
        super();
        this.kind = 6;
        this.owner = ttptlRepo;
        this.argument = $params;
        this.index = callback;
    }

    public CallbackTask(TelepedaggiDeviceReportingDataSource ttptlRepo, PageKeyedDataSource.LoadCallback callback, int uuid) {
        super();
        this.kind = 9;
        this.owner = ttptlRepo;
        this.argument = callback;
        this.index = uuid;
    }

    public CallbackTask(TelepedaggiDeviceReportingDataSource ttptlRepo, PageKeyedDataSource.LoadInitialCallback $params, int callback) {
        super();
        this.kind = 8;
        this.owner = ttptlRepo;
        this.argument = $params;
        this.index = callback;
    }

    public CallbackTask(TelepedaggiDocumentDataSource ttptlRepo, PageKeyedDataSource.LoadCallback callback, int uuid) {
        super();
        this.kind = 11;
        this.owner = ttptlRepo;
        this.argument = callback;
        this.index = uuid;
    }

    public CallbackTask(TelepedaggiDocumentDataSource ttptlRepo, PageKeyedDataSource.LoadInitialCallback $params, int callback) {
        super();
        this.kind = 10;
        this.owner = ttptlRepo;
        this.argument = $params;
        this.index = callback;
    }

    /**
     * Kind-13 form; g expects a plain List response for it.
     */
    public CallbackTask(TelepedaggiMovementSummaryDataSource ttptlRepo, PageKeyedDataSource.LoadCallback callback, int uuid) {
        super();
        this.kind = 13;
        this.owner = ttptlRepo;
        this.argument = callback;
        this.index = uuid;
    }

    /**
     * Kind-12 form; g expects a TelepedaggiPVMovementSummaryModel response, whose movement list it
     * numbers.
     */
    public CallbackTask(TelepedaggiMovementSummaryDataSource ttptlRepo, PageKeyedDataSource.LoadInitialCallback $params, int callback) {
        super();
        this.kind = 12;
        this.owner = ttptlRepo;
        this.argument = $params;
        this.index = callback;
    }
}
