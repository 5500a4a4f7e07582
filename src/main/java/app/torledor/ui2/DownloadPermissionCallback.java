/*
 * Handles a tap on a contract document by tracking it and starting its download through the
 * fragment's documents view model. On API 29 and above the analytics event is sent immediately and
 * the download LiveData is observed with a DocumentListObserver. On older versions it first
 * requests WRITE_EXTERNAL_STORAGE through Dexter, and on grant observes the download with a
 * DocumentDownloadObserver of kind 0, which sends the analytics event itself on each emission.
 * Null item fields are replaced by empty strings in both paths.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

import app.analytics.AnalyticsTracker;
import app.core2.ContinuePermissionListener;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import torledor.postvendita.ui.DocumentListAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;

import java.util.HashMap;

public final class DownloadPermissionCallback implements DocumentListAdapter.DocumentClickListener {
    public final DocumentsFragment fragment;

    public DownloadPermissionCallback(DocumentsFragment documentsFragment) {
        this.fragment = documentsFragment;
    }

    @Override // torledor.postvendita.ui.DocumentListAdapter.DocumentClickListener
    public void onDocumentClick(TelepedaggiContractDocumentModel item, int i2) {
        // API 29 and above needs no storage permission, so tracking and download happen at the
        // tap.
        if (Build.VERSION.SDK_INT >= 29) {
            Context requireContext = this.fragment.requireContext();
            DocumentsFragment this$02 = this.fragment;
            String title = item.getTitle();
            String str6 = "";
            String str5 = title == null ? "" : title;
            String documentId = item.getDocumentId();
            String str7 = documentId == null ? "" : documentId;
            // Throws if the fragment is null, before any tracking is done.
            Intrinsics.checkParameterIsNotNull(this$02, "trackable");
            HashMap hashMap = new HashMap();
            hashMap.put("document_id", str7);
            hashMap.put("document_type", str5);
            if (requireContext != null) {
                // Lazily creates the shared tracker the first time any of these handlers needs it.
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(tracker);
                // Sent once per tap here; position 0, for example, becomes "pos0".
                tracker.trackAction(requireContext, "download documenti", "tap", "download", "", "button|download", "mainpage", "telepedaggi_32", "pos" + i2, hashMap);
            }
            TelepedaggiAfterSalesViewModel documentsViewModel = this.fragment.getDocumentsViewModel();
            DocumentsFragment this$0 = this.fragment;
            String tipology = item.getTipology();
            String str8 = tipology == null ? "" : tipology;
            String documentId2 = item.getDocumentId();
            String str9 = documentId2 == null ? "" : documentId2;
            String title2 = item.getTitle();
            // The title falls back to the same empty string used for the analytics map.
            LiveData requestDocumentDownload = documentsViewModel.downloadDocument(this$0, str8, str9, title2 != null ? title2 : str6);
            LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            // Observed with the view lifecycle, so results after the view is destroyed are
            // dropped.
            requestDocumentDownload.observe(viewLifecycleOwner, new DocumentListObserver(this.fragment, 6));
            return;
        }
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        final DocumentsFragment this$03 = this.fragment;
        // Below API 29 nothing is tracked or downloaded until the permission result arrives.
        Dexter.withContext(requireActivity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new ContinuePermissionListener() {
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // On denial only the base listener runs; no download and no tracking follow.
                super.onPermissionDenied(response);
            }

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                super.onPermissionGranted(response);
                TelepedaggiAfterSalesViewModel documentsViewModel2 = this$03.getDocumentsViewModel();
                String tipology2 = item.getTipology();
                String str3 = tipology2 == null ? "" : tipology2;
                String documentId3 = item.getDocumentId();
                String str5 = documentId3 == null ? "" : documentId3;
                String title3 = item.getTitle();
                LiveData requestDocumentDownload = documentsViewModel2.downloadDocument(this$03, str3, str5, title3 != null ? title3 : "");
                LifecycleOwner l2 = this$03.getViewLifecycleOwner();
                // Kind 0 makes the observer send the tap event and open the document, so tracking
                // on this path happens per emission rather than per tap.
                requestDocumentDownload.observe(l2, new DocumentDownloadObserver(this$03, item, i2, 0));
            }
        }).check();
    }
}
