/*
 * Routes the values of several LiveData sources to TelepedaggiInvoicesFragment, with kind picking
 * how each value is used: a filter text, a load state, a paged list, a header mode, a loading flag
 * or a one-time document. Each branch casts the value to the type its kind expects, so an observer
 * registered with a mismatched kind throws ClassCastException on its first value. The branches act
 * on the fragment's view model, adapter, binding or activity.
 */
package app.torledor.ui2

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.google.android.material.appbar.AppBarLayout
import app.binding.FragmentInvoicesBinding
import app.core2.SingleEvent
import extensions.openDocument
import it.nornevel.move.core.common.user.model.MediaDocument
import it.nornevel.move.core.torledorPostVendita.model.State
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel
import torledor.pagination.TelepedaggiInvoiceDataSource

class StateObserver(
    private val owner: TelepedaggiInvoicesFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                val b = owner
                // The filter is set before invalidating, so the paged list rebuilt from the
                // factory after the invalidation starts with the new text.
                b.movementsViewModel.dataSourceFactory.filter = text
                (b.movementsViewModel.dataSourceFactory.dataSource as TelepedaggiInvoiceDataSource).invalidate()
            }
            1 -> {
                val st = value as State?
                val b = owner
                val currentList = b.movementsViewModel.items.value
                // The adapter only receives the state while the list has items, and a null state
                // is passed as DONE.
                if (currentList != null && currentList.isNotEmpty()) b.invoiceAdapter.setState(st ?: State.DONE)
                // The empty view shows only when the state is DONE and the list is null or empty;
                // for example, LOADING with an empty list keeps it GONE.
                if (st == State.DONE) {
                    val currentList2 = b.movementsViewModel.items.value
                    if (currentList2 != null && currentList2.isNotEmpty()) {
                        (b.binding as FragmentInvoicesBinding).emptyView.visibility = View.GONE
                    } else {
                        (b.binding as FragmentInvoicesBinding).emptyView.visibility = View.VISIBLE
                    }
                } else {
                    (b.binding as FragmentInvoicesBinding).emptyView.visibility = View.GONE
                }
            }
            2 -> {
                val page = value as PagedList<TelepedaggiPVInvoceModel>
                val b = owner
                b.invoiceAdapter.submitList(page)
            }
            3 -> {
                val drawer = value as Boolean
                val b = owner
                if (drawer) {
                    (b.binding as FragmentInvoicesBinding).collapsibleView.visibility = View.VISIBLE
                    (b.binding as FragmentInvoicesBinding).headerContainer.setLayoutParams((b.binding as FragmentInvoicesBinding).headerContainer.layoutParams.let {
                        (it as AppBarLayout.LayoutParams).apply {
                            // With the drawer on, the header scrolls away until it reaches its
                            // collapsed height; setting the layout params again makes the new
                            // flags take effect.
                            scrollFlags =
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        }
                    })
                } else {
                    (b.binding as FragmentInvoicesBinding).collapsibleView.visibility = View.GONE
                    (b.binding as FragmentInvoicesBinding).headerContainer.setLayoutParams((b.binding as FragmentInvoicesBinding).headerContainer.layoutParams.let {
                        (it as AppBarLayout.LayoutParams).apply {
                            // Flags of 0 keep the header fixed while the content scrolls.
                            scrollFlags = 0
                        }
                    })
                }
            }
            4 -> {
                val loadState = value as State?
                val b = owner
                (b.binding as FragmentInvoicesBinding).loadingLayout.root.visibility =
                    if (loadState == State.LOADING) View.VISIBLE else View.GONE
            }
            5 -> {
                val b = owner
                // A null from getContentIfNotHandled opens nothing.
                val doc = (value as SingleEvent<*>).getContentIfNotHandled() as MediaDocument?
                doc?.let { d -> d.openDocument(b.requireActivity()) }
            }
            else -> {
                // Any kind other than 0 to 5 is handled the same as kind 5.
                val b = owner
                val doc = (value as SingleEvent<*>).getContentIfNotHandled() as MediaDocument?
                doc?.let { d -> d.openDocument(b.requireActivity()) }
            }
        }
    }
}
