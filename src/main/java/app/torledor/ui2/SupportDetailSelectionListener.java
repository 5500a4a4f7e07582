/*
 * Reacts to choices in a support detail spinner. It stores the chosen detail in the support view
 * model and refills the province spinner with the names of that detail's request objects. It then
 * refreshes the submit button and enables the province spinner only for a real choice. The detail
 * list comes from the currently selected support type, so that type must be set first for a
 * non-zero position to pick anything.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import android.view.View;
import android.widget.AdapterView;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.SpinnerAdapter;

import app.binding.DetailFormBinding2;
import torledor.offers.SupportViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SupportDetailSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiSupportFragment fragment;

    public SupportDetailSelectionListener(TelepedaggiSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 0 selects no detail; the others map to detail position - 1
        if (position == 0) {
            ((DetailFormBinding2) this.fragment.getBinding()).provinceSpinner
                .setAdapter(new SpinnerAdapter(this.fragment.getSpinnerItems()));
            // Choosing the placeholder resets the province spinner to the fragment's base items
            // and clears the stored detail.
            this.fragment.getResourceViewModel().supportDetail = null;
        } else {
            TelepedaggiSupportFragment.Companion companion = TelepedaggiSupportFragment.Companion;
            SupportViewModel supportViewModel = this.fragment.getResourceViewModel();
            SupportViewModel supportViewModel2 = this.fragment.getResourceViewModel();
            List<TelepedaggiPVSupportDetailModel> detailList = supportViewModel2.supportType != null
                ? supportViewModel2.supportType.getDettaglioRichiesta()
                : null;
            // Example: position 3 reads detail index 2; a null support type, a null list or an
            // index past its end leaves supportDetail null.
            supportViewModel.supportDetail = detailList != null ? CollectionsKt.getOrNull(detailList, position - 1) : null;
            Spinner spinner = ((DetailFormBinding2) this.fragment.getBinding()).provinceSpinner;
            ArrayList<String> items = this.fragment.getSpinnerItems();
            SupportViewModel viewModel = this.fragment.getResourceViewModel();
            List objectNames;
            Iterable requestObjects;
            if (viewModel.supportDetail != null
                    && (requestObjects = viewModel.supportDetail.getOggettoRichiesta()) != null) {
                // The size hint falls back to 10 when the request objects are not a Collection.
                int capacity = CollectionsKt.collectionSizeOrDefault(requestObjects, 10);
                objectNames = new ArrayList(capacity);

                for (TelepedaggiPVSupportObjectModel objectModel : (Iterable<TelepedaggiPVSupportObjectModel>) requestObjects) {
                    String it = objectModel.getNomeOggetto();
                    // A null object name is shown as an empty entry, so spinner entries stay
                    // aligned with the request objects.
                    if (it == null) {
                        it = "";
                    }

                    ((ArrayList) objectNames).add(it);
                }
            } else {
                objectNames = null;
            }

            Object namesToAdd = objectNames;
            if (objectNames == null) {
                namesToAdd = EmptyList.INSTANCE;
            }

            // With no detail or no request objects nothing is appended, and the spinner is rebuilt
            // from the items as they are.
            items.addAll((Collection) namesToAdd);
            spinner.setAdapter(new SpinnerAdapter(items));
        }

        TelepedaggiSupportFragment.Companion companion1 = TelepedaggiSupportFragment.Companion;
        this.fragment.updateSubmitButton();
        ((DetailFormBinding2) this.fragment.getBinding()).provinceSpinner.setEnabled(position > 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
