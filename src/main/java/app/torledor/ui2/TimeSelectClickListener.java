/*
 * Click handler for the buttons of TimePickerDialog2. Kind 0 only closes the dialog. Any other
 * kind formats the dialog's hour and minute as two-digit text, passes it to the optional selection
 * listener, and then closes the dialog.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.DialogFragment;


public final class TimeSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final TimePickerDialog2 host;

    public TimeSelectClickListener(TimePickerDialog2 timePickerDialog2, int i) {
        this.kind = i;
        this.host = timePickerDialog2;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String str2;
        switch (this.kind) {
            case 0:
                DialogFragment host = this.host;
                int defaultCode = TimePickerDialog2.defaultCode;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dismiss();
                return;
            default:
                TimePickerDialog2 host2 = this.host;
                int defaultCode2 = TimePickerDialog2.defaultCode;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                // Values below 10 get a leading zero: hour 9 and minute 5 give "09" and "05",
                // while 14 and 30 stay as they are.
                if (host2.hour < 10) {
                    StringBuilder sb = new StringBuilder();
                    sb.append('0');
                    sb.append(host2.hour);
                    str = sb.toString();
                } else {
                    str = String.valueOf(host2.hour);
                }
                if (host2.minute < 10) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append('0');
                    sb2.append(host2.minute);
                    str2 = sb2.toString();
                } else {
                    str2 = String.valueOf(host2.minute);
                }
                TimePickerDialog2.TimeSelectionListener timeSelectionListener = host2.listener;
                if (timeSelectionListener != null) {
                    // The separator has a space on each side of the colon, as in "09 : 05". With
                    // no listener the text is dropped, but the dialog still closes.
                    timeSelectionListener.onTimeSelected(str + " : " + str2);
                }
                host2.dismiss();
                return;
        }
    }
}
