/*
 * Drives ContractStatusFragment's HomeBinding views, paging data and dialogs from LiveData
 * changes, with one observer instance per integer type code choosing the branch of onChanged that
 * runs. The value arrives as Any? and each branch casts it to the type it expects, so an instance
 * must observe only a LiveData of that type, or the cast throws ClassCastException. Branches read
 * shared state from fragment.viewModel, fragment.sharedViewModel and fragment.movimentAdapter.
 * Some also write back into them: the data source filter, allMoviments and stickyModels. Any type
 * outside 0 to 12 falls into the else branch and opens the filter dialog.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeBinding
import app.core2.SingleEvent
import app.ui.util.FormatUtils
import com.google.android.material.appbar.AppBarLayout
import extensions.openDocument
import extensions.hide
import extensions.show
import extensions.visibleIf
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.MediaDocument
import it.nornevel.move.core.torledorPostVendita.model.State
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiMovementFilterModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel
import torledor.postvendita.ui.TelepedaggiPVStickyAdapter

/**
 * Observers of [ContractStatusFragment]; [type] selects which change is handled.
 */
class MovementObserver(val fragment: ContractStatusFragment, val type: Int) : Observer<Any?> {

	override fun onChanged(value: Any?) {
		when (type) {
			0 -> {
				val isEnabled = value as Boolean
				if (isEnabled) {
					(fragment.binding as HomeBinding).consentCheckBox.visibility = View.VISIBLE
					(fragment.binding as HomeBinding).firstCard.visibility = View.VISIBLE
					(fragment.binding as HomeBinding).bodyText.visibility = View.GONE
					(fragment.binding as HomeBinding).firstCard.bringToFront()
				} else {
					// The consent checkbox and body text are shared by both cards, so they are
					// reset only when the other card's flag is not true; otherwise hiding this
					// card would hide the controls the other card still shows.
					if (fragment.viewModel.flagTwo.value != true) {
						(fragment.binding as HomeBinding).consentCheckBox.isChecked = false
						(fragment.binding as HomeBinding).consentCheckBox.visibility = View.GONE
						(fragment.binding as HomeBinding).bodyText.visibility = View.VISIBLE
					}
					(fragment.binding as HomeBinding).firstCard.visibility = View.GONE
				}
			}

			1 -> {
				val isEnabled = value as Boolean
				if (isEnabled) {
					(fragment.binding as HomeBinding).consentCheckBox.visibility = View.VISIBLE
					(fragment.binding as HomeBinding).secondCard.visibility = View.VISIBLE
					(fragment.binding as HomeBinding).bodyText.visibility = View.GONE
					(fragment.binding as HomeBinding).secondCard.bringToFront()
				} else {
					// Mirror of type 0: the shared controls stay as they are while flagOne is
					// still true.
					if (fragment.viewModel.flagOne.value != true) {
						(fragment.binding as HomeBinding).consentCheckBox.isChecked = false
						(fragment.binding as HomeBinding).consentCheckBox.visibility = View.GONE
						(fragment.binding as HomeBinding).bodyText.visibility = View.VISIBLE
					}
					(fragment.binding as HomeBinding).secondCard.visibility = View.GONE
				}
			}

			2 -> {
				val selection = value as TelepedaggiFilterMovementSelectionModel
				val viewModel = fragment.viewModel
				val factory = viewModel.dataSourceFactory
				factory.filter = selection
				// Setting the filter alone changes nothing on screen; invalidating the current
				// data source makes paging build a new one that reads the new filter. A null data
				// source means there is nothing loaded yet to invalidate.
				val dataSource = factory.dataSource as DataSource<*, *>?
				dataSource?.invalidate()
				// In checkbox mode the old selection may refer to rows the new filter removes, so
				// it is cleared.
				if (fragment.movimentAdapter.isCheckboxVisible()) {
					fragment.viewModel.selectAll(false)
				}
			}

			3 -> {
				// Only in checkbox mode does the selection need to be recomputed when this source
				// changes.
				if (fragment.movimentAdapter.isCheckboxVisible()) {
					fragment.viewModel.updateSelectedMoviments()
				}
			}

			4 -> {
				val selected = value as List<*>
				val isEnabled = selected.isNotEmpty()
				(fragment.binding as HomeBinding).secondaryButton.isEnabled = isEnabled
				(fragment.binding as HomeBinding).cancelButton.isEnabled = isEnabled
				(fragment.binding as HomeBinding).consentCheckBox.setOnCheckedChangeListener(null)
				val checkBox = (fragment.binding as HomeBinding).consentCheckBox
				val pagedMoviments = fragment.viewModel.pagedMoviments.value
				// Checked only when every loaded row is selected. With 3 selected out of 3 it is
				// checked, and with 3 out of 5 it is not. The isNotEmpty test keeps it unchecked
				// when both counts are 0 and the paged list is null or empty.
				checkBox.isChecked = selected.size == (pagedMoviments ?: emptyList()).size && selected.isNotEmpty()
				(fragment.binding as HomeBinding).consentCheckBox.setOnCheckedChangeListener(fragment)
				val text = "${selected.size} elementi selezionati"
				(fragment.binding as HomeBinding).titleText.text = text
				(fragment.binding as HomeBinding).subtitleText.text = text
			}

			5 -> {
				@Suppress("UNCHECKED_CAST")
				val pagedList = value as PagedList<TelepedaggiPVMovimentModel>?
				fragment.movimentAdapter.submitList(pagedList)
			}

			6 -> {
				// True shows the list, and false shows the empty-state footer, whose text depends
				// on whether a filter is active.
				val hasMoviments = value as Boolean
				val binding = fragment.binding as HomeBinding
				if (hasMoviments) {
					binding.recyclerView.show()
					binding.footer.hide()
					val toolbar = binding.toolbarLayout
					val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
					layoutParams.scrollFlags = 3
					toolbar.layoutParams = layoutParams
				} else {
					binding.recyclerView.hide()
					binding.footer.show()
					val description = binding.footerText
					val selection: TelepedaggiFilterMovementSelectionModel? = fragment.sharedViewModel.movementFilterLiveData.value
					// First active filter, the default "last ten" period does not count
					val activeFilter = selection?.let {
						it.dateFrom ?: it.datoTo ?: it.device ?: it.order
							?: it.period?.takeIf { period -> period != "ULTIMI_10_MOVIMENTI" }
							?: it.tipology
					}
					description.text = if (activeFilter != null) {
						fragment.getString(R.string.telepedaggipv_no_movement_description_with_filters)
					} else {
						fragment.getString(R.string.telepedaggipv_no_movement_description)
					}
					val toolbar = binding.toolbarLayout
					val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
					layoutParams.scrollFlags = 16
					toolbar.layoutParams = layoutParams
				}
			}

			7 -> {
				@Suppress("UNCHECKED_CAST")
				val moviments = value as List<TelepedaggiPVMovimentModel>
				val viewModel = fragment.viewModel
				// The list is stored as the full set of movements before the sticky models are
				// built from it.
				viewModel.allMoviments = moviments as ArrayList<TelepedaggiPVMovimentModel>

				val stickies = ArrayList<TelepedaggiPVStickyModel>()
				// At most five stickies, followed by a "see all" entry
				if (moviments.size > 5) {
					for (index in 0 until 5) {
						val dateTripEnd = moviments.getOrNull(index)?.dateTripEnd
						// A null or empty trip end date is not formatted, and the subtitle then
						// ends with an empty date.
						val movedDate = if (dateTripEnd != null && dateTripEnd.isNotEmpty()) {
							FormatUtils.formatDate(moviments.getOrNull(index)?.dateTripEnd)
						} else {
							""
						}
						stickies.add(
							TelepedaggiPVStickyModel(
								title = "Casello di entrata mancante",
								subTitle = "Non è stato trovato il casello di entrata di un tuo movimento in data $movedDate",
								type = index,
								textButton = "Segnala"
							)
						)
					}
					stickies.add(
						TelepedaggiPVStickyModel(
							title = "Vedi tutti",
							subTitle = "",
							type = 101
						)
					)
				} else {
					for (index in moviments.indices) {
						val dateTripEnd = moviments.getOrNull(index)?.dateTripEnd
						val movedDate = if (dateTripEnd != null && dateTripEnd.isNotEmpty()) {
							FormatUtils.formatDate(moviments.getOrNull(index)?.dateTripEnd)
						} else {
							""
						}
						stickies.add(
							TelepedaggiPVStickyModel(
								title = "Casello di entrata mancante",
								subTitle = "Non è stato trovato il casello di entrata di un tuo movimento in data $movedDate",
								type = index,
								textButton = "Segnala"
							)
						)
					}
				}

				// The sticky list is published to the view model even when it is empty.
				viewModel.stickyModels.value = stickies

				if (moviments.size > 1) {
					fragment.sharedViewModel.setLoading(false)
				} else {
					fragment.sharedViewModel.setLoading(false)
				}
			}

			8 -> {
				@Suppress("UNCHECKED_CAST")
				val models = value as List<TelepedaggiPVStickyModel>
				// The adapter and indicator are rebuilt on each emission; an empty list hides the
				// whole container instead.
				if (models.isNotEmpty()) {
					(fragment.binding as HomeBinding).container.show()
					val pager = (fragment.binding as HomeBinding).pager
					pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
					fragment.telepedaggiPVStickyModelAdapter = TelepedaggiPVStickyAdapter(models)
					pager.adapter = fragment.telepedaggiPVStickyModelAdapter
					(fragment.binding as HomeBinding).indicator.setViewPager2(pager)
					fragment.telepedaggiPVStickyModelAdapter.listener = MovimentListener(fragment)
					// A page indicator is shown only when there is more than one page to swipe.
					if (models.size > 1) {
						(fragment.binding as HomeBinding).indicator.show()
					} else {
						(fragment.binding as HomeBinding).indicator.hide()
					}
				} else {
					(fragment.binding as HomeBinding).container.hide()
				}
			}

			9 -> {
				val state = value as State?
				val pagedMoviments = fragment.viewModel.pagedMoviments.value
				// The adapter state is forwarded only while rows exist, and a null state counts as
				// DONE.
				if (pagedMoviments != null && pagedMoviments.isNotEmpty()) {
					fragment.movimentAdapter.setState(state ?: State.DONE)
				}
				// The footer is shown only when loading has finished with no rows; every other
				// case falls through and hides it.
				if (state == State.DONE) {
					val moviments = fragment.viewModel.pagedMoviments.value
					if (moviments == null || moviments.isEmpty()) {
						(fragment.binding as HomeBinding).footer.show()
						return
					}
				}
				(fragment.binding as HomeBinding).footer.hide()
			}

			10 -> {
				val state = value as State?
				val loading = (fragment.binding as HomeBinding).header.root
				// The header is visible only while the state is LOADING, and a null state hides
				// it.
				loading.visibleIf { state == State.LOADING }
			}

			11 -> {
				val event = value as SingleEvent<*>
				// Documents are opened only while they are non-null, as returned by
				// getContentIfNotHandled.
				val document = event.getContentIfNotHandled() as MediaDocument?
				if (document != null) {
					val activity = fragment.requireActivity()
					document.openDocument(activity)
				}
			}

			// Same handling as type 11, for a second document source.
			12 -> {
				val event = value as SingleEvent<*>
				val document = event.getContentIfNotHandled() as MediaDocument?
				if (document != null) {
					val activity = fragment.requireActivity()
					document.openDocument(activity)
				}
			}

			else -> {
				val filterModel = value as TelepedaggiMovementFilterModel
				// Null device or tipology lists become empty ArrayLists in the bundle.
				val deviceList = filterModel.deviceList.orEmpty()
				val tipologyList = filterModel.tipologyList.orEmpty()
				val filterFragment = TelepedaggiFilterMovementFragment()
				val bundle = Bundle()
				bundle.putStringArrayList("DEVICE_LIST_KEY", ArrayList(deviceList))
				bundle.putStringArrayList("TIPOLOGY_LIST_KEY", ArrayList(tipologyList))
				filterFragment.arguments = bundle
				// The listener forwards the user's filter choice back to the fragment.
				filterFragment.listener = FilterSelectionForwarder(fragment)
				val supportFragmentManager = fragment.requireActivity().supportFragmentManager
				filterFragment.show(supportFragmentManager, TelepedaggiFilterMovementFragment.TAG)
			}
		}
	}
}
