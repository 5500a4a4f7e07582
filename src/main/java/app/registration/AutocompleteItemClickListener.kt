/*
 * Routes a tap in one of three autocomplete lists to the screen that owns that list. Each
 * constructor stores a type code and two collaborators in untyped fields. onItemClick casts those
 * fields back according to the code, so the pairing a constructor sets must match its branch.
 * Codes 0 and 1 hide the keyboard, read the tapped AutocompletePrediction and start an
 * asynchronous Places lookup whose result arrives as LiveData on the fragment's view lifecycle.
 * Code 2 reads a TelepedaggiPVCaselloModel from the adapter, writes its description into the form
 * and updates the fragment's selection and submit button.
 */
package app.registration

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import app.binding.DetailFormBinding2 as DetailFormBinding
import app.core2.SelfRemovingObserver
import app.dialog.LiveDataObserver
import app.extensions.hideKeyboard
import extensions.show
import extensions.toLiveData
import app.location.PlaceDetailsFetcher
import app.mapping.ResponseMapper2
import app.parking3.ParkingMapViewModel
import app.places.PlacesHelper
import app.torledor.ui2.TelepedaggiSupportFragment
import com.google.android.libraries.places.api.model.AutocompletePrediction
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel
import it.nornevel.move.widget.Autocomplete
import it.nornevel.move.widget.AutocompleteAdapter
import it.nornevel.move.widget.AutocompleteAddressAdapter
import it.nornevel.move.widget.Card
import app.parking.ui2.AddressSearchFragment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AutocompleteItemClickListener : AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0 for ResidentialAddressFragment, 1 for
     * AddressSearchFragment and 2 for TelepedaggiSupportFragment.
     */
    val type: Int
    /**
     * The concrete type depends on type: an Autocomplete for codes 0 and 1, the fragment for code
     * 2.
     */
    val primary: Any
    val secondary: Any

    constructor(autocomplete: Autocomplete, residentialAddressFragment: ResidentialAddressFragment) {
        this.type = 0
        this.primary = autocomplete
        this.secondary = residentialAddressFragment
    }

    constructor(
        telepedaggiSupportFragment: TelepedaggiSupportFragment,
        autocompleteAddressAdapter: AutocompleteAddressAdapter<*>,
    ) {
        this.type = 2
        this.primary = telepedaggiSupportFragment
        this.secondary = autocompleteAddressAdapter
    }

    /**
     * The fragment goes into secondary and the Autocomplete into primary, matching the layout of
     * code 0 even though the parameter order is reversed.
     */
    constructor(addressSearchFragment: AddressSearchFragment, parkingSearchAutocomplete: Autocomplete) {
        this.type = 1
        this.secondary = addressSearchFragment
        this.primary = parkingSearchAutocomplete
    }

    /**
     * i is the tapped position and is used to read the item, while the row id j is ignored.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
        when (this.type) {
            0 -> {
                val autocomplete = this.primary as Autocomplete
                val residentialAddressFragment = this.secondary as ResidentialAddressFragment

                val systemService = autocomplete.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                // If the service is missing or is not an InputMethodManager, the result is null
                // and the hide call below is skipped.
                val inputManager = if (systemService is InputMethodManager) systemService else null

                inputManager?.hideSoftInputFromWindow(autocomplete.windowToken, 0)

                // adapterView is asserted non-null, and the item at i must be an
                // AutocompletePrediction or the cast throws.
                val prediction = adapterView!!.getItemAtPosition(i) as AutocompletePrediction

                Timber.d("auto complete prediction %S", prediction)

                val addressViewModel = residentialAddressFragment.addressViewModel
                // Reusing the view model's session token ties this details request to the same
                // Places autocomplete session as the prediction.
                val placeTask = PlacesHelper.fetchNormalizedAddress(
                    prediction,
                    addressViewModel.placesClient,
                    addressViewModel.sessionToken
                )
                // The fetched place goes through the mapper's Single before being exposed as
                // LiveData tied to the fragment.
                val data = placeTask.flatMap { ResponseMapper2.MAPPER_12.apply(it) as Single<Any> }.toLiveData(residentialAddressFragment)
                // Observing on viewLifecycleOwner stops delivery once the fragment's view is
                // destroyed.
                data.observe(
                    residentialAddressFragment.viewLifecycleOwner,
                    SelfRemovingObserver(AddressObserver(residentialAddressFragment, 4), data)
                )
            }

            1 -> {
                val addressSearchFragment = this.secondary as AddressSearchFragment
                val parkingSearchAutocomplete = this.primary as Autocomplete
                val systemService2 = addressSearchFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                val inputManager2 =
                    if (systemService2 is InputMethodManager) systemService2 else null
                inputManager2?.hideSoftInputFromWindow(parkingSearchAutocomplete.windowToken, 0)

                val address = adapterView!!.getItemAtPosition(i) as AutocompletePrediction
                val mapViewModel = addressSearchFragment.mapViewModel
                // Passing null as the highlight style returns the full prediction text without
                // spans.
                val fullText = address.getFullText(null).toString()
                // postValue is safe to call off the main thread, and observers receive the value
                // on the main thread.
                mapViewModel.stringLiveData.postValue(fullText)

                val addressViewModel = addressSearchFragment.searchViewModel
                val placeDetailsFetcher = PlaceDetailsFetcher(
                    address,
                    addressViewModel.sessionToken,
                    addressViewModel.placesClient,
                    0
                )
                // subscribeOn(io) runs the blocking details fetch off the main thread before the
                // result is handed to LiveDataObserver.
                Single.create(placeDetailsFetcher).subscribeOn(Schedulers.io()).toLiveData(null)
                    .observe(addressSearchFragment.viewLifecycleOwner, LiveDataObserver(addressSearchFragment))
            }

            else -> {
                // Reached for code 2, and for any other code as well.
                val telepedaggiSupportFragment = this.primary as TelepedaggiSupportFragment
                val autocompleteAddressAdapter = this.secondary as AutocompleteAddressAdapter<*>

                // requireContext throws if the fragment is not attached.
                val inputManager = telepedaggiSupportFragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

                val item = autocompleteAddressAdapter.getItem(i)

                val viewDataBinding = (telepedaggiSupportFragment.binding as DetailFormBinding).telepedaggiSupportPedaggioLayout
                // A null description becomes an empty string, so the search field and the label
                // are both set to it.
                val casello = (item as TelepedaggiPVCaselloModel).descrizione ?: ""
                (viewDataBinding.telepedaggiSupportSearchCasello as Autocomplete).setText(casello)
                (viewDataBinding.torledorCaselloSelectedLayout as Card).show()
                (viewDataBinding.torledorCaselloSelectedTextView as TextView).text = casello
                (viewDataBinding.telepedaggiSupportSearchCasello as Autocomplete).hideKeyboard()

                val itemNonTrovato = telepedaggiSupportFragment.getString(R.string.telepedaggipv_casello_non_trovato_item)

                // When the chosen description contains the resource string, the note field is
                // shown and the label text is replaced by another resource string.
                if (casello.contains(itemNonTrovato)) {
                    (telepedaggiSupportFragment.binding as DetailFormBinding).telepedaggipvSupportNoteDescription.show()

                    (viewDataBinding.torledorCaselloSelectedTextView as TextView).text = telepedaggiSupportFragment.getString(
                        R.string.telepedaggipv_casello_non_trovato_text
                    )

                    telepedaggiSupportFragment.updateSubmitButton()
                } else {
                    telepedaggiSupportFragment.updateSubmitButton()
                }

                // The selection is stored after the branch, so the final updateSubmitButton call
                // sees the new item.
                telepedaggiSupportFragment.selectedCasello = item as TelepedaggiPVCaselloModel
                telepedaggiSupportFragment.updateSubmitButton()
            }
        }
    }
}
