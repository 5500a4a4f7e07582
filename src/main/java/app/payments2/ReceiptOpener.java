/*
 * Observer that opens a receipt document in another app through a view intent. The constructor's
 * argument order sets the mode: document first handles a one-shot event carrying a URI, and
 * fragment first handles a saved file and builds the URI itself. Both paths pick the MIME type
 * from the document type and grant the receiving app read access. When no app can view the file,
 * the error is caught and nothing else happens.
 */
package app.payments2;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import app.core2.SingleEvent;

import it.nornevel.move.core.paymentsManagement.model.ReceiptDocument;

import java.io.File;


public final class ReceiptOpener implements Observer {
    /**
     * With 0 each value is a SingleEvent, and with any other value it is a File, so a mismatch
     * fails the cast.
     */
    public final int mode;
    public final ReceiptDocument document;
    public final PaymentHistoryFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // Mode is fixed by which constructor built the observer.
        switch (this.mode) {
            case 0:
                openFromEvent(this.document, this.fragment, (SingleEvent) obj);
                return;
            default:
                openSavedFile(this.fragment, this.document, (File) obj);
        }
    }

    private static void openFromEvent(ReceiptDocument document, PaymentHistoryFragment fragment, SingleEvent event) {
        Intrinsics.checkNotNullParameter(document, "$document");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Opens only when the event yields a URI, so a null event or null content does nothing.
        if (event != null) {
            Uri uri = (Uri) event.getContentIfNotHandled();
            if (uri != null) {
                String mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                Integer type = document.getType();

                // Type 1 maps to PDF, type 2 keeps the spreadsheet type set above, and null or any
                // other type gets a generic binary type.
                if (type == null || type.intValue() != 1) {
                    if (type == null || type.intValue() != 2) {
                        mimeType = "application/octet-stream";
                    }
                } else {
                    mimeType = "application/pdf";
                }

                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, mimeType);
                // Flag 1 is the read URI permission grant, which lets the viewer open the URI.
                intent.addFlags(1);
                // With no viewer installed, ActivityNotFoundException is thrown and swallowed.
                try {
                    fragment.requireContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }
    }

    private static void openSavedFile(PaymentHistoryFragment fragment, ReceiptDocument document, File fileSaved) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(document, "$document");

        int sdkInt = Build.VERSION.SDK_INT;
        Uri imageUri;
        // From API 24 a content URI is made through FileProvider, since file URIs can't be handed
        // to other apps there; older levels use a file URI directly.
        if (sdkInt >= 24) {
            Context context = fragment.getContext();
            Intrinsics.checkNotNull(context);
            Context packageContext = fragment.getContext();
            // The authority is the package name plus ".provider" and must match a declared
            // provider with that authority.
            String authority = (packageContext == null ? null : packageContext.getPackageName()) + ".provider";
            // A null file throws here on API 24 and above.
            Intrinsics.checkNotNull(fileSaved);
            imageUri = FileProvider.getUriForFile(context, authority, fileSaved);
            Intrinsics.checkNotNullExpressionValue(imageUri, "getUriForFile(context!!, context?.packageName + \".provider\", fileSaved!!)");
        } else {
            imageUri = Uri.fromFile(fileSaved);
            Intrinsics.checkNotNullExpressionValue(imageUri, "fromFile(fileSaved)");
        }

        try {
            Intent target = new Intent("android.intent.action.VIEW");
            String mime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            Integer type = document.getType();
            // Uses the same type mapping as the event path.
            if (type == null || type.intValue() != 1) {
                if (type == null || type.intValue() != 2) {
                    mime = "application/octet-stream";
                }
            } else {
                mime = "application/pdf";
            }

            target.setDataAndType(imageUri, mime);
            if (sdkInt >= 24) {
                target.addFlags(1);
            }

            // The read grant applies on every API level.
            target.addFlags(1);

            // With no viewer, the catch below swallows the error.
            fragment.requireContext().startActivity(target);

        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Document first selects event mode, 0.
     */
    public ReceiptOpener(ReceiptDocument document, PaymentHistoryFragment fragment) {
        this.mode = 0;
        this.document = document;
        this.fragment = fragment;
    }

    /**
     * Fragment first selects file mode, 1.
     */
    public ReceiptOpener(PaymentHistoryFragment fragment, ReceiptDocument document) {
        this.mode = 1;
        this.fragment = fragment;
        this.document = document;
    }
}
