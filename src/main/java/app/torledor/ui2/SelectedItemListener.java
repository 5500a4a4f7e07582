/*
 * Stores the text chosen in a spinner as the mandate view model's ticket number and then refreshes
 * the confirm state. The button update reuses the fragment's current ibanValid value, so picking
 * an item never changes validity by itself.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import torledor.offers.MandateViewModel;

import java.util.List;

public final class SelectedItemListener implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiPromiscuoFragment fragment;
    /**
     * Labels in spinner order; may be null, in which case every selection stores null.
     */
    public final List<String> items;

    public SelectedItemListener(TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment, List<String> list) {
        this.fragment = telepedaggiPromiscuoFragment;
        this.items = list;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int i2, long j2) {
        // A null parent throws before any state changes.
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        TelepedaggiPromiscuoFragment this$0 = this.fragment;
        MandateViewModel mandateViewModel = this$0.getBankViewModel();
        List<String> list = this.items;
        // getOrNull gives null for a position outside the list: with ["A", "B"], position 1 stores
        // "B" and position 5 stores null.
        mandateViewModel.ticketNumber = list == null ? null : CollectionsKt.getOrNull(list, i2);
        TelepedaggiPromiscuoFragment this$02 = this.fragment;
        // Called after the ticket number is set, so the fragment sees the new selection when it
        // recomputes the button.
        TelepedaggiPromiscuoFragment.setConfirmEnabled(this$02, this$02.ibanValid);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
