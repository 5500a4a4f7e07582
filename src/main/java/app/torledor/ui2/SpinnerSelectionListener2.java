/*
 * Copies the VAT-position option chosen in the spinner into the support view model as
 * selectedCode, then refreshes the submit button. The option is found by comparing each option's
 * value with the selected item, not by position.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import torledor.offers.SupportViewModel;

import java.util.Iterator;
import java.util.List;

public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiSupportFragment owner;
    public final List<SupportViewModel.IvaPositionOption> items;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long j) {
        // The position and id arguments are ignored; the match is made on the selected item alone.
        Intrinsics.checkNotNullParameter(parent, "parent");
        TelepedaggiSupportFragment.Companion companion = TelepedaggiSupportFragment.Companion;
        SupportViewModel resourceViewModel = this.owner.getResourceViewModel();
        Iterator<SupportViewModel.IvaPositionOption> it = this.items.iterator();
        Object match;
        // first option whose value equals the selected item
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(((SupportViewModel.IvaPositionOption) match).value, parent.getSelectedItem())) {
                break;
            }
        }
        SupportViewModel.IvaPositionOption ivaPositionOption = (SupportViewModel.IvaPositionOption) match;
        String selectedCode = null;
        if (ivaPositionOption != null) {
            selectedCode = ivaPositionOption.value;
        }
        // A selection with no match sets selectedCode to null instead of keeping the previous
        // code.
        resourceViewModel.selectedCode = selectedCode;
        this.owner.updateSubmitButton();
    }

    public SpinnerSelectionListener2(TelepedaggiSupportFragment telepedaggiSupportFragment, List<SupportViewModel.IvaPositionOption> list) {
        this.owner = telepedaggiSupportFragment;
        this.items = list;
    }
}
