/*
 * Stores the spinner's current choice in the support view model and then asks the fragment to
 * refresh its submit button. The selected item is compared with the labels of the given options.
 * The label of the matching option, or null when none matches, becomes selectedCode.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;
import java.util.List;

import torledor.offers.SupportViewModel;

public final class SpinnerSelectionListener3 implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiSupportFragment owner;
    public final List<SupportViewModel.IvaPositionOption> options;

    public SpinnerSelectionListener3(TelepedaggiSupportFragment telepedaggiSupportFragment, List<SupportViewModel.IvaPositionOption> list) {
        this.owner = telepedaggiSupportFragment;
        this.options = list;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int i, long j) {
        Object obj;
        Intrinsics.checkNotNullParameter(parent, "parent");
        SupportViewModel resourceViewModel = this.owner.getResourceViewModel();
        // A linear search that stops at the first option whose label equals the selected item;
        // with duplicate labels, the earlier option wins.
        Iterator it = this.options.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // areEqual is null-safe, so a null label matches a null selected item instead of
                // throwing.
                if (Intrinsics.areEqual(((SupportViewModel.IvaPositionOption) obj).label, parent.getSelectedItem())) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        SupportViewModel.IvaPositionOption ivaPositionOption = (SupportViewModel.IvaPositionOption) obj;
        resourceViewModel.selectedCode = ivaPositionOption != null ? ivaPositionOption.label : null;
        // Called only after selectedCode is set, so the button state reflects the new choice.
        this.owner.updateSubmitButton();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
