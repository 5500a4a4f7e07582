/*
 * Supplies a ViewPager2 with exactly two pages: position 0 shows FirstTabFragment and position 1
 * shows SecondTabFragment, each created fresh on request.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.tabs.FirstTabFragment;
import app.ui.tabs.SecondTabFragment;

public class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // Fixed count, which keeps the requested positions at 0 and 1.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                return new FirstTabFragment();
            }
            case 1: {
                return new SecondTabFragment();
            }
            // Any other position falls back to the first tab instead of throwing.
            default: {
                return new FirstTabFragment();
            }
        }
    }
}
