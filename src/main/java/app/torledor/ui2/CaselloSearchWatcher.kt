package app.torledor.ui2

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel
import it.nornevel.move.widget.AutocompleteAddressAdapter
import utils.getString

class CaselloSearchWatcher(val fragment: TelepedaggiSupportFragment,
                           val adapter: AutocompleteAddressAdapter<TelepedaggiPVCaselloModel>) : TextWatcher {
    private val liveResult = MutableLiveData<List<TelepedaggiPVCaselloModel>>()

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Rebuilds the suggestion list on each change from the toll booth list held by the support
     * view model.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Fewer than three non-blank characters clears the suggestions, e.g. " ab " trims to two
        // and shows nothing.
        if (s.isNullOrEmpty() || s.trim().length < 3) {
            adapter.list = emptyList()
            return
        }

        val viewModel = fragment.resourceViewModel
        val text = s.toString()

        // Toll booths whose description starts with the typed text, followed by a "not found" entry
        val matchingCaselli = viewModel.caselli.filter {
            // Case-insensitive prefix match; booths without a description are never included.
            it.descrizione?.startsWith(text, true) == true
        }.map { it.copy() }.toMutableList()

        // The "not found" entry is always last, so the list is never empty once three characters
        // are typed.
        matchingCaselli.add(TelepedaggiPVCaselloModel(descrizione = viewModel.getString(R.string.telepedaggipv_casello_non_trovato_item)))

        // A single LiveData shared by all keystrokes, observed once per view by an observer that
        // feeds the adapter.
        liveResult.postValue(matchingCaselli)

        if (!liveResult.hasObservers()) {
            liveResult.observe(fragment.viewLifecycleOwner, AddressListObserver<TelepedaggiPVCaselloModel>(adapter))
        }
    }
}
