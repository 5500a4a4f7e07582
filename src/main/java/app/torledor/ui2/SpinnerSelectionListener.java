/*
 * A spinner listener for the claim fragment. Every item selection calls updateSubmitButton, while
 * position, id and views are ignored, and losing the selection changes nothing.
 */
package app.torledor.ui2;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiClaimFragment owner;

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

    public SpinnerSelectionListener(TelepedaggiClaimFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        this.owner.updateSubmitButton();
    }
}
