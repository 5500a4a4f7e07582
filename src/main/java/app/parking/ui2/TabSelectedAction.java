package app.parking.ui2;

import app.binding.ParkingDetailBinding;
import checks.Intrinsics;
import functions.Function1;
import app.collections.Lambda;
import tabs.RawTabLayout;
import types.Unit;
import app.parking3.SelectedTabViewModel;

/**
 * Runs when a tab is picked: stores the position in the shared view model and moves the pager to
 * match.
 */
public final class TabSelectedAction extends Lambda implements Function1 {
    public final ParkingDetailFragment2 owner;

    public TabSelectedAction(ParkingDetailFragment2 owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        RawTabLayout.RawTab it = (RawTabLayout.RawTab) o;
        Intrinsics.checkNotNullParameter(it, "tab");
        ((SelectedTabViewModel) owner.paymentViewModel.getValue()).getSelectedTab().setValue(it.position);
        ParkingDetailFragment2 flowObserver = owner;
        ((ParkingDetailBinding) flowObserver.getBinding()).viewPager.setCurrentItem(it.position);
        return Unit.INSTANCE;
    }
}
