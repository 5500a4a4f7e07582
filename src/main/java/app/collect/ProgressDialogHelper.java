/*
 * Creates and shows a progress dialog on the activity context registered with ServiceLocator, and
 * keeps it in the host's progressDialog field so other code holding the host can dismiss it.
 */
package app.collect;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.MutableContextWrapper;

import com.medallia.digital.mobilesdk.ServiceLocator;
import it.nornevel.move.R;

public class ProgressDialogHelper extends SafeRunnable {

    public final com.medallia.digital.mobilesdk.ProgressDialogHost host;


    public ProgressDialogHelper(com.medallia.digital.mobilesdk.ProgressDialogHost dialogHost) {
        super();
        this.host = dialogHost;
    }

    @Override public void execute() {
        final Context host2 = ServiceLocator.getInstance().getContext();
        // Overwrites any dialog the host already holds, and the activity context must be a
        // MutableContextWrapper or this cast throws.
        host.progressDialog = (android.app.ProgressDialog) new ProgressDialog((MutableContextWrapper) ServiceLocator.getInstance().activityContext);
        host.progressDialog.setTitle((String) host2.getString(R.string.progress_dialog_title));
        host.progressDialog.setMessage((java.lang.CharSequence) host2.getString(R.string.progress_dialog_body));
        // 0 is ProgressDialog.STYLE_SPINNER; with setCancelable(false) below, the user cannot
        // dismiss the dialog with the back key.
        host.progressDialog.setProgressStyle(0);
        host.progressDialog.setIndeterminate(false);
        host.progressDialog.setCancelable(false);
        host.progressDialog.show();
    }
}
