/*
 * Applies a status filter to the paged claims list when a status is picked from a spinner. The
 * picked label is mapped from its placeholder string to the matching status string. The shared
 * view model's loaded flag then decides the path. If it is set, the flag is cleared and the list
 * scrolls to the top. Otherwise the page counter is incremented. Once that counter is past 1, the
 * adapter shows a loading state, drops its current list and passes the status to the data source
 * factory as the new query.
 */
package app.torledor.ui2;

import android.view.View;
import android.widget.AdapterView;

import androidx.paging.PagedListAdapter;

import app.binding.FragmentSinistriBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.State;
import kotlin.jvm.internal.Intrinsics;
import torledor.offers.StoricReportingViewModel;
import torledor.postvendita.ui.TelepedaggiPvReportingAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class StatusFilterListener implements AdapterView.OnItemSelectedListener {
    /**
     * Spinner labels, indexed by the position the spinner reports. A position outside the list
     * makes get throw IndexOutOfBoundsException.
     */
    public final ArrayList<String> statuses;
    public final SinistriFragment fragment;

    public StatusFilterListener(ArrayList<String> arrayList, SinistriFragment sinistriFragment) {
        this.statuses = arrayList;
        this.fragment = sinistriFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        SinistriFragment sinistriFragment;
        // Each label is compared as a whole string with resource text resolved at call time, so it
        // must match that text exactly. For example, the in_lavorazione placeholder maps to the
        // in_lavorazione status string.
        String selectedStatus = (String) statuses.get(position);
        String string;
        // The "tutti" placeholder maps to tlpd_tutti_status, as does an unmatched label.
        if (Intrinsics.areEqual(selectedStatus, fragment.getString(R.string.torledor_post_vendita_assistenza_placeholder_tutti))) {
            string = fragment.getString(R.string.tlpd_tutti_status);
        } else if (Intrinsics.areEqual(selectedStatus, fragment.getString(R.string.torledor_post_vendita_assistenza_placeholder_in_lavorazione))) {
            string = fragment.getString(R.string.torledor_post_vendita_assistenza_status_in_lavorazione);
        } else if (Intrinsics.areEqual(selectedStatus, fragment.getString(R.string.torledor_post_vendita_assistenza_placeholder_aperto))) {
            string = fragment.getString(R.string.torledor_post_vendita_assistenza_status_aperto);
        } else if (Intrinsics.areEqual(selectedStatus, fragment.getString(R.string.torledor_post_vendita_assistenza_placeholder_chiuso_esito_negativo))) {
            string = fragment.getString(R.string.torledor_post_vendita_assistenza_status_chiuso_esito_negativo);
        } else if (Intrinsics.areEqual(selectedStatus, fragment.getString(R.string.torledor_post_vendita_assistenza_placeholder_chiuso_esito_positivo))) {
            string = fragment.getString(R.string.torledor_post_vendita_assistenza_status_chiuso_esito_positivo);
        } else if (Intrinsics.areEqual(selectedStatus, fragment.getString(R.string.torledor_post_vendita_assistenza_placeholder_scaduto))) {
            string = fragment.getString(R.string.torledor_post_vendita_assistenza_status_scaduto);
        } else if (Intrinsics.areEqual(selectedStatus, fragment.getString(R.string.torledor_post_vendita_assistenza_placeholder_documentazione_mancante))) {
            string = fragment.getString(R.string.torledor_post_vendita_assistenza_status_documentazione_mancante);
        } else {
            string = fragment.getString(R.string.tlpd_tutti_status);
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (list[position]) {\n                    getString(R.string.torledor_post_vendita_assistenza_placeholder_tutti) -> getString(R.string.torledor_post_vendita_assistenza_status_aperto)\n                    getString(R.string.torledor_post_vendita_assistenza_placeholder_in_lavorazione) -> getString(R.string.torledor_post_vendita_assistenza_status_in_lavorazione)\n                    getString(R.string.torledor_post_vendita_assistenza_placeholder_aperto) -> getString(R.string.torledor_post_vendita_assistenza_status_aperto)\n                    getString(R.string.torledor_post_vendita_assistenza_placeholder_chiuso_esito_negativo) ->  getString(R.string.torledor_post_vendita_assistenza_status_chiuso_esito_negativo)\n                    getString(R.string.torledor_post_vendita_assistenza_placeholder_chiuso_esito_positivo) -> getString(R.string.torledor_post_vendita_assistenza_status_chiuso_esito_positivo)\n                    getString(R.string.torledor_post_vendita_assistenza_placeholder_scaduto) -> getString(R.string.torledor_post_vendita_assistenza_status_scaduto)\n                    getString(R.string.torledor_post_vendita_assistenza_placeholder_documentazione_mancante) ->   getString(R.string.torledor_post_vendita_assistenza_status_documentazione_mancante)\n                    else -> getString(R.string.tlpd_tutti_status)\n                }");
        SinistriFragment.Companion companion = SinistriFragment.Companion;
        // Clearing loaded sends the next selection down the other branch. In this branch the
        // mapped status is not passed on as a query; the list only scrolls to position 0.
        if (fragment.getSharedViewModel().loaded) {
            sinistriFragment = fragment;
            sinistriFragment.getSharedViewModel().loaded = false;
            ((FragmentSinistriBinding) sinistriFragment.getBinding()).claimsList.scrollToPosition(0);
        } else {
            sinistriFragment = fragment;
            // Any selection that leaves currentPage at 1 or lower does nothing more. Starting from
            // 0, the first call stops at 1 and the second reaches 2 and reloads.
            sinistriFragment.currentPage++;
            if (sinistriFragment.currentPage > 1) {
                TelepedaggiPvReportingAdapter telepedaggiPvReportingAdapter = sinistriFragment.sinistriPageAdapter;
                if (telepedaggiPvReportingAdapter != null) {
                    // Setting LOADING and submitting a null list clears the items on screen before
                    // the new query is set.
                    telepedaggiPvReportingAdapter.setState(State.LOADING);
                    PagedListAdapter<?, ?> pagedListAdapter = sinistriFragment.sinistriPageAdapter;
                    if (pagedListAdapter != null) {
                        pagedListAdapter.submitList(null);
                        StoricReportingViewModel sharedViewModel = sinistriFragment.getSharedViewModel();
                        Objects.requireNonNull(sharedViewModel);
                        // Passes the mapped status, for example the aperto status string for the
                        // aperto placeholder, to the data source factory as its query.
                        sharedViewModel.dataSourceFactory.setQuery(string);
                        return;
                    }
                    // Both throws run only when sinistriPageAdapter is null, raising Kotlin's
                    // uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("sinistriPageAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sinistriPageAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
