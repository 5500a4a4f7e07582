/*
 * One listener class serves several buttons of a NotLoggedViewHolder. An integer code chosen at
 * construction selects which callback method a click calls.
 */
package app.click;

import android.view.View;

public final class ParkingActionClickListener implements View.OnClickListener {

    public final int action;
    public final NotLoggedViewHolder presenter;

    @Override
    public final void onClick(View view) {
        // Codes 1 and 3 both call onRestart. Code 2 and any other unlisted code, for example 7,
        // call onRefresh.
        switch (this.action) {
            // Code 0 is the only one that calls onStop.
            case 0:
                final NotLoggedViewHolder presenter = this.presenter;
                presenter.callback.onStop();
                return;
            case 1:
                final NotLoggedViewHolder presenter2 = this.presenter;
                presenter2.callback.onRestart();
                return;
            case 2:
                final NotLoggedViewHolder presenter3 = this.presenter;
                presenter3.callback.onRefresh();
                return;
            case 3:
                final NotLoggedViewHolder presenter4 = this.presenter;
                presenter4.callback.onRestart();
                return;
            default:
                final NotLoggedViewHolder presenter5 = this.presenter;
                presenter5.callback.onRefresh();
                return;
    }
    }

    public ParkingActionClickListener(NotLoggedViewHolder presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }
}
