/*
 * Applies LiveData updates to a SinistriFragment's views, with one observer class serving several
 * streams chosen by kind. Kind 0 turns a list of status strings into spinner labels and installs a
 * fresh adapter and StatusFilterListener. Kind 1 hands a PagedList to the fragment's paged
 * adapter, and kind 2 shows the progress bar only while loading. Kind 3 switches whether the
 * filter layout scrolls away with the app bar. Any other kind treats the item as a load State and
 * updates the adapter and the empty-list message using sharedViewModel.pagedReports. Each item is
 * cast without a check, so the caller must pair each kind with a stream of the matching type.
 */
package app.torledor.ui2

import android.view.View

import androidx.lifecycle.Observer

import com.google.android.material.appbar.AppBarLayout

import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.State
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel
import it.nornevel.move.widget.SpinnerAdapter
import androidx.paging.PagedList

/**
 * kind is fixed at construction, so one instance handles exactly one stream for its whole life.
 */
class ReportingObserver(private val owner: SinistriFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        // kind selects which of the owner's updates this observer applies
        when(kind) {
            0 -> {
                // A null or empty list leaves the spinner untouched and keeps any adapter set by
                // an earlier update.
                val effectiveItems = item as List<String>?
                if (!effectiveItems.isNullOrEmpty()) {
                    // Labels keep the order of the incoming statuses, and a status matching none
                    // of the strings adds nothing. For example, three statuses whose middle one
                    // matches nothing yield two labels.
                    val spinnerState = arrayListOf<String>()
                    effectiveItems.map {
                        when (it) {
                            // Statuses are compared with resource strings resolved in the current
                            // locale, so incoming values must use the same wording to match.
                            owner.getString(R.string.torledor_post_vendita_assistenza_status_aperto) -> spinnerState.add(
                                owner.getString(R.string.torledor_post_vendita_assistenza_placeholder_tutti)
                            )

                            owner.getString(R.string.torledor_post_vendita_assistenza_status_in_lavorazione) -> spinnerState.add(
                                owner.getString(R.string.torledor_post_vendita_assistenza_placeholder_in_lavorazione)
                            )

                            owner.getString(R.string.torledor_post_vendita_assistenza_status_aperto) -> spinnerState.add(
                                owner.getString(R.string.torledor_post_vendita_assistenza_placeholder_aperto)
                            )

                            owner.getString(R.string.torledor_post_vendita_assistenza_status_chiuso_esito_negativo) -> spinnerState.add(
                                owner.getString(R.string.torledor_post_vendita_assistenza_placeholder_chiuso_esito_negativo)
                            )

                            owner.getString(R.string.torledor_post_vendita_assistenza_status_chiuso_esito_positivo) -> spinnerState.add(
                                owner.getString(R.string.torledor_post_vendita_assistenza_placeholder_chiuso_esito_positivo)
                            )

                            owner.getString(R.string.torledor_post_vendita_assistenza_status_scaduto) -> spinnerState.add(
                                owner.getString(R.string.torledor_post_vendita_assistenza_placeholder_scaduto)
                            )

                            owner.getString(R.string.torledor_post_vendita_assistenza_status_documentazione_mancante) -> spinnerState.add(
                                owner.getString(R.string.torledor_post_vendita_assistenza_placeholder_documentazione_mancante)
                            )

                            else -> ""
                        }
                    }

                    // The adapter and the listener receive the same list instance, so their
                    // positions line up.
                    owner.binding.sinistriSpinner.adapter = SpinnerAdapter(spinnerState)
                    owner.binding.sinistriSpinner.onItemSelectedListener = StatusFilterListener(spinnerState, owner)
                }
            }
            1 -> {
                // A null item is passed straight through to submitList.
                owner.sinistriPageAdapter.submitList(item as PagedList<TelepedaggiPVReportingModel>?)
            }
            2 -> {
                // Any state other than LOADING, including null, hides the progress bar.
                val state = item as State?
                owner.binding.sinistriCircularProgressBar.root.visibility = if (state == State.LOADING) View.VISIBLE else View.GONE
            }
            3 -> {
                val show = item as Boolean
                // When true, the filter row scrolls off with the content until collapsed.
                // Otherwise it stays pinned.
                if (show) {
                    // Reassigning layoutParams requests a new layout, which mutating the flags
                    // alone would not.
                    owner.binding.sinistriFilterLayout.layoutParams = (owner.binding.sinistriFilterLayout.layoutParams as AppBarLayout.LayoutParams).apply {
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    }
                } else {
                    owner.binding.sinistriFilterLayout.layoutParams = (owner.binding.sinistriFilterLayout.layoutParams as AppBarLayout.LayoutParams).apply {
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    }
                }
            }
            else -> {
                // The adapter state is set only once reports exist, and a null state is passed as
                // DONE.
                val state = item as State?
                if (!owner.sharedViewModel.pagedReports.value.isNullOrEmpty()) {
                    owner.sinistriPageAdapter.setState(state ?: State.DONE)
                }

                // The empty message shows only when loading is DONE and there are no reports.
                // Every other case hides it; for example, LOADING with no reports still hides it.
                if (state!! == State.DONE && owner.sharedViewModel.pagedReports.value.isNullOrEmpty()) {
                    owner.binding.sinistriReportingListEmpty.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    owner.binding.sinistriReportingListEmpty.apply {
                        visibility = View.GONE
                    }
                }
            }
        }
    }
}
