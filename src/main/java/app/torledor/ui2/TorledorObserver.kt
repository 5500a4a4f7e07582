/*
 * One Observer class serves several LiveData streams of a ReportingListFragment, and the kind
 * fixed at construction chooses how each value is cast and applied. A loading state shows or hides
 * the loading view. A done state updates the paging adapter state and the empty view. A
 * renew-filtering value submits a PagedList. A spinner-setup value turns status strings into
 * display labels and installs an adapter and a StatusSpinnerListener. Any other kind expects a
 * Boolean and switches the app bar scroll flags. Because arg is Any?, each branch casts it, so
 * each instance must observe a LiveData whose value type matches its kind.
 */
package app.torledor.ui2

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.google.android.material.appbar.AppBarLayout
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.State
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel
import it.nornevel.move.widget.SpinnerAdapter

/**
 * Kinds handled by [TorledorObserver]; any other kind toggles the app bar scroll flags
 */
internal const val IS_LOADING_STATE = 3
/**
 * The four constants differ, so each kind reaches exactly one branch; for example, kind 5 falls
 * through to the scroll-flag branch.
 */
internal const val IS_DONE_STATE = 1
internal const val IS_RENEW_FILTERING_STATE = 2
internal const val SET_UP_SPINNER = 0
internal class TorledorObserver(private val owner: ReportingListFragment, private val kind : Int) : Observer<Any?> {
    override fun onChanged(arg: Any?) {
        when (kind) {
            IS_LOADING_STATE -> {
                // A null state is not LOADING, so it hides the loading view.
                val state = arg as State?
                owner.templateBinding().loadingView.root.visibility =
                    if (state ==State.LOADING) View.VISIBLE else View.GONE
            }
            IS_DONE_STATE -> {
                // When the list has items, a null state is passed to the adapter as DONE.
                val state = arg as State?
                val currentList = owner.viewModel.pagedReportings.value
                // the adapter state is only updated while the list has items
                if (!currentList.isNullOrEmpty()) owner.reportingPagingAdapter.setState(state ?: State.DONE)
                // Only DONE can show the empty view, and it checks the list freshly read from the
                // view model rather than any cached copy.
                when (state!!) {
                    State.DONE -> {
                        // show the empty view when there are no results
                        if (owner.viewModel.pagedReportings.value.isNullOrEmpty()) owner.templateBinding().emptyView.visibility =
                            View.VISIBLE
                        else owner.templateBinding().emptyView.visibility = View.GONE
                    }
                    // any other state hides the empty view
                    else -> owner.templateBinding().emptyView.visibility = View.GONE
                }
            }
            IS_RENEW_FILTERING_STATE -> {
                // Passing null to submitList clears the adapter's current list.
                val currentList = arg as PagedList<TelepedaggiPVReportingModel>?
                owner.reportingPagingAdapter.submitList(currentList)
            }
            SET_UP_SPINNER -> {
                val items = (arg as List<String>?)
                // On a null or empty value the spinner keeps its previous adapter and listener.
                if (!items.isNullOrEmpty()){
                    // fill the adapter with the filter items
                    val resultList = arrayListOf<String>()
                    // map is used only for its side effect: each status equal to a known resource
                    // string appends one label, in input order. For example, [tutti status, an
                    // unknown value, scaduto status] yields two entries. Matching compares against
                    // localized resource strings, so incoming values must use the same locale.
                    items.map {
                        when (it) {
                            owner.getString(R.string.tlpd_tutti_status) -> resultList.add(owner.getString(
                                R.string.tlpd_tutti_placeholder))
                            owner.getString(R.string.tlpd_inLavorazione_status) -> resultList.add(owner.getString(
                                R.string.tlpd_inLavorazione_placeholder))
                            owner.getString(R.string.tlpd_presainConsegna_status) -> resultList.add(owner.getString(
                                R.string.tlpd_presainConsegna_placeholder))
                            owner.getString(R.string.tlpd_chiusoEsitoNeg_status) -> resultList.add(owner.getString(
                                R.string.tlpd_chiusoEsitoNeg_placeholder))
                            owner.getString(R.string.tlpd_chiusoEsitoPos_status) -> resultList.add(owner.getString(
                                R.string.tlpd_chiusoEsitoPos_placeholder))
                            owner.getString(R.string.tlpd_scaduto_status) -> resultList.add(owner.getString(
                                R.string.tlpd_scaduto_status))
                            owner.getString(R.string.tlpd_documentazioneMancante_status) -> resultList.add(owner.getString(
                                R.string.tlpd_documentazioneMancante_placeholder))
                            else -> ""
                        }
                    }
                    // unknown statuses are skipped, the spinner shows only the converted labels
                    val adapter = SpinnerAdapter(resultList)
                    owner.templateBinding().statusSpinner.adapter = adapter
                    // The listener receives the same list as the adapter, so a selected position
                    // indexes the label shown at that position.
                    owner.templateBinding().statusSpinner.onItemSelectedListener = StatusSpinnerListener(resultList,owner)
                }
            }
            else -> {
                // enable/disable the scroll flags on the appbar in order to avoid collapsing it
                val shouldBeEnabled = arg as Boolean
                // true gives SCROLL with EXIT_UNTIL_COLLAPSED, so the bar scrolls away down to its
                // collapsed height; false gives NO_SCROLL, which keeps the bar fixed.
                when {
                    shouldBeEnabled -> {
                        val params: AppBarLayout.LayoutParams = owner.templateBinding().appBarContent
                            .layoutParams as AppBarLayout.LayoutParams
                        params.scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        // The params object is assigned back because setLayoutParams requests a
                        // new layout, and that is what makes the changed flags take effect.
                        owner.templateBinding().appBarContent.layoutParams = params
                    }
                    else -> {
                        val params: AppBarLayout.LayoutParams = owner.templateBinding().appBarContent
                            .layoutParams as AppBarLayout.LayoutParams
                        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                        owner.templateBinding().appBarContent.layoutParams = params
                    }
                }
            }
        }
    }
}
