package app.billing;

import androidx.lifecycle.Observer;

/**
 * Two shared instances, INSTANCE with type 0 and INSTANCE2 with type 1; both ignore the value.
 */
public final class TelepedaggiOtpObserver implements Observer {
    public static final TelepedaggiOtpObserver INSTANCE = new TelepedaggiOtpObserver(0);
    public static final TelepedaggiOtpObserver INSTANCE2 = new TelepedaggiOtpObserver(1);
    public final int type;

    /**
     * Any type other than 0 takes the default branch.
     */
    public TelepedaggiOtpObserver(int type) {
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The result of deleting a billing address is not used.
                return;
            default:
                // The OTP attempt result is not used.
                return;
        }
    }
}
