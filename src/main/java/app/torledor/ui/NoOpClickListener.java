/*
 * A click listener that does nothing, shared through one static instance for controls that must
 * accept taps without acting.
 */
package app.torledor.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

	@Override final public void onClick(View v) {
		SerravalleConvenzioneFragment.Companion companion = SerravalleConvenzioneFragment.Companion;
	}
}
