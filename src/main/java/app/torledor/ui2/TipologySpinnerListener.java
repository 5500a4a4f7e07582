/*
 * Reacts to a selection in the filter screen's tipology spinner. Position 0 needs no lookup; any
 * other position reads the item from the fragment's tipologyAdapter, which must be initialized by
 * then.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import it.nornevel.move.widget.SpinnerNegativeAdapter;

import java.util.Objects;

public final class TipologySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiFilterMovementFragment fragment;

    public TipologySpinnerListener(TelepedaggiFilterMovementFragment telepedaggiFilterMovementFragment) {
        this.fragment = telepedaggiFilterMovementFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i2, long j2) {
        TelepedaggiFilterMovementFragment this$0 = this.fragment;
        // Position 0 skips the adapter entirely, so it works even before the adapter is set.
        if (i2 != 0) {
            SpinnerNegativeAdapter<String> spinnerNegativeAdapter = this$0.tipologyAdapter;
            if (spinnerNegativeAdapter != null) {
                spinnerNegativeAdapter.getItem(i2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tipologyAdapter");
                throw null;
            }
        }
        TelepedaggiFilterMovementFragment.Companion companion = TelepedaggiFilterMovementFragment.Companion;
        // Throws NullPointerException if the fragment reference is null.
        Objects.requireNonNull(this$0);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
