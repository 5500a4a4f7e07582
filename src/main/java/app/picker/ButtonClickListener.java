/*
 * Handles clicks on the two buttons of a SettingsFragment time dialog. Kind 0 reports a cancel;
 * any other kind reports the hour and minute last stored in the fragment. Both then dismiss the
 * dialog.
 */
package app.picker;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsFragment this$0 = this.owner;
                SettingsFragment.OnTimeSelectedListener listener = this$0.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                // Dismisses the dialog even when no listener is set.
                this$0.dismiss();
                return;
            default:
                SettingsFragment this$02 = this.owner;
                SettingsFragment.OnTimeSelectedListener listener2 = this$02.listener;
                if (listener2 != null) {
                    listener2.onTimeSelected(this$02.hour, this$02.minute);
                }
                this$02.dismiss();
                return;
        }
    }

    public ButtonClickListener(SettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
