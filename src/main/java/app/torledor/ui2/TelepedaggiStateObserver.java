/*
 * Observer for IbanValidationDialog whose selector picks how a LiveData value is shown. 0 reacts
 * to a SingleEvent by showing the error view; any other value reacts to a Boolean. On TRUE it
 * records a screen view through the shared AnalyticsTracker and swaps the loading view for the
 * content. It then shows the submit button and help text only if the view model's contract detail
 * holds a device in the DA_VALIDARE state. On FALSE or null it shows the error view. Every binding
 * access is null-checked, so a call after the dialog's view is gone throws.
 */
package app.torledor.ui2;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.Iterator;

import app.analytics.AnalyticsTracker;
import app.binding.IbanValidationBinding;
import app.core2.SingleEvent;
import app.core2.BaseDialogFragment;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import kotlin.jvm.internal.Intrinsics;

public final class TelepedaggiStateObserver implements Observer {

    public final int selector;
    public final IbanValidationDialog host;

    public TelepedaggiStateObserver(IbanValidationDialog ibanValidationDialog, int i) {
        this.selector = i;
        this.host = ibanValidationDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TelepedaggiPVDeviceModel telepedaggiPVDeviceModel;
        switch (this.selector) {
            case 0:
                BaseDialogFragment baseDialogFragment = this.host;
                // The event's payload is not read; its arrival alone shows the error.
                SingleEvent singleEvent = (SingleEvent) obj;
                IbanValidationDialog.Companion companion = IbanValidationDialog.Companion;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
                ViewBinding binding = baseDialogFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((IbanValidationBinding) binding).errorView.setVisibility(0);
                return;
            default:
                IbanValidationDialog ibanValidationDialog2 = this.host;
                Boolean bool = (Boolean) obj;
                IbanValidationDialog.Companion companion2 = IbanValidationDialog.Companion;
                Intrinsics.checkNotNullParameter(ibanValidationDialog2, "this$0");
                // areEqual accepts null, so a null value takes the error branch just like FALSE.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    // lazily created shared tracker
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = new AnalyticsTracker();
                    }
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    Intrinsics.checkNotNull(analyticsTracker);
                    Context requireContext = ibanValidationDialog2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // A screen view is recorded each time TRUE arrives, so repeated TRUE values
                    // record repeated views.
                    analyticsTracker.trackScreen(requireContext, new TrackingIdProvider(ibanValidationDialog2), ibanValidationDialog2.getViewModel().getAnalyticsAccountParams());
                    ViewBinding binding2 = ibanValidationDialog2.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    ((IbanValidationBinding) binding2).contentLayout.setVisibility(0);
                    ViewBinding binding3 = ibanValidationDialog2.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    ((IbanValidationBinding) binding3).loadingView.setVisibility(8);
                    // obj2 stays null when there is no contract detail or no device list, which
                    // leads to the branch that hides the button.
                    Object obj2 = null;
                    TelepedaggiContractDetailModel telepedaggiContractDetailModel = ibanValidationDialog2.getViewModel().contractDetail;
                    if (telepedaggiContractDetailModel != null) {
                        Iterable deviceList = telepedaggiContractDetailModel.getDeviceList();
                        if (deviceList != null) {
                            Iterator it2 = deviceList.iterator();
                            // Linear search for the first device in DA_VALIDARE. When the iterator
                            // runs out, the variable is reset to null so the last device checked
                            // is not used. A list whose second and third devices are DA_VALIDARE
                            // yields the second; an empty list yields null.
                            while (true) {
                                if (!it2.hasNext()) {
                                    telepedaggiPVDeviceModel = null;
                                    break;
                                }
                                telepedaggiPVDeviceModel = (TelepedaggiPVDeviceModel) it2.next();
                                if (telepedaggiPVDeviceModel.getState() == TelepedaggiDeviceStatus.DA_VALIDARE) {
                                    break;
                                }
                            }
                            obj2 = telepedaggiPVDeviceModel;
                        }
                    }
                    TelepedaggiPVDeviceModel telepedaggiPVDeviceModel2 = (TelepedaggiPVDeviceModel) obj2;
                    // Only whether such a device exists matters here; none of its other data is
                    // used.
                    if (telepedaggiPVDeviceModel2 != null) {
                        ViewBinding binding4 = ibanValidationDialog2.getBinding();
                        Intrinsics.checkNotNull(binding4);
                        ((IbanValidationBinding) binding4).submitButton.setVisibility(0);
                        ViewBinding binding5 = ibanValidationDialog2.getBinding();
                        Intrinsics.checkNotNull(binding5);
                        ((IbanValidationBinding) binding5).helpText.setVisibility(0);
                    } else {
                        ViewBinding binding4 = ibanValidationDialog2.getBinding();
                        Intrinsics.checkNotNull(binding4);
                        ((IbanValidationBinding) binding4).submitButton.setVisibility(8);
                        ViewBinding binding5 = ibanValidationDialog2.getBinding();
                        Intrinsics.checkNotNull(binding5);
                        ((IbanValidationBinding) binding5).helpText.setVisibility(8);
                    }
                } else {
                    // Shown on FALSE or null, after which the loading view and content keep
                    // whatever visibility they already had.
                    ViewBinding binding2 = ibanValidationDialog2.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    ((IbanValidationBinding) binding2).errorView.setVisibility(0);
                }
                return;
        }
    }
}
