/*
 * Item-selected listener that keeps the view model's chosen support type and the dependent
 * spinners in step with the selected position. Position 0 counts as no choice: both spinners go
 * back to the default options and the type is cleared. Any other position picks the matching
 * request type, resets the province spinner, and fills typeSpinner with the default options plus
 * that type's detail names. A flag on the fragment lets the first selection skip this rebuilding.
 */
package app.torledor.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import android.view.View;
import android.widget.AdapterView;

import app.binding.DetailFormBinding2;
import app.fragments.factory.SpinnerBinder;
import torledor.offers.SupportViewModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportTypelModel;
import it.nornevel.move.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SupportTypeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiSupportFragment fragment;

    public SupportTypeSelectionListener(final TelepedaggiSupportFragment telepedaggiSupportFragment) {
        fragment = telepedaggiSupportFragment;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // While enabledOnStart is true, the selection only updates enablement and the submit
        // button. The flag is cleared below, so only the first call after it was set is skipped.
        if (!fragment.enabledOnStart) {
            if (position == 0) {
                final DetailFormBinding2 detailFormBinding = (DetailFormBinding2) fragment.getBinding();
                final SpinnerAdapter spinnerAdapter = new SpinnerAdapter(fragment.defaultOptions());
                detailFormBinding.typeSpinner.setAdapter(spinnerAdapter);
                final DetailFormBinding2 detailFormBinding2 = (DetailFormBinding2) fragment.getBinding();
                final SpinnerAdapter spinnerAdapter2 = new SpinnerAdapter(fragment.defaultOptions());
                detailFormBinding2.provinceSpinner.setAdapter(spinnerAdapter2);
                // Clearing supportType, together with disabling typeSpinner below, marks the form
                // as having no type chosen.
                fragment.getResourceViewModel().supportType = null;
            } else {
                final SupportViewModel resourceViewModel = fragment.getResourceViewModel();
                final List<TelepedaggiPVSupportTypelModel> tipoRichiesta = fragment.getResourceViewModel().parameters.getTipoRichiesta();
                final TelepedaggiPVSupportTypelModel selectedType;
                if (tipoRichiesta == null) {
                    selectedType = null;
                } else {
                    // The list is offset by one because position 0 is the placeholder. Position 3
                    // selects index 2, and a position past the list's end yields null instead of
                    // throwing.
                    selectedType = CollectionsKt.getOrNull(tipoRichiesta, position - 1);
                }
                resourceViewModel.supportType = selectedType;
                final DetailFormBinding2 detailFormBinding3 = (DetailFormBinding2) fragment.getBinding();
                final SpinnerAdapter spinnerAdapter3 = new SpinnerAdapter(fragment.defaultOptions());
                detailFormBinding3.provinceSpinner.setAdapter(spinnerAdapter3);
                final ArrayList defaultOptions = fragment.defaultOptions();
                final TelepedaggiPVSupportTypelModel supportType = fragment.getResourceViewModel().supportType;
                Iterable<TelepedaggiPVSupportDetailModel> dettaglioRichiesta;
                Collection detailNames;
                if (supportType != null && (dettaglioRichiesta = supportType.getDettaglioRichiesta()) != null) {
                    // The list is sized to the detail list's size when that list is a Collection,
                    // otherwise to 10.
                    final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dettaglioRichiesta, 10));
                    detailNames = arrayList;
                    for (final TelepedaggiPVSupportDetailModel next : dettaglioRichiesta) {
                        String nomeDettaglio = next.getNomeDettaglio();
                        if (nomeDettaglio == null) {
                            // Null detail names become empty strings, so every detail keeps a row
                            // in the spinner.
                            nomeDettaglio = "";
                        }
                        arrayList.add(nomeDettaglio);
                    }
                } else {
                    detailNames = null;
                }
                // The list returned by defaultOptions() is extended in place. With no type or no
                // details, only the defaults are bound.
                defaultOptions.addAll(detailNames == null ? EmptyList.INSTANCE : detailNames);
                SpinnerBinder.bindSpinner(defaultOptions, null, 2, null, ((DetailFormBinding2) fragment.getBinding()).typeSpinner);
            }
        }
        // After the flag is cleared, typeSpinner is enabled only for a real choice (position above
        // 0). This also holds in the skipped first call.
        fragment.enabledOnStart = false;
        ((DetailFormBinding2) fragment.getBinding()).typeSpinner.setEnabled(position > 0);
        fragment.updateSubmitButton();
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
