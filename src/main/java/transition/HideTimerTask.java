/*
 * Timer task that closes the success modal when it fires and then notifies the owner's timeout
 * listener, if any.
 */
package transition;

import java.util.TimerTask;

public final class HideTimerTask extends TimerTask {

    public final ModalGenericSuccessFragment owner;

    public HideTimerTask(ModalGenericSuccessFragment modalGenericSuccessFragment) {
        this.owner = modalGenericSuccessFragment;
    }

    @Override
    public void run() {
        // run is called on the Timer's own thread, not the UI thread.
        this.owner.dismissMenu(false, false);
        ModalGenericSuccessFragment.OnTimeoutListener onTimeoutListener = this.owner.listener;
        if (onTimeoutListener != null) {
            onTimeoutListener.onTimeout();
        }
    }
}
