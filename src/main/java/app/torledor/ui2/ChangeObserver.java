/*
 * Observes LiveData for DeviceFoundClaimFragment and acts on each emitted value according to the
 * type chosen at construction. Types 0 and 1 treat the value as a
 * TelepedaggiPVSegnalationRequestModel and pass it to the fragment's bindModel. Type 2 and every
 * other value treat it as a SingleEvent wrapping a MediaDocument and open that document from the
 * fragment's activity. The fragment and type are fixed for the observer's lifetime, so an instance
 * must only be registered on a source that emits the value type its branch casts to.
 */
package app.torledor.ui2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.core2.SingleEvent;
import extensions.ViewExtensions;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer {

    public final int type;
    public final DeviceFoundClaimFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // default is written before cases 0 and 1 but only runs for values other than 0, 1 and 2,
        // because Java matches case labels regardless of their order.
        switch (this.type) {
            case 2:
                DeviceFoundClaimFragment deviceFoundClaimFragment = (DeviceFoundClaimFragment) this.fragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(deviceFoundClaimFragment, "this$0");
                // When getContentIfNotHandled yields null, nothing is opened. Otherwise the
                // document is passed to openDocument with the fragment's activity.
                MediaDocument mediaDocument = (MediaDocument) singleEvent.getContentIfNotHandled();
                if (mediaDocument != null) {
                    // requireActivity throws if the fragment is not attached, so a document event
                    // must not arrive while the fragment is detached.
                    FragmentActivity requireActivity = deviceFoundClaimFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ViewExtensions.openDocument(mediaDocument, requireActivity);
                    return;
                }
                return;
            default:
                DeviceFoundClaimFragment deviceFoundClaimFragment2 = (DeviceFoundClaimFragment) this.fragment;
                SingleEvent singleEvent2 = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(deviceFoundClaimFragment2, "this$0");
                MediaDocument mediaDocument2 = (MediaDocument) singleEvent2.getContentIfNotHandled();
                if (mediaDocument2 != null) {
                    FragmentActivity requireActivity2 = deviceFoundClaimFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    ViewExtensions.openDocument(mediaDocument2, requireActivity2);
                    return;
                }
                return;
            case 0:
                DeviceFoundClaimFragment deviceFoundClaimFragment3 = (DeviceFoundClaimFragment) this.fragment;
                // The cast fails for anything but a request model, and a null emission fails the
                // check below before bindModel is reached.
                TelepedaggiPVSegnalationRequestModel telepedaggiPVSegnalationRequestModel = (TelepedaggiPVSegnalationRequestModel) obj;
                DeviceFoundClaimFragment.Companion companion3 = DeviceFoundClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(deviceFoundClaimFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(telepedaggiPVSegnalationRequestModel, "it");
                deviceFoundClaimFragment3.bindModel(telepedaggiPVSegnalationRequestModel);
                return;
            case 1:
                DeviceFoundClaimFragment deviceFoundClaimFragment4 = (DeviceFoundClaimFragment) this.fragment;
                TelepedaggiPVSegnalationRequestModel telepedaggiPVSegnalationRequestModel2 = (TelepedaggiPVSegnalationRequestModel) obj;
                DeviceFoundClaimFragment.Companion companion4 = DeviceFoundClaimFragment.Companion;
                Intrinsics.checkNotNullParameter(deviceFoundClaimFragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(telepedaggiPVSegnalationRequestModel2, "it");
                deviceFoundClaimFragment4.bindModel(telepedaggiPVSegnalationRequestModel2);
                return;
        }
    }

    public ChangeObserver(DeviceFoundClaimFragment deviceFoundClaimFragment, int i) {
        this.type = i;
        this.fragment = deviceFoundClaimFragment;
    }
}
