// Stand-in for the Medallia Digital SDK's internal owner of its progress dialog (decompiled into the
// app as com.medallia.digital.mobilesdk.u2_2): holds the dialog that is on screen.
package com.medallia.digital.mobilesdk;

import android.app.ProgressDialog;

public class ProgressDialogHost {
    public ProgressDialog progressDialog;
}
