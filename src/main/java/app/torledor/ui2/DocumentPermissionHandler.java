/*
 * Handles a tap on a document in the device-found claim screen by starting its download through
 * the fragment's state view model. On API 29 and above the download starts at once. On older
 * versions it first asks for WRITE_EXTERNAL_STORAGE through Dexter and downloads only if the
 * permission is granted. In both paths the returned LiveData is observed with a ChangeObserver on
 * the view lifecycle, using code 2 or 3 depending on the path.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

import app.core2.ContinuePermissionListener;
import torledor.offers.TelepedaggiAfterSalesViewModel;
import torledor.postvendita.ui.DocumentListAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;

public final class DocumentPermissionHandler implements DocumentListAdapter.DocumentClickListener {
    public final DeviceFoundClaimFragment fragment;

    public DocumentPermissionHandler(DeviceFoundClaimFragment deviceFoundClaimFragment) {
        this.fragment = deviceFoundClaimFragment;
    }

    @Override // torledor.postvendita.ui.DocumentListAdapter.DocumentClickListener
    public void onDocumentClick(TelepedaggiContractDocumentModel item, int i2) {
        // API 29 maps to Android 10; from there the download starts without a storage permission
        // request.
        if (Build.VERSION.SDK_INT >= 29) {
            DeviceFoundClaimFragment this$0 = this.fragment;
            DeviceFoundClaimFragment.Companion companion = DeviceFoundClaimFragment.Companion;
            TelepedaggiAfterSalesViewModel stateViewModel = this$0.getStateViewModel();
            DeviceFoundClaimFragment this$01 = this.fragment;
            String tipology = item.getTipology();
            // Null tipology, document id or title are passed to the view model as empty strings.
            String str3 = tipology == null ? "" : tipology;
            String documentId = item.getDocumentId();
            String str2 = documentId == null ? "" : documentId;
            String title = item.getTitle();
            LiveData requestDocumentDownload = stateViewModel.downloadDocument(this$01, str3, str2, title != null ? title : "");
            LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            // The direct path uses observer code 2; the permission path uses 3.
            requestDocumentDownload.observe(viewLifecycleOwner, new ChangeObserver(this.fragment, 2));
            return;
        }
        // The permission request needs the hosting activity, so requireActivity throws if the
        // fragment is detached.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // Kept as a final local so the anonymous listener can reach the fragment after this method
        // returns.
        final DeviceFoundClaimFragment this$02 = this.fragment;
        Dexter.withContext(requireActivity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new ContinuePermissionListener() {
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // A denial only runs the base listener's handling, so no download starts.
                super.onPermissionDenied(response);
            }

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                super.onPermissionGranted(response);
                DeviceFoundClaimFragment.Companion companion2 = DeviceFoundClaimFragment.Companion;
                TelepedaggiAfterSalesViewModel stateViewModel2 = this$02.getStateViewModel();
                String tipology2 = item.getTipology();
                String str = tipology2 == null ? "" : tipology2;
                String documentId2 = item.getDocumentId();
                String str2 = documentId2 == null ? "" : documentId2;
                String title2 = item.getTitle();
                // Runs only after the permission is granted, using the item captured from the
                // click.
                LiveData requestDocumentDownload = stateViewModel2.downloadDocument(this$02, str, str2, title2 != null ? title2 : "");
                LifecycleOwner l2 = this$02.getViewLifecycleOwner();
                requestDocumentDownload.observe(l2, new ChangeObserver(this$02, 3));
            }
        }).check();
    }
}
