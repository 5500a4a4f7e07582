/*
 * Starts the download of a clicked contract document through the reporting view model and watches
 * the result on the fragment's view lifecycle. On API 29 and later the download starts at once and
 * is observed with observer code 1. On older releases Dexter first checks WRITE_EXTERNAL_STORAGE,
 * and only the nested listener's grant callback starts the same download, observed with code 2. A
 * denial starts nothing.
 */
package app.torledor.ui2;

import android.Manifest;
import android.os.Build;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

import app.core2.ContinuePermissionListener;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import torledor.postvendita.ui.DocumentListAdapter;

public final class ContractDocumentListener implements DocumentListAdapter.DocumentClickListener {
    /**
     * Supplies the view model, the view lifecycle owner and the activity for the permission check,
     * so the fragment must be attached and have a view when a click arrives.
     */
    public final ReportingDetailFragment fragment;

    public ContractDocumentListener(ReportingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDocumentClick(TelepedaggiContractDocumentModel model, int position) {
        if (Build.VERSION.SDK_INT >= 29) {
            // A null document id or title is sent as an empty string, so downloadDocument never
            // receives null for either.
            fragment.getReportingViewModel().downloadDocument(fragment,
                    "ALTRO",
                    model.getDocumentId() == null ? "" : model.getDocumentId(),
                    model.getTitle() == null ? "" : model.getTitle())
                    .observe(fragment.getViewLifecycleOwner(), new TelepedaggiReportingObserver(fragment, 1));
        } else {
            // requireActivity throws if the fragment is not attached to an activity at click time.
            Dexter.withContext(fragment.requireActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new StoragePermissionListener(fragment, model))
                    .check();
        }
    }

    /**
     * Keeps the clicked model so the download can start later, once the permission result comes
     * back.
     */
    public static final class StoragePermissionListener extends ContinuePermissionListener {
        public final ReportingDetailFragment fragment;
        public final TelepedaggiContractDocumentModel model;

        public StoragePermissionListener(ReportingDetailFragment fragment, TelepedaggiContractDocumentModel model) {
            this.fragment = fragment;
            this.model = model;
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            // Only the superclass handling runs on denial, and no download is started.
            super.onPermissionDenied(response);
        }

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            super.onPermissionGranted(response);
            fragment.getReportingViewModel().downloadDocument(fragment,
                    "ALTRO",
                    model.getDocumentId() == null ? "" : model.getDocumentId(),
                    model.getTitle() == null ? "" : model.getTitle())
                    .observe(fragment.getViewLifecycleOwner(), new TelepedaggiReportingObserver(fragment, 2));
        }
    }

}
