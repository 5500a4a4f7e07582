/*
 * Timer task that calls the owning fragment's onContinue when it fires, on the Timer's thread
 * rather than the UI thread.
 */
package transition;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {

    public final PaymentMethodAddedFragment owner;

    public RefreshTimerTask(PaymentMethodAddedFragment paymentMethodAddedFragment) {
        this.owner = paymentMethodAddedFragment;
    }

    @Override
    public void run() {
        this.owner.onContinue();
    }
}
