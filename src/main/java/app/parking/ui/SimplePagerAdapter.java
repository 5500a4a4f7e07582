/*
 * Supplies two pages to a fragment-hosted ViewPager2: position 0 is a StrisceBluMapFragment and
 * position 1 a ParkingMapFragment. Each call creates a new instance. Any other position falls back
 * to StrisceBluMapFragment, though getItemCount limits positions to 0 and 1.
 */
package app.parking.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.parking.ui2.StrisceBluMapFragment;
import app.parking.ui2.ParkingMapFragment;

public final class SimplePagerAdapter extends FragmentStateAdapter {

    public SimplePagerAdapter(Fragment fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new StrisceBluMapFragment();
            case 1:
                return new ParkingMapFragment();
        }
        return new StrisceBluMapFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
