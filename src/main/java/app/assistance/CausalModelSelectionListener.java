/*
 * Reacts to a spinner selection by passing the chosen CausalModel to the fragment's view model and
 * storing the selection's text as the fragment's contact reason.
 */
package app.assistance;

import android.view.View;
import android.widget.AdapterView;

import app.assistance2.AssistanceViewModel;
import it.nornevel.move.core.assistance.model.CausalModel;

public final class CausalModelSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AssistanceFragment fragment;

    public CausalModelSelectionListener(final AssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(final AdapterView adapterView, final View view, final int position, final long id) {
        AssistanceViewModel viewModel = fragment.getViewModel();
        Object noItem = null;
        Object selectedItem = adapterView == null ? null : adapterView.getSelectedItem();
        // A selection that is not a CausalModel, or no selection at all, is passed on as null.
        viewModel.updateCausalModel(selectedItem instanceof CausalModel ? (CausalModel) selectedItem : null);
        // Because noItem is typed Object, String.valueOf turns a missing adapter view into the
        // text "null" rather than a null reference.
        fragment.contactReason = String.valueOf(adapterView != null ? adapterView.getSelectedItem() : noItem);
    }

    /**
     * Clearing the selection leaves the view model and the contact reason as they were.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
