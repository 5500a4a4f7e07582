/*
 * Click listener whose onClick only reads a constant; its shared INSTANCE makes taps on the
 * already selected billing address row do nothing.
 */
package app.parking.ui;

import android.view.View;

public final class BillingAddressNoOpClickListener implements View.OnClickListener {

    public static final BillingAddressNoOpClickListener INSTANCE = new BillingAddressNoOpClickListener();

    @Override
    final public void onClick(View v) {
        int defaultValue = BillingAddressViewHolder.defaultValue;
    }

}
