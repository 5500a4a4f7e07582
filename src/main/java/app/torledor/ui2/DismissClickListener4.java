/*
 * Click handler for TelepedaggiSentDialog. It closes the dialog and then runs the dialog's
 * viewModelProvider callback if one is set. Both selector paths perform the same steps, so the
 * selector value does not change the outcome.
 */
package app.torledor.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener4 implements View.OnClickListener {

    public final int selector;
    public final TelepedaggiSentDialog host;

    public DismissClickListener4(TelepedaggiSentDialog telepedaggiSentDialog, int i) {
        this.selector = i;
        this.host = telepedaggiSentDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TelepedaggiSentDialog telepedaggiSentDialog = this.host;
                int i = TelepedaggiSentDialog.defaultRequestCode;
                Intrinsics.checkNotNullParameter(telepedaggiSentDialog, "this$0");
                // Dismiss comes before the callback, so the callback runs with the dialog already
                // closing. A null callback means nothing further happens.
                telepedaggiSentDialog.dismiss();
                Function0<Unit> function0 = telepedaggiSentDialog.viewModelProvider;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                TelepedaggiSentDialog telepedaggiSentDialog2 = this.host;
                int i3 = TelepedaggiSentDialog.defaultRequestCode;
                Intrinsics.checkNotNullParameter(telepedaggiSentDialog2, "this$0");
                // Same sequence as selector 0: dismiss, then invoke the callback only when it is
                // non-null.
                telepedaggiSentDialog2.dismiss();
                Function0<Unit> function02 = telepedaggiSentDialog2.viewModelProvider;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
