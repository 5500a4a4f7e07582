/*
 * Routes clicks from the device-found claim fragment to one of two actions, chosen by kind. Kind 0
 * opens a FoundDeviceDialogFragment whose listener is that fragment. Any other kind turns on
 * tracking in the fragment's state view model and then opens the monitoring screen. Both branches
 * act on the one fragment passed at construction.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentManager;


public final class ClickHandler implements View.OnClickListener {

    /**
     * Fixed at construction. Only 0 is treated specially, so 1, 2 or any other value takes the
     * tracking branch.
     */
    public final int kind;
    public final DeviceFoundClaimFragment this$0;

    public ClickHandler(DeviceFoundClaimFragment deviceFoundClaimFragment, int i) {
        this.kind = i;
        this.this$0 = deviceFoundClaimFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DeviceFoundClaimFragment.Companion companion = DeviceFoundClaimFragment.Companion;
                DeviceFoundClaimFragment this$0 = this.this$0;
                // Throws NullPointerException before anything is shown if the handler was built
                // with a null fragment.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FoundDeviceDialogFragment.Companion dialogCompanion = FoundDeviceDialogFragment.Companion;
                FoundDeviceDialogFragment dialogFragment = new FoundDeviceDialogFragment();
                // Set before show, so the dialog already has its listener by the time it is
                // displayed.
                dialogFragment.listener = this$0;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                FragmentManager supportFragmentManager = this$0.requireActivity().getSupportFragmentManager();
                FoundDeviceDialogFragment.Companion tagCompanion = FoundDeviceDialogFragment.Companion;
                dialogFragment.show(supportFragmentManager, FoundDeviceDialogFragment.TAG);
                return;
            }
            case 1: {
                DeviceFoundClaimFragment.Companion companion = DeviceFoundClaimFragment.Companion;
                DeviceFoundClaimFragment this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is set before navigating, so it is already true when openScreen runs.
                this$0.getStateViewModel().trackingEnabled = true;
                LanroTorMonitoringFragment.Companion monitoringCompanion = LanroTorMonitoringFragment.Companion;
                LanroTorMonitoringFragment.Companion tagCompanion = LanroTorMonitoringFragment.Companion;
                this$0.openScreen(LanroTorMonitoringFragment.TAG);
                return;
            }
            // Same steps as kind 1.
            default: {
                DeviceFoundClaimFragment.Companion companion = DeviceFoundClaimFragment.Companion;
                DeviceFoundClaimFragment this$0 = this.this$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getStateViewModel().trackingEnabled = true;
                LanroTorMonitoringFragment.Companion monitoringCompanion = LanroTorMonitoringFragment.Companion;
                LanroTorMonitoringFragment.Companion tagCompanion = LanroTorMonitoringFragment.Companion;
                this$0.openScreen(LanroTorMonitoringFragment.TAG);
                return;
            }
        }
    }
}
