/*
 * Turns the status filter chosen in the reporting list's spinner into a query for the paged report
 * list. The chosen label is matched against the fragment's localized placeholder strings and
 * translated into the matching status string, and any unknown label falls back to the all-status
 * value. If the view model's loaded flag is set, the selection only clears the flag and scrolls
 * the list to the top. Otherwise, from the second counted selection on, the adapter is put into
 * loading state and emptied, and the data source factory gets the new query.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import torledor.postvendita.ui.TelepedaggiPvReportingAdapter;
import app.binding.TelepedaggiPVReportingBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.State;
import torledor.offers.ReportFilterViewModel;

import java.util.ArrayList;
import java.util.Objects;
import androidx.paging.PagedListAdapter;

public final class StatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Spinner labels in adapter order. The position passed to onItemSelected indexes into this
     * list, so it must match the spinner contents.
     */
    public final ArrayList<String> items;
    public final ReportingListFragment fragment;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public StatusSpinnerListener(ArrayList<String> arrayList, ReportingListFragment reportingListFragment) {
        this.items = arrayList;
        this.fragment = reportingListFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String string;
        String str = this.items.get(i);
        // For example, if the chosen label equals tlpd_inLavorazione_placeholder, the query
        // becomes tlpd_inLavorazione_status. A label that matches none of the checks yields
        // tlpd_tutti_status.
        if (Intrinsics.areEqual(str, this.fragment.getString(R.string.tlpd_tutti_placeholder))) {
            string = this.fragment.getString(R.string.tlpd_tutti_status);
        } else if (Intrinsics.areEqual(str, this.fragment.getString(R.string.tlpd_inLavorazione_placeholder))) {
            string = this.fragment.getString(R.string.tlpd_inLavorazione_status);
        } else if (Intrinsics.areEqual(str, this.fragment.getString(R.string.tlpd_presainConsegna_placeholder))) {
            string = this.fragment.getString(R.string.tlpd_presainConsegna_status);
        } else if (Intrinsics.areEqual(str, this.fragment.getString(R.string.tlpd_chiusoEsitoNeg_placeholder))) {
            string = this.fragment.getString(R.string.tlpd_chiusoEsitoNeg_status);
        } else if (Intrinsics.areEqual(str, this.fragment.getString(R.string.tlpd_chiusoEsitoPos_placeholder))) {
            string = this.fragment.getString(R.string.tlpd_chiusoEsitoPos_status);
        } else if (Intrinsics.areEqual(str, this.fragment.getString(R.string.tlpd_scaduto_status))) {
            string = this.fragment.getString(R.string.tlpd_scaduto_status);
        } else {
            if (Intrinsics.areEqual(str, this.fragment.getString(R.string.tlpd_documentazioneMancante_placeholder))) {
                string = this.fragment.getString(R.string.tlpd_documentazioneMancante_status);
            } else {
                string = this.fragment.getString(R.string.tlpd_tutti_status);
            }
        }
        // Throws if the resolved string is null; the message only echoes the mapping above.
        Intrinsics.checkNotNullExpressionValue(string, "when (list[position]) {\n                    getString(R.string.tlpd_tutti_placeholder) -> getString(R.string.tlpd_tutti_status)\n                    getString(R.string.tlpd_inLavorazione_placeholder) -> getString(R.string.tlpd_inLavorazione_status)\n                    getString(R.string.tlpd_presainConsegna_placeholder) -> getString(R.string.tlpd_presainConsegna_status)\n                    getString(R.string.tlpd_chiusoEsitoNeg_placeholder) ->  getString(R.string.tlpd_chiusoEsitoNeg_status)\n                    getString(R.string.tlpd_chiusoEsitoPos_placeholder) -> getString(R.string.tlpd_chiusoEsitoPos_status)\n                    getString(R.string.tlpd_scaduto_status) -> getString(R.string.tlpd_scaduto_status)\n                    getString(R.string.tlpd_documentazioneMancante_placeholder) ->   getString(R.string.tlpd_documentazioneMancante_status)\n                    else -> getString(R.string.tlpd_tutti_status)\n                }");
        // ProcessUpdateLambda sets this flag before opening a report's detail. While it is set,
        // the list is kept as it is instead of being reloaded.
        if (this.fragment.getViewModel().loaded) {
            this.fragment.getViewModel().loaded = false;
            ((TelepedaggiPVReportingBinding) this.fragment.getBinding()).reportingList.scrollToPosition(0);
        } else {
            // With currentPage at 0, the first selection raises it to 1 and keeps the list, and
            // the second raises it to 2 and reloads. Selections handled by the loaded branch do
            // not count.
            ReportingListFragment reportingListFragment = this.fragment;
            // the first selection comes from the spinner setup, so only later ones reload the list
            if (++reportingListFragment.currentPage > 1) {
                TelepedaggiPvReportingAdapter pagingAdapter = reportingListFragment.pagingAdapter;
                // The adapter must be set by now; otherwise this throws
                // UninitializedPropertyAccessException.
                if (pagingAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reportingPagingAdapter");
                    throw null;
                }
                // Loading state is set first, then submitList(null) drops the current pages before
                // the new query is applied.
                pagingAdapter.setState(State.LOADING);
                PagedListAdapter pagingAdapter2 = this.fragment.pagingAdapter;
                if (pagingAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reportingPagingAdapter");
                    throw null;
                }
                pagingAdapter2.submitList(null);
                ReportFilterViewModel viewModel = this.fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                viewModel.dataSourceFactory.setQuery(string);
            }
        }
    }
}
