/*
 * Routes a click on the mail dialog (TalloncinoDialogFragment) to one of two actions, chosen by
 * the integer given at construction. Mode 0 reads the email field from the dialog's binding, puts
 * it in a BluLinesSendTalloncinoRequest and sends it with the template id from FeatureFlags. The
 * response is observed through a LiveDataObserver tied to the dialog's view lifecycle. Any other
 * mode dismisses the dialog.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.EldaZa.us.mobility.network.model.BluLinesSendTalloncinoRequest;

import java.util.Objects;

import app.binding.LayoutTalloncinoDialogBinding;
import app.parking3.AppViewModel;
import app.dispatch.BluLinesRepository;
import app.repository.BookingParkingRepository;
import app.dialog.LiveDataObserver;
import app.dialog.NavigableFragment;
import extensions.ViewExtensions;
import app.config.FeatureFlags;
import it.nornevel.move.core.BaseActivity;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.DialogFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 sends the mail and every other value dismisses the dialog.
     */
    public final int switching_field;
    public final TalloncinoDialogFragment fragment;

    public ActionClickListener(TalloncinoDialogFragment talloncinoDialogFragment, int i) {
        this.switching_field = i;
        this.fragment = talloncinoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                TalloncinoDialogFragment this$0 = this.fragment;
                TalloncinoDialogFragment.Companion companion = TalloncinoDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity activity = this$0.getActivity();
                // If the fragment is not attached to an activity, the click does nothing.
                if (activity != null) {
                    AppViewModel appViewModel = this$0.getViewModel();
                    NavigableFragment navigableFragment = null;
                    // The navigable fragment is looked up only when the activity is a
                    // BaseActivity. Otherwise null is handed to toLiveData.
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        navigableFragment = baseActivity.getNavigableFragment();
                    }
                    ViewBinding binding = this$0.binding;
                    // The dialog's view binding must still exist when the button is tapped, or
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(binding);
                    // The address is sent as typed. No trimming or validation happens on this
                    // path.
                    String mail = String.valueOf(((LayoutTalloncinoDialogBinding) binding).emailTextField.getText());
                    Objects.requireNonNull(appViewModel);
                    BluLinesRepository bluLinesRepository = BluLinesRepository.INSTANCE;
                    FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                    String templateId = FeatureFlags.templateId;
                    Intrinsics.checkNotNullParameter(templateId, "idTemplate");
                    BluLinesSendTalloncinoRequest request = new BluLinesSendTalloncinoRequest();
                    request.setMail(mail);
                    BookingParkingRepository client = BluLinesRepository.api;
                    Objects.requireNonNull(client);
                    // Observing with the view lifecycle owner means the LiveDataObserver stops
                    // getting results once the dialog's view is destroyed.
                    ViewExtensions.toLiveData(client.api.sendBluLinesTicketMail(templateId, request), navigableFragment).observe(this$0.getViewLifecycleOwner(), new LiveDataObserver(this$0));
                    return;
                }
                return;
            default:
                DialogFragment this$02 = this.fragment;
                TalloncinoDialogFragment.Companion companion2 = TalloncinoDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Every mode other than 0 closes the dialog without sending anything.
                this$02.dismiss();
                return;
        }
    }
}
