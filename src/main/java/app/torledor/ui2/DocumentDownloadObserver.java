/*
 * Observes a document download result for one list item. Every emission first sends a "download
 * documenti" tap event to the lazily created analytics tracker, with the item's document id and
 * title and the list position. It then opens the downloaded document with the fragment's activity
 * if the event still yields one. The kind value picks a branch of the switch, and both branches
 * run the same steps.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.core2.SingleEvent;
import extensions.ViewExtensions;

import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;

import java.util.HashMap;

public final class DocumentDownloadObserver implements Observer {
    /**
     * Selects the switch branch in onChanged; 0 takes the first case and any other value the
     * default.
     */
    public final int kind;
    public final DocumentsFragment fragment;
    public final TelepedaggiContractDocumentModel item;
    /**
     * List position of the clicked item, sent to analytics as "pos" plus the number.
     */
    public final int position;

    public DocumentDownloadObserver(DocumentsFragment documentsFragment, TelepedaggiContractDocumentModel telepedaggiContractDocumentModel, int i2, int i3) {
        this.kind = i3;
        this.fragment = documentsFragment;
        this.item = telepedaggiContractDocumentModel;
        this.position = i2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Fragment and item are checked for null here, and requireContext throws if the
            // fragment is no longer attached.
            case 0:
                DocumentsFragment this$0 = this.fragment;
                TelepedaggiContractDocumentModel item = this.item;
                int i2 = this.position;
                SingleEvent singleEvent = (SingleEvent) obj;
                Intrinsics.checkParameterIsNotNull(this$0, "this$0");
                Intrinsics.checkParameterIsNotNull(item, "$item");
                Context requireContext = this$0.requireContext();
                String title = item.getTitle();
                // A null title or document id is sent as an empty string, so the map always has
                // both keys.
                String str = title == null ? "" : title;
                String documentId = item.getDocumentId();
                String str3 = documentId != null ? documentId : "";
                HashMap hashMap = new HashMap();
                hashMap.put("document_id", str3);
                hashMap.put("document_type", str);
                if (requireContext != null) {
                    // The tracker singleton is created on first use and reused afterwards.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    // Position 3, for example, is reported as "pos3"; this event is sent on every
                    // emission, before the document is checked.
                    tracker.trackAction(requireContext, "download documenti", "tap", "download", "", "button|download", "mainpage", "telepedaggi_32", "pos" + i2, hashMap);
                }
                // The content is read through the single event; a null result means no document to
                // open, so the method ends after tracking.
                MediaDocument mediaDocument = (MediaDocument) singleEvent.getContentIfNotHandled();
                if (mediaDocument == null) {
                    return;
                }
                FragmentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                // Opening uses the activity, so requireActivity throws if the fragment has been
                // detached by now.
                ViewExtensions.openDocument(mediaDocument, requireActivity);
                return;
            // Same steps as case 0, for any kind other than 0.
            default:
                DocumentsFragment this$02 = this.fragment;
                TelepedaggiContractDocumentModel item2 = this.item;
                int i3 = this.position;
                SingleEvent singleEvent2 = (SingleEvent) obj;
                Intrinsics.checkParameterIsNotNull(this$02, "this$0");
                Intrinsics.checkParameterIsNotNull(item2, "$item");
                Context requireContext2 = this$02.requireContext();
                String title2 = item2.getTitle();
                String title3 = title2 == null ? "" : title2;
                String documentId2 = item2.getDocumentId();
                String documentId3 = documentId2 != null ? documentId2 : "";
                HashMap hashMap2 = new HashMap();
                hashMap2.put("document_id", documentId3);
                hashMap2.put("document_type", title3);
                if (requireContext2 != null) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker2 = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(tracker2);
                    tracker2.trackAction(requireContext2, "download documenti", "tap", "download", "", "button|download", "mainpage", "telepedaggi_32", "pos" + i3, hashMap2);
                }
                // A null document ends the call after the analytics event, just as in case 0.
                MediaDocument mediaDocument2 = (MediaDocument) singleEvent2.getContentIfNotHandled();
                if (mediaDocument2 == null) {
                    return;
                }
                FragmentActivity requireActivity2 = this$02.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity2, "requireActivity()");
                ViewExtensions.openDocument(mediaDocument2, requireActivity2);
                return;
        }
    }
}
