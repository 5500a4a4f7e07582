/*
 * Builds ViewPager2 pages in one of two modes, fixed by the constructor used. With a Parking it
 * makes three tabs, hours, rates and services, and each one receives the same parking in a Bundle
 * under "KEY_BUNDLE_PARCHEGGIO". With a list of billing addresses it makes one
 * BillingAddressWidgetItemFragment per address, passing that address under its own key. Every
 * createFragment call returns a new fragment.
 */
package app.parking.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.billing.BillingAddressWidgetItemFragment;

import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.parking.model.Parking;

import java.util.List;

import app.parking.ui2.ParkingHoursFragment;
import app.parking.ui2.ParkingServicesFragment;
import app.parking.ui2.ParkingRatesFragment;

public final class TabFragmentAdapter extends FragmentStateAdapter {

    /**
     * 0 for the parking tabs, 1 for billing address pages; both methods below switch on it.
     */
    public final int pageType;
    @NonNull
    public final Object data;
    
    public TabFragmentAdapter(Fragment fragment, @NonNull Parking parcheggio) {
        super(fragment);
        pageType = 0;
        data = parcheggio;
    }

    public TabFragmentAdapter(Fragment fragment, @NonNull List<? extends BillingAddress> indirizzi) {
        super(fragment);
        pageType = 1;
        data = indirizzi;
    }

    @Override
    public int getItemCount() {
        switch (pageType) {
            case 0:
                return 3;
            default:
                return ((List<?>) data).size();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (pageType) {
            case 0:
                @NonNull final Parking parcheggio = (Parking) data;
                Fragment fragment;
                switch (position) {
                    case 0:
                        Intrinsics.checkNotNullParameter(parcheggio, "parcheggio");
                        Bundle args = new Bundle();
                        fragment = new ParkingHoursFragment();
                        // Parking must be Parcelable for this call, and all three tabs read the
                        // same key.
                        args.putParcelable("KEY_BUNDLE_PARCHEGGIO", parcheggio);
                        fragment.setArguments(args);
                        return fragment;
                    case 1:
                        Intrinsics.checkNotNullParameter(parcheggio, "parcheggio");
                        Bundle args2 = new Bundle();
                        fragment = new ParkingRatesFragment();
                        args2.putParcelable("KEY_BUNDLE_PARCHEGGIO", parcheggio);
                        fragment.setArguments(args2);
                        return fragment;
                    case 2:
                        Intrinsics.checkNotNullParameter(parcheggio, "parcheggio");
                        Bundle args3 = new Bundle();
                        fragment = new ParkingServicesFragment();
                        args3.putParcelable("KEY_BUNDLE_PARCHEGGIO", parcheggio);
                        fragment.setArguments(args3);
                        return fragment;
                    // Not reachable while getItemCount returns 3 for this mode; an empty Fragment
                    // is returned as a fallback.
                    default:
                        fragment = new Fragment();
                }
                return fragment;
            default:
                // The position indexes the address list directly, so it must be below the list's
                // size.
                BillingAddress item = ((List<? extends BillingAddress>) data).get(position);
                Intrinsics.checkNotNullParameter(item, "item");
                final Bundle args = new Bundle();
                args.putParcelable("BillingAddressWidgetItemFragmentBUNDLE_KEY_ITEM_PAGE", item);
                final Fragment billingFragment = new BillingAddressWidgetItemFragment();
                billingFragment.setArguments(args);
                return billingFragment;
        }
    }

}
