/*
 * Handles a tap on an address suggestion list: it hides the soft keyboard and hands the tapped
 * AutocompletePrediction to a callback. Each of the four constructors stores one of four fragment
 * types with a matching kind code, and onItemClick branches on that code to cast the fragment
 * back. All branches follow the same order: look up the InputMethodManager, hide the keyboard for
 * the Autocomplete's window, read the clicked adapter item, then call the callback. The callback
 * and Autocomplete are fixed when the listener is built and are never changed afterwards.
 */
package app.bralevan

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import app.core2.BaseFilterFragment
import app.torledor.ui2.ModifyShippingAddressFragment
import app.torledor.ui2.TelepedaggiClaimFragment
import com.google.android.libraries.places.api.model.AutocompletePrediction
import it.nornevel.move.widget.Autocomplete
import it.nornevel.move.widget.AutocompleteAdapter

class AddressItemClickListener : AdapterView.OnItemClickListener {
    /**
     * Holds the fragment passed to whichever constructor ran; its real type always agrees with
     * kind, because onItemClick casts it by that code alone.
     */
    private val target: Any
    private val autoComplete: Autocomplete
    private val onItemSelected: (AutocompletePrediction) -> Unit
    /**
     * Set to 0, 1, 2 or 3 by the constructors; onItemClick sends any value other than 0–2 to the
     * BaseFilterFragment branch.
     */
    private val kind: Int

    constructor (
        fragment: TorledorDevicesFragment,
        onSelected: (AutocompletePrediction) -> Unit,
        autocomplete: Autocomplete,
    ) {
        kind = 0
        target = fragment
        this.onItemSelected = onSelected
        autoComplete = autocomplete
    }

    constructor (
        fragment: TelepedaggiClaimFragment,
        onSelected: (AutocompletePrediction) -> Unit,
        autocomplete: Autocomplete,
    ) {
        kind = 1
        target = fragment
        this.onItemSelected = onSelected
        autoComplete = autocomplete
    }

    constructor (
        fragment: ModifyShippingAddressFragment,
        onSelected: (AutocompletePrediction) -> Unit,
        autocomplete: Autocomplete,
    ) {
        kind = 2
        target = fragment
        this.onItemSelected = onSelected
        autoComplete = autocomplete
    }

    /**
     * Unlike the other three constructors, this one takes the Autocomplete before the callback, so
     * positional calls must use this order.
     */
    constructor (
        fragment: BaseFilterFragment,
        autocomplete: Autocomplete,
        onSelected: (AutocompletePrediction) -> Unit,
    ) {
        kind = 3
        target = fragment
        this.onItemSelected = onSelected
        autoComplete = autocomplete
    }

    /**
     * Every branch hides the keyboard before invoking the callback, so the callback runs with the
     * keyboard already dismissed. The kind set at construction picks which fragment cast is used.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                with(target as TorledorDevicesFragment) {
                    val selectedCallback = onItemSelected
                    val autoCompleteField = autoComplete
                    with(TorledorDevicesFragment.Companion) {
                        // If context is null, the safe cast gives null, the keyboard call below is
                        // skipped, and the selection is still delivered.
                        val imm = context?.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as? InputMethodManager
                        // Passing 0 as the flags argument asks for a plain hide with no extra
                        // conditions.
                        imm?.hideSoftInputFromWindow(
                            autoCompleteField.autoCompleteView.windowToken,
                            0
                        )
                        // Adapter items must be AutocompletePredictions. Anything else throws
                        // ClassCastException here.
                        val selectedPrediction =
                            parent.getItemAtPosition(position) as AutocompletePrediction
                        // The callback runs synchronously inside the click, on whatever thread
                        // delivered it.
                        selectedCallback.invoke(selectedPrediction)
                    }
                }
            }

            1 -> {
                with(target as TelepedaggiClaimFragment) {
                    val selectedCallback = onItemSelected
                    val autoCompleteField = autoComplete
                    with(TelepedaggiClaimFragment.Companion) {
                        val imm = context?.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(
                            autoCompleteField.autoCompleteView.windowToken,
                            0
                        )
                        // The cast works as in branch 0: an adapter item that is not an
                        // AutocompletePrediction throws here.
                        val selectedPrediction =
                            parent.getItemAtPosition(position) as AutocompletePrediction
                        selectedCallback.invoke(selectedPrediction)
                    }
                }
            }

            2 -> {
                with(target as ModifyShippingAddressFragment) {
                    val selectedCallback = onItemSelected
                    val autoCompleteField = autoComplete
                    with(ModifyShippingAddressFragment.Companion) {
                        val imm = context?.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(
                            autoCompleteField.autoCompleteView.windowToken,
                            0
                        )
                        val selectedPrediction =
                            parent.getItemAtPosition(position) as AutocompletePrediction
                        selectedCallback.invoke(selectedPrediction)
                    }
                }
            }

            else -> {
                with(target as BaseFilterFragment) {
                    val autoCompleteField = autoComplete
                    val selectedCallback = onItemSelected
                    with(BaseFilterFragment.Companion) {
                        val imm = context?.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as? InputMethodManager
                        // This branch takes the window token from the Autocomplete itself, not
                        // from its autoCompleteView as the other three branches do.
                        imm?.hideSoftInputFromWindow(autoCompleteField.windowToken, 0)
                        val selectedPrediction =
                            parent.getItemAtPosition(position) as AutocompletePrediction
                        selectedCallback.invoke(selectedPrediction)
                    }
                }
            }
        }
    }
}
