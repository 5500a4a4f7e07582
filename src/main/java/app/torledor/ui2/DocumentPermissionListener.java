/*
 * Opens the add-document camera picker once every requested permission is granted, and a null
 * report or any denial does nothing. The first argument is one more than the number of files
 * already selected, so two files give 3.
 */
package app.torledor.ui2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import app.dialog.NavigableFragment;

public final class DocumentPermissionListener extends BaseMultiplePermissionsListener {
    public final AddDocumentFragment owner;

    public DocumentPermissionListener(AddDocumentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report != null && report.areAllPermissionsGranted()) {
            AddDocumentFragment this$0 = this.owner;
            this$0.launchCameraPicker(this$0.getViewModel().selectedFiles.size() + 1, "Telepedaggi_carica_doc", true);
        }
    }
}
