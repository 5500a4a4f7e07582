/*
 * Sets up an address autocomplete field. It inflates the autocomplete layout and attaches an
 * adapter that starts empty, a text watcher and an item click listener, then clears the field.
 * Both view models are scoped to the activity, so this fragment shares them with the activity's
 * other fragments.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.AutocompleteBinding
import app.core2.BindingFragment
import app.location2.KeywordSearchViewModel
import app.parking3.ParkingMapViewModel
import app.registration.AutocompleteItemClickListener
import it.nornevel.move.widget.AutocompleteAddressAdapter
import it.nornevel.move.widget.Toolbar

class AddressSearchFragment(
) : BindingFragment<AutocompleteBinding>() {

    companion object {
        const val DEFAULT_MODE = 0

    }

    val searchViewModel: KeywordSearchViewModel by activityViewModels()
    val mapViewModel: ParkingMapViewModel by activityViewModels()

    fun getPageMode(): Int = 1

    /**
     * Bundle.getInt gives 0 for a missing key, and a null arguments bundle falls back to
     * DEFAULT_MODE, so both cases yield mode 0.
     */
    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(arguments?.getInt("BUNDLE_KEY_DATA") ?: DEFAULT_MODE)

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): AutocompleteBinding {
        return AutocompleteBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.autocomplete.apply {
            val adapter =
                AutocompleteAddressAdapter(emptyList(), PredictionFullTextExtractor) { false }
            // The same adapter instance goes to the watcher and, below, to the view.
            addTextChangedListener(
                AddressSearchTextWatcher(this@AddressSearchFragment, adapter)
            )
            onItemClickListener =
                AutocompleteItemClickListener(this@AddressSearchFragment, this@apply)
            setAdapter(adapter)
            // The watcher is attached before this call, so clearing the text already reaches it.
            setText(null)
        }

    }
}
