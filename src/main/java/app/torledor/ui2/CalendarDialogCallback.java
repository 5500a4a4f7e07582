/*
 * Receives single-date picks from the calendar dialog for the claim fragment, writes the string
 * into the date field, and re-evaluates the submit button. Range picks are null-checked and
 * otherwise ignored.
 */
package app.torledor.ui2;

import app.binding.ClaimsReplaceDeviceBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDialogCallback implements TelepedaggiPvCalendarDialog.CalendarListener {

    public final TelepedaggiClaimFragment fragment;

    public CalendarDialogCallback(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        this.fragment = telepedaggiClaimFragment;
    }

    @Override
    public void onDateSelected(String str) {
        ((ClaimsReplaceDeviceBinding) this.fragment.getBinding()).dateField.setText(str);
        // This runs after setText, so the submit check already sees the new date.
        this.fragment.updateSubmitButton();
    }

    @Override
    public void onRangeSelected(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "startDate");
        Intrinsics.checkNotNullParameter(str2, "endDate");
    }
}
