package adapters;

import android.view.View;

/**
 * Click listener of the business offer's devices info icon (ScreenUpdateObserver kind 16): a shared
 * instance that captures nothing and does nothing, like the other no-op row listeners.
 */
public final class InfoClickListener implements View.OnClickListener {

    public static final InfoClickListener INSTANCE = new InfoClickListener();

    @Override
    public void onClick(View v) {
    }
}
