package app.billing;

import androidx.lifecycle.Observer;

/**
 * Shared observers whose values are ignored; INSTANCE observes the default-address toggle.
 */
public final class ToggleObserver implements Observer {
    public static final ToggleObserver INSTANCE = new ToggleObserver(0);
    public static final ToggleObserver INSTANCE2 = new ToggleObserver(1);
    public final int type;

    public ToggleObserver(int type) {
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The result of changing the default billing address is not used.
                return;
            default:
                // The result is not used.
                return;
        }
    }
}
