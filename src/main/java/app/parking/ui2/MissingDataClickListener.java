/*
 * Click handler on the structured parking detail screen that chooses between completing missing
 * mandatory data and starting payment. A non-empty missingData list sends the user into the
 * mandatory-data flow with the PARCHEGGI_STRUTTURA origin; otherwise payment starts only when
 * proceed is true.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.nav.event.MissingMandatoryDataFlowNavEventData;

import app.nav.event.NavigationEvent;

import flow.OriginFlow;

import java.util.List;


public final  class MissingDataClickListener implements View.OnClickListener {

    public final List missingData;

    public final ParkingDetailFragment2 fragment;

    /**
     * When false, a click with an empty missingData list does nothing.
     */
    public final boolean proceed;

    public MissingDataClickListener(List list, ParkingDetailFragment2 parkingDetailFragment2, boolean proceed) {
        this.missingData = list;
        this.fragment = parkingDetailFragment2;
        this.proceed = proceed;
    }

    @Override
    public final void onClick(View view) {
        List list = this.missingData;
        ParkingDetailFragment2 parkingDetailFragment2 = this.fragment;
        boolean proceed = this.proceed;
        int defaultIndex = ParkingDetailFragment2.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(list, "$missingData");
        Intrinsics.checkNotNullParameter(parkingDetailFragment2, "this$0");
        // An empty list means nothing is missing, so only the payment path below can run.
        if (!list.isEmpty()) {
            parkingDetailFragment2.navigate(new NavigationEvent.StartMandatoryDataFlowFromParcheggiStrutturaDetail(new MissingMandatoryDataFlowNavEventData(OriginFlow.PARCHEGGI_STRUTTURA, true, list)));
        } else {
            if (!proceed) {
                return;
            }
            // The pending flag is set before launchPendingPayment is called, so it is already true
            // while that method runs.
            parkingDetailFragment2.paymentPending = true;
            parkingDetailFragment2.launchPendingPayment();
        }
    }
}
