/*
 * Click listener whose onClick only reads a constant; its shared INSTANCE makes taps on the
 * already selected vehicle row do nothing.
 */
package app.parking.ui;

import android.view.View;

public final class VehicleNoOpClickListener implements View.OnClickListener {

    public static final VehicleNoOpClickListener INSTANCE = new VehicleNoOpClickListener();

    @Override
    final public void onClick(View v) {
        int defaultValue = VehicleViewHolder.defaultValue;
    }

}
