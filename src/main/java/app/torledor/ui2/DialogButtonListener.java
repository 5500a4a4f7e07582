/*
 * One click listener class for the movement menu dialog's buttons; the constructor int selects the
 * action. Ids 0, 1 and 2 call onNotaSpeseClick, onStatisticsClick and onExportClick on the
 * dialog's MenuMovementListener and then dismiss; any other id only dismisses. When no listener is
 * set, the call is skipped but the dialog is still dismissed.
 */
package app.torledor.ui2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class DialogButtonListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TelepedaggiMenuMovementDialogFragment f$0;

    public /* synthetic */ DialogButtonListener(TelepedaggiMenuMovementDialogFragment telepedaggiMenuMovementDialogFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = telepedaggiMenuMovementDialogFragment;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        // $r8$classId is fixed at construction, so each button needs its own instance built with
        // the matching id.
        int i = this.$r8$classId;
        TelepedaggiMenuMovementDialogFragment telepedaggiMenuMovementDialogFragment = this.f$0;
        switch (i) {
            case 0:
                TelepedaggiMenuMovementDialogFragment.Companion companion = TelepedaggiMenuMovementDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(telepedaggiMenuMovementDialogFragment, "this$0");
                // The listener is read at click time, so one attached after the buttons were wired
                // is still reached.
                TelepedaggiMenuMovementDialogFragment.MenuMovementListener menuMovementListener = telepedaggiMenuMovementDialogFragment.listener;
                if (menuMovementListener != null) {
                    menuMovementListener.onNotaSpeseClick();
                }
                // Dismissal runs after the callback in every case, so the callback is invoked
                // before the dialog begins closing.
                telepedaggiMenuMovementDialogFragment.dismiss();
                return;
            case 1:
                TelepedaggiMenuMovementDialogFragment.Companion companion2 = TelepedaggiMenuMovementDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(telepedaggiMenuMovementDialogFragment, "this$0");
                TelepedaggiMenuMovementDialogFragment.MenuMovementListener menuMovementListener2 = telepedaggiMenuMovementDialogFragment.listener;
                if (menuMovementListener2 != null) {
                    menuMovementListener2.onStatisticsClick();
                }
                telepedaggiMenuMovementDialogFragment.dismiss();
                return;
            case 2:
                TelepedaggiMenuMovementDialogFragment.Companion companion3 = TelepedaggiMenuMovementDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(telepedaggiMenuMovementDialogFragment, "this$0");
                TelepedaggiMenuMovementDialogFragment.MenuMovementListener menuMovementListener3 = telepedaggiMenuMovementDialogFragment.listener;
                if (menuMovementListener3 != null) {
                    menuMovementListener3.onExportClick();
                }
                telepedaggiMenuMovementDialogFragment.dismiss();
                return;
            // Any id above 2 acts as a plain close button.
            default:
                TelepedaggiMenuMovementDialogFragment.Companion companion4 = TelepedaggiMenuMovementDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(telepedaggiMenuMovementDialogFragment, "this$0");
                telepedaggiMenuMovementDialogFragment.dismiss();
                return;
        }
    }
}
