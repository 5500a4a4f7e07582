/*
 * Reacts to the change-phone fragment's LiveData streams, with caseId choosing the reaction. Case
 * 0 turns error events into a closable error dialog, and case 1 clears the OTP input when a new
 * code is generated. Case 2 treats a finished change as a cue to drop the cached user and fetch it
 * again. That fetch is observed by a new instance with caseId 3, which records a screen view and
 * shows a success dialog naming the user; when it times out, the app returns to the account
 * screen.
 */
package app.account2;

import timber.log.Timber;

import kotlin.Pair;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.binding.ChangeMobileBinding;
import app.core2.BaseFragment;
import app.core2.PhoneValidator;
import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialog;
import extensions.ViewExtensions;
import app.user.UserRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import transition.ModalGenericSuccessFragment;

import java.util.Objects;

public final class FragmentObserver implements Observer {

    /**
     * 0 handles error events, 1 a generated OTP and 2 a finished change; any other value handles
     * the fetched user.
     */
    public final int caseId;
    public final ChangeMobileFragment fragment;

    public FragmentObserver(ChangeMobileFragment changeMobileFragment, int i) {
        this.caseId = i;
        this.fragment = changeMobileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (caseId) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    SingleEvent singleEvent = (SingleEvent) obj;
                    ChangeMobileFragment.Companion companion = ChangeMobileFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Pair pair = (Pair) singleEvent.getContentIfNotHandled();
                    // Only a non-null pair opens a dialog, with its first string as the title and
                    // its second as the message.
                    if (pair != null) {
                        GenericErrorDialog.Companion dialogCompanion = GenericErrorDialog.Companion;
                        String title = (String) pair.getFirst();
                        String message = (String) pair.getSecond();
                        String string = fragment.getString(R.string.close_text);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.close_text)");
                        GenericErrorDialog dialog = GenericErrorDialog.Companion.newInstance$default(dialogCompanion, null, title, message, string, null, null, null, 112);
                        dialog.listener = new DismissListener();
                        // Shown on the child fragment manager, so the dialog belongs to this
                        // fragment and not to the activity.
                        dialog.show(fragment.getChildFragmentManager(), GenericErrorDialog.TAG);
                    }
                    return;
                }
            case 1:
                {
                    BaseFragment fragment = this.fragment;
                    Unit unit = (Unit) obj;
                    ChangeMobileFragment.Companion companion = ChangeMobileFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ((ChangeMobileBinding) fragment.getBinding()).otp.clearOTP();
                    String message = ChangeMobileFragment.TAG + ", otp generated";
                    Object[] args = new Object[0];
                    Timber.d(message, args);
                    return;
                }
            case 2:
                {
                    ChangeMobileFragment fragment = this.fragment;
                    // The Boolean is never read, so any emission starts the refresh.
                    Boolean result = (Boolean) obj;
                    ChangeMobileFragment.Companion companion = ChangeMobileFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    AndroidViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    UserRepository userRepository = UserRepository.INSTANCE;
                    // The cache is cleared before the fetch, so the order of these two calls
                    // matters if fetchMobUser reads from that cache.
                    UserRepository.clearCache();
                    Application application = viewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // Observing with the view lifecycle stops delivery once the view is destroyed;
                    // the fetched user arrives in the default branch.
                    ViewExtensions.toLiveData(UserRepository.fetchMobUser(application), fragment).observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment, 3));
                    return;
                }
            default:
                {
                    ChangeMobileFragment fragment = this.fragment;
                    MobUser user = (MobUser) obj;
                    ChangeMobileFragment.Companion companion = ChangeMobileFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Creates the shared tracker on first use; later calls reuse
                    // AnalyticsTracker.instance.
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ChangeMobileScreen screen = new ChangeMobileScreen();
                    String name = null;
                    tracker.trackView(context, screen, null);
                    ModalGenericSuccessFragment.Companion successCompanion = ModalGenericSuccessFragment.Companion;
                    String string = fragment.getString(R.string.phone_changed_main_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_changed_main_message)");
                    // A null user or null name becomes an empty string before formatting.
                    if (user != null) {
                        name = user.getName();
                    }
                    // Each %s in the message is replaced, case-sensitively, by the formatted name,
                    // e.g. "Done, %s" with formatted name N gives "Done, N".
                    ModalGenericSuccessFragment dialog = successCompanion.newInstance(
                            StringsKt.replace(string, "%s", PhoneValidator.formatName(name == null ? "" : name), false),
                            null, R.drawable.ic_assets_icon_xl_okay_negative, fragment.getString(R.string.continue_text));
                    // On timeout, ChangeUsernameDialogCallback pops back to the entry tagged
                    // AccountFragment.TAG.
                    dialog.listener = new ChangeUsernameDialogCallback(fragment);
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    ModalGenericSuccessFragment.Companion successCompanion2 = ModalGenericSuccessFragment.Companion;
                    // Unlike the error dialog, this dialog goes on the activity's fragment
                    // manager.
                    dialog.show(supportFragmentManager, ModalGenericSuccessFragment.TAG);
                    return;
                }
        }
    }
}
