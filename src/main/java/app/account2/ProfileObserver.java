/*
 * Observer for ChangeEmailFragment with three modes chosen by the type code. Mode 0 shows the
 * current profile e-mail in oldEmailArea. Mode 1 turns a one-shot pair of strings into a
 * GenericErrorDialog with a close button. Any other mode reacts to a completed change by logging
 * an analytics view and opening a success modal, at most once per fragment because of
 * isPendingChange.
 */
package app.account2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.user.UserRepository;
import transition.ModalGenericSuccessFragment;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.widget.TextArea;
import app.dialogs.GenericErrorDialog;
import app.binding.ChangeEmailBinding;
import app.core2.PhoneValidator;
import app.core2.SingleEvent;

import java.util.Objects;

public final class ProfileObserver implements Observer {
    /**
     * 0 for the user, 1 for error events, any other value for the completion signal.
     */
    public final int type;

    public final ChangeEmailFragment owner;

    public ProfileObserver(ChangeEmailFragment changeEmailFragment, int i10) {
        this.type = i10;
        this.owner = changeEmailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChangeEmailFragment changeEmailFragment = this.owner;
        String email = null;
        String str2 = "";
        switch (this.type) {
            case 0:
                MobUser user = (MobUser) obj;
                ChangeEmailFragment.Companion companion = ChangeEmailFragment.companion;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                TextArea textArea = ((ChangeEmailBinding) changeEmailFragment.getBinding()).oldEmailArea;
                if (user != null) {
                    email = user.getEmail();
                }
                // A null user or a null e-mail both show as an empty string.
                if (email != null) {
                    str2 = email;
                }
                textArea.setValue(str2);
                return;
            case 1:
                Fragment fragment2 = changeEmailFragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The event itself is dereferenced without a check, so mode 1 needs a non-null
                // SingleEvent; only a null content skips the dialog.
                Pair pair = (Pair) singleEvent.getContentIfNotHandled();
                if (pair != null) {
                    GenericErrorDialog.Companion companion3 = GenericErrorDialog.Companion;
                    // The pair's first and second strings go to newInstance as the two texts after
                    // the leading null, with the close text as the button label.
                    String str3 = (String) pair.getFirst();
                    String str4 = (String) pair.getSecond();
                    String string = fragment2.getString(R.string.close_text);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.close_text)");
                    GenericErrorDialog genericErrorDialogNewInstance = GenericErrorDialog.Companion.newInstance(companion3, null, str3, str4, string, null, null, null, 112);
                    // DismissDialogListener closes the dialog on either button.
                    genericErrorDialogNewInstance.listener = new DismissDialogListener();
                    // Shown in the child fragment manager, so the dialog belongs to this fragment.
                    genericErrorDialogNewInstance.show(fragment2.getChildFragmentManager(), GenericErrorDialog.TAG);
                }
                return;
            default:
                ChangeEmailFragment fragment3 = changeEmailFragment;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // The emitted Unit carries no data; the user's name is taken from
                // UserRepository.mobUser instead.
                Objects.requireNonNull(fragment3.getViewModel());
                UserRepository instance = UserRepository.INSTANCE;
                MobUser mobUser = UserRepository.mobUser;
                // isPendingChange is set once the modal is shown, so repeated emissions on the
                // same fragment show it only once.
                if (!fragment3.isPendingChange) {
                    // AnalyticsTracker is created lazily on first use and kept in its static
                    // instance field.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analyticsTracker);
                    Context requireContext = fragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    analyticsTracker.trackView(requireContext, new ChangeUsernameScreen(), null);
                    ModalGenericSuccessFragment.Companion successModalCompanion = ModalGenericSuccessFragment.Companion;
                    String string2 = fragment3.getString(R.string.email_changed_main_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.email_changed_main_message)");
                    String name = mobUser.getName();
                    if (name == null) {
                        name = "";
                    }
                    // Kotlin's replace swaps every "%s" in the message, case-sensitively, for the
                    // capitalized name, or for capitalize applied to "" when the name is null.
                    ModalGenericSuccessFragment modalGenericSuccessFragmentNewInstance = successModalCompanion.newInstance(StringsKt.replace(string2, "%s", PhoneValidator.capitalize(name), false), fragment3.getString(R.string.complete_change_email_message), R.drawable.ic_assets_icon_xl_okay_negative, fragment3.getString(R.string.go_to_personal_data));
                    // The fragment itself receives the modal's callbacks.
                    modalGenericSuccessFragmentNewInstance.listener = fragment3;
                    // The modal goes to the activity's fragment manager rather than the child one
                    // used for error dialogs.
                    FragmentManager supportFragmentManager = fragment3.requireActivity().getSupportFragmentManager();
                    modalGenericSuccessFragmentNewInstance.show(supportFragmentManager, ModalGenericSuccessFragment.TAG);
                    fragment3.isPendingChange = true;
                }
                return;
        }
    }
}
