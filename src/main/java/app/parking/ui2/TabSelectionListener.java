package app.parking.ui2;

import app.binding.ParkingTabBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * TabSelectionListener
 *
 * Tab selection listener for parking tabs.
 * Syncs tab selection with ViewPager and view model.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final ParkingTabFragment fragment;

    public TabSelectionListener(ParkingTabFragment instance) {
        fragment = instance;
    }

    /**
     * A null tab falls back to position 0, keeping the view model and the ViewPager on the same
     * page.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The view model is updated before the pager so observers of the selected tab see the new
        // value first.
        fragment.getViewModel().getSelectedTab().setValue(tab == null ? 0 : tab.getPosition());
        ((ParkingTabBinding) fragment.getBinding()).viewPager.setCurrentItem(tab != null ? tab.getPosition() : 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // No implementation needed
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // No implementation needed
    }

}
