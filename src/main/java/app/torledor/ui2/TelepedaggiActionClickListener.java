/*
 * One click-handler type serves several controls of the claim fragment, with the selector fixed at
 * construction. 0 requests camera permission through Dexter, plus storage write below API 29. 1
 * opens the gallery picker, 2 shows a time picker, 3 shows a calendar dialog, 4 dismisses the info
 * tooltip, and any other value shows or dismisses that tooltip depending on whether the fragment
 * is submitting. Results return through PermissionsGrantedListener, TimeSetListener and
 * CalendarDialogCallback, each built with the fragment.
 */
package app.torledor.ui2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

import app.dialog.NavigableFragment;
import kotlin.jvm.internal.Intrinsics;
import transition.Tooltip;

public final class TelepedaggiActionClickListener implements View.OnClickListener {

    /**
     * Negative values and values above 4 all fall into the default branch.
     */
    public final int selector;
    public final TelepedaggiClaimFragment host;

    public TelepedaggiActionClickListener(TelepedaggiClaimFragment telepedaggiClaimFragment, int i) {
        this.selector = i;
        this.host = telepedaggiClaimFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TelepedaggiClaimFragment this$0 = this.host;
                TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getActivity may be null if the fragment is detached, and it is passed to Dexter
                // unchanged.
                FragmentActivity activity = this$0.getActivity();
                PermissionsGrantedListener permissionsGrantedListener = new PermissionsGrantedListener(this$0);
                // From API 29 only the camera permission is requested; on older releases external
                // storage write access is requested along with it.
                if (Build.VERSION.SDK_INT >= 29) {
                    // check() starts the request and the listener gets the outcome later, so
                    // onClick returns at once.
                    Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(permissionsGrantedListener).check();
                    return;
                } else {
                    Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(permissionsGrantedListener).check();
                    return;
                }
            case 1:
                TelepedaggiClaimFragment telepedaggiClaimFragment = this.host;
                TelepedaggiClaimFragment.Companion companion2 = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(telepedaggiClaimFragment, "this$0");
                // The count passed is one more than the files already attached; with 2 files the
                // picker gets 3.
                telepedaggiClaimFragment.launchGalleryPicker(telepedaggiClaimFragment.getResourceViewModel().files.size() + 1, "Telepedaggi", true);
                return;
            case 2:
                TelepedaggiClaimFragment this$02 = this.host;
                TelepedaggiClaimFragment.Companion companion3 = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                TimePickerDialog2 timePickerDialog2 = new TimePickerDialog2();
                // The listener is set before show, so a time chosen in the dialog reaches the
                // fragment through TimeSetListener.
                timePickerDialog2.listener = new TimeSetListener(this$02);
                timePickerDialog2.show(this$02.requireActivity().getSupportFragmentManager(), "TorledorPostVenditaTimerPickerDialogFragment");
                return;
            case 3:
                TelepedaggiClaimFragment this$03 = this.host;
                TelepedaggiClaimFragment.Companion companion4 = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                TelepedaggiPvCalendarDialog newInstance = new TelepedaggiPvCalendarDialog();
                Bundle bundle = new Bundle();
                // Range selection is set to false for this dialog. CalendarDialogCallback acts
                // only on single dates in any case.
                bundle.putBoolean("RANGE_SELECTION_KEY", false);
                newInstance.setArguments(bundle);
                newInstance.listener = new CalendarDialogCallback(this$03);
                // The child fragment manager attaches the dialog to this fragment, whereas the
                // time picker above uses the activity's manager.
                newInstance.show(this$03.getChildFragmentManager(), "TelepedaggiPVCalendarDialogFragment");
                return;
            case 4:
                TelepedaggiClaimFragment telepedaggiClaimFragment2 = this.host;
                TelepedaggiClaimFragment.Companion companion5 = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(telepedaggiClaimFragment2, "this$0");
                // If launcher was never assigned, the Kotlin runtime throws
                // UninitializedPropertyAccessException naming tooltipInfo rather than a plain
                // NullPointerException.
                Tooltip tooltip = telepedaggiClaimFragment2.launcher;
                if (tooltip != null) {
                    tooltip.tooltipView.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                    throw null;
                }
            default:
                TelepedaggiClaimFragment telepedaggiClaimFragment3 = this.host;
                TelepedaggiClaimFragment.Companion companion6 = TelepedaggiClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(telepedaggiClaimFragment3, "this$0");
                // While a submission is in progress the tooltip is dismissed instead of shown, so
                // this button cannot open it during submit.
                if (!telepedaggiClaimFragment3.isSubmitting) {
                    Tooltip tooltip2 = telepedaggiClaimFragment3.launcher;
                    if (tooltip2 != null) {
                        tooltip2.show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                        throw null;
                    }
                }
                Tooltip tooltip3 = telepedaggiClaimFragment3.launcher;
                if (tooltip3 != null) {
                    tooltip3.tooltipView.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tooltipInfo");
                    throw null;
                }
        }
    }
}
