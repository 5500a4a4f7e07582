/*
 * Handles three LiveData streams of the change-phone screen, chosen by caseId. Case 0 shows the
 * user's current phone, case 1 shows error events in a dialog, and any other value posts the
 * navigation event that requests a phone OTP. Each case casts a different value type, so an
 * instance must observe the stream that matches its caseId.
 */
package app.account2;

import kotlin.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.ChangePhoneBinding;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import app.dialog.NavigableFragment;
import app.dialogs.GenericErrorDialog;
import app.nav.event.NavigationEvent;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.widget.TextArea;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileObserver2 implements Observer {

    /**
     * 0 handles user data and 1 error events; any other value means an OTP request.
     */
    public final int caseId;
    public final ChangePhoneFragment owner;

    public ProfileObserver2(ChangePhoneFragment changePhoneFragment, int i) {
        this.caseId = i;
        this.owner = changePhoneFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i2 = this.caseId;
        if (i2 == 0) {
            BaseFragment baseFragment = owner;
            MobUser mobUser = (MobUser) obj;
            ChangePhoneFragment.Companion companion = ChangePhoneFragment.Companion;
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            TextArea textArea = ((ChangePhoneBinding) baseFragment.getBinding()).currentPhoneArea;
            String str;
            // A null user or a null phone is shown as an empty string.
            if (mobUser == null) {
                str = null;
            } else {
                str = mobUser.getPhone();
            }
            textArea.setValue(str == null ? "" : str);
            return;
        }
        String r1 = "getString(R.string.close_text)";
        if (i2 == 1) {
            Fragment fragment = owner;
            SingleEvent singleEvent = (SingleEvent) obj;
            ChangePhoneFragment.Companion companion2 = ChangePhoneFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Pair pair = (Pair) singleEvent.getContentIfNotHandled();
            // Only a non-null pair opens a dialog, with its first string as the title and its
            // second as the message.
            if (pair != null) {
                GenericErrorDialog.Companion companion3 = GenericErrorDialog.Companion;
                String str2 = (String) pair.getFirst();
                String str3 = (String) pair.getSecond();
                String string = fragment.getString(R.string.close_text);
                Intrinsics.checkNotNullExpressionValue(string, r1);
                GenericErrorDialog newInstance = GenericErrorDialog.Companion.newInstance$default(companion3, null, str2, str3, string, null, null, null, 112);
                // CloseDialogListener handles the dialog's buttons.
                newInstance.listener = new CloseDialogListener();
                // Shown on the child fragment manager, so the dialog belongs to this fragment.
                newInstance.show(fragment.getChildFragmentManager(), GenericErrorDialog.TAG);
            }
        } else {
            NavigableFragment navigableFragment = owner;
            // The Unit value carries no data; each emission posts one PhoneOtpRequested event.
            Unit unit = (Unit) obj;
            ChangePhoneFragment.Companion companion4 = ChangePhoneFragment.Companion;
            Intrinsics.checkNotNullParameter(navigableFragment, "this$0");
            navigableFragment.postNavEvent(NavigationEvent.PhoneOtpRequested.INSTANCE);
        }
    }
}
