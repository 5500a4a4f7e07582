/*
 * One-argument Kotlin function run with a selected tab. It records the tab's position in the
 * payment view model and moves the view pager to the same page.
 */
package app.parking.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.binding.ParkingDetailBinding;
import com.google.android.material.tabs.TabLayout;
import app.parking3.SelectedTabViewModel;

public final class TabSelectedAction extends Lambda<Unit> implements Function1<TabLayout.Tab, Unit> {
    public final ParkingDetailFragment2 owner;

    public TabSelectedAction(ParkingDetailFragment2 owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(TabLayout.Tab it) {
        Intrinsics.checkNotNullParameter(it, "tab");
        // The stored value and the pager page use the same zero-based tab position, so the second
        // tab gives 1 for both.
        owner.getPaymentViewModel().getSelectedTab().setValue(it.getPosition());
        ParkingDetailFragment2 flowObserver = owner;
        ((ParkingDetailBinding) flowObserver.getBinding()).viewPager.setCurrentItem(it.getPosition());
        return Unit.INSTANCE;
    }
}
