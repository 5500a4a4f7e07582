/*
 * Copies each hour and minute change from a TimePicker into the owning dialog's fields. The owner
 * is a SettingsFragment or a TimePickerDialog2, chosen by the constructor used.
 */
package app.picker;

import android.widget.TimePicker;

import app.torledor.ui2.TimePickerDialog2;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {

    /**
     * 0 for SettingsFragment, 1 for TimePickerDialog2; onTimeChanged casts the owner by this
     * value.
     */
    public final int kind;

    public final Object owner;

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0:
                SettingsFragment this$0 = (SettingsFragment) this.owner;
                this$0.hour = hourOfDay;
                this$0.minute = minute;
                return;
            // Reached for kind 1, set only by the TimePickerDialog2 constructor.
            default:
                TimePickerDialog2 this$02 = (TimePickerDialog2) this.owner;
                int defaultCode = TimePickerDialog2.defaultCode;
                this$02.hour = hourOfDay;
                this$02.minute = minute;
                return;
        }
    }

    public TimeChangeListener(SettingsFragment dialog) {
        this.kind = 0;
        this.owner = dialog;
    }

    public TimeChangeListener(TimePickerDialog2 dialog) {
        this.kind = 1;
        this.owner = dialog;
    }
}
