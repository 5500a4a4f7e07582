/*
 * Opens the calendar dialog from the movement-filter fragment. Both kinds run the same code: they
 * show the dialog through the activity's support fragment manager under one tag, and only when it
 * is not already added.
 */
package app.torledor.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarClickListener implements View.OnClickListener {
    /**
     * Both values lead to identical behaviour, so kind only tells the listener instances apart.
     */
    public final int kind;
    public final TelepedaggiPvCalendarDialog dialog;
    public final TelepedaggiFilterMovementFragment host;

    public CalendarClickListener(TelepedaggiPvCalendarDialog dialog, TelepedaggiFilterMovementFragment host, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TelepedaggiPvCalendarDialog dialog = this.dialog;
                TelepedaggiFilterMovementFragment this$0 = this.host;
                TelepedaggiFilterMovementFragment.Companion companion = TelepedaggiFilterMovementFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Showing a dialog instance that is already added would make the FragmentManager
                // throw, so a second tap while it is open is ignored.
                if (!dialog.isAdded()) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached at the moment of the click.
                    dialog.show(this$0.requireActivity().getSupportFragmentManager(), "TelepedaggiPVCalendarDialogFragment");
                    return;
                }
                return;
            default:
                TelepedaggiPvCalendarDialog dialog2 = this.dialog;
                TelepedaggiFilterMovementFragment this$02 = this.host;
                TelepedaggiFilterMovementFragment.Companion companion2 = TelepedaggiFilterMovementFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (!dialog2.isAdded()) {
                    dialog2.show(this$02.requireActivity().getSupportFragmentManager(), "TelepedaggiPVCalendarDialogFragment");
                    return;
                }
                return;
        }
    }
}
