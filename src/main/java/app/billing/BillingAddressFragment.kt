/*
 * Runs a form for adding or editing a billing address. onCreate must run before onViewCreated: it
 * sets isEditing to true only when the arguments hold a non-null BillingAddress. onViewCreated
 * then wires the nav bar, the view-model observers, the radio group and the address autocomplete,
 * and either fills the form from that address or applies the new-address defaults.
 * setupFiscalCodeMode and setupVatNumberMode switch the shared tax-id field through
 * updateFieldLabels. The companion builds the argument Bundle with newInstance, and
 * createFromBundle attaches it to a new fragment.
 */
package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.account2.ClickDispatcher
import app.analytics.AnalyticsTracker
import app.auth.CheckedChangeListener
import app.binding.BillingAddressBinding
import app.core2.AddressTextWatcher
import app.core2.AlwaysFalsePredicate
import app.core2.BaseFilterFragment
import app.core2.FullTextMapper
import extensions.toLiveData
import app.nav.event.NavigationEvent
import app.payment.AddressViewModel
import app.places.PlacesHelper
import app.bralevan.AddressItemClickListener
import app.billing.LiveDataObserver as BillingAddressObserver
import it.nornevel.move.widget.TextField
import kotlin.reflect.KProperty
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.BillingAddress
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity
import it.nornevel.move.widget.AutocompleteAddressAdapter

class BillingAddressFragment : BaseFilterFragment() {
    /**
     * Scoped to the activity, so its LiveData outlives this fragment. That is why onDestroy resets
     * the query.
     */
    val viewModel: AddressViewModel by activityViewModels()
    /**
     * Read by onViewCreated and both setup methods. It is false whenever there are no arguments or
     * the stored address is null.
     */
    var isEditing = false
    /**
     * This is a fragment field rather than a view field, so it survives view recreation. trackView
     * therefore fires once per fragment instance, not once per view.
     */
    var locationInitialized = false
    /**
     * Every other method casts binding to BillingAddressBinding, so this must keep returning that
     * type.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val binding = BillingAddressBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the query on the activity-scoped view model, so the next screen doesn't start
        // with this form's last search.
        viewModel.queryLiveData.postValue("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as BillingAddressBinding
        // The click is ignored if the fragment is detached. Inside MissingMandatoryDataActivity it
        // navigates back through a navigation event; elsewhere it uses the dialog back handling.
        binding.navBar.setOnIconEndClickListener {
            val activity = this.activity ?: return@setOnIconEndClickListener
            if (activity is MissingMandatoryDataActivity) {
                navigate(NavigationEvent.BillingAddressBack)
            } else {
                onDialogBackPressed(null)
            }
        }
        setFilterVisible(false)
        // Each stream gets its own observer built with this fragment and a distinct index (0-3; 4
        // is used for the prediction lookup below). Because they are bound to viewLifecycleOwner,
        // they are dropped when the view is destroyed.
        viewModel.boolLiveData.observe(viewLifecycleOwner, BillingAddressObserver(this, 0))
        viewModel.pairLiveData.observe(viewLifecycleOwner, BillingAddressObserver(this, 1))
        viewModel.suggestionLiveData.observe(viewLifecycleOwner, BillingAddressObserver(this, 2))
        viewModel.toggleLiveData.observe(viewLifecycleOwner, BillingAddressObserver(this, 3))
        binding.fragmentAddBillingAddressRadioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))
        // The picked prediction is forwarded with an empty string as the first argument.
        val onItemSelected: (AutocompletePrediction) -> Unit = { viewModel.selectPrediction("", it) }
        binding.fragmentAddBillingAddressAutocomplete.also {
            // The same adapter instance goes to the text watcher and to setAdapter, so suggestions
            // the watcher handles are the ones shown in the dropdown.
            val billingAutocompleteAddressAdapter = AutocompleteAddressAdapter(emptyList(), FullTextMapper.INSTANCE, AlwaysFalsePredicate.INSTANCE)
            it.addTextChangedListener(AddressTextWatcher(this, billingAutocompleteAddressAdapter))
            it.setOnItemClickListener(AddressItemClickListener(this, it, onItemSelected))
            it.setAdapter(billingAutocompleteAddressAdapter)
            // Runs after the watcher is attached, so the watcher also sees this cleared text. In
            // edit mode it is overwritten below.
            it.setText(null as CharSequence?)
        }
        val arguments = arguments
        // Without arguments the form stays blank and the save button gets no click listener.
        if (arguments != null) {
            if (isEditing) {
                val parcelable: BillingAddress? = arguments.getParcelable("AddBillingAddressFragmentBUNDLE_KEY_BILLING_ADDRESS")
                if (parcelable != null) {
                    binding.fragmentAddBillingAddressAutocomplete.setText(parcelable.addressComposed)
                    // Look up the saved address so the matching place prediction gets selected.
                    val request: FindAutocompletePredictionsRequest =
                        viewModel.requestBuilder.setQuery(parcelable.addressComposed).build()
                    // Searches Places with the saved composed address. The task result becomes
                    // LiveData tied to this fragment and is handled by observer index 4.
                    val placesClient: PlacesClient = viewModel.placesClient
                    (PlacesHelper.findAutocompletePredictions(placesClient, request)
                            ).toLiveData(this).observe(viewLifecycleOwner, BillingAddressObserver(this, 4))
                    binding.fragmentAddBillingAddressBusinessName.setText(parcelable.name)
                    val fiscalCode = parcelable.fiscalCode
                    // Only a non-empty fiscal code selects fiscal-code mode. For example,
                    // fiscalCode "" with a VAT number set falls to the VAT branch, and so does a
                    // null fiscalCode with no VAT number.
                    if (!fiscalCode.isNullOrEmpty()) {
                        setupFiscalCodeMode()
                        binding.fragmentAddBillingAddressRadioButtonFiscalCode.isChecked = true
                        binding.fragmentAddBillingAddressVatOrFiscalCode.setText(parcelable.fiscalCode)
                    } else {
                        setupVatNumberMode()
                        binding.fragmentAddBillingAddressRadioButtonVatNumber.isChecked = true
                        binding.fragmentAddBillingAddressVatOrFiscalCode.setText(parcelable.vatNumber)
                    }
                    binding.fragmentAddBillingAddressPEC.setText(parcelable.indirizzoPec)
                    binding.fragmentAddBillingAddressDestinationCode.setText(parcelable.codiceDestinatario)
                    binding.navBar.setTitle(getString(R.string.gestione_pagamenti_modifica_indirizzo_fatturazione_titolo))
                    binding.fragmentAddBillingAddressCheckBox.setChecked(parcelable.isDefault)
                }
            } else {
                // New addresses always start in VAT-number mode.
                setupVatNumberMode()
                binding.fragmentAddBillingAddressRadioButtonVatNumber.isChecked = true
                binding.navBar.setTitle(getString(R.string.gestione_pagamenti_indirizzo_di_fatturazione_titolo))
                // A missing key reads as false. When true, the default checkbox is forced on and
                // locked, so the first address is always saved as default; otherwise it starts
                // unchecked and editable.
                val z = arguments.getBoolean("AddBillingAddressFragmentBUNDLE_KEY_IS_FIRST_ADDRESS")
                binding.fragmentAddBillingAddressCheckBox.setChecked(z)
                binding.fragmentAddBillingAddressCheckBox.isEnabled = !z
            }
            binding.fragmentAddBillingAddressSaveButton.setOnClickListener(ClickDispatcher(this))
        }
        // Ensures the view is tracked only on the first onViewCreated of this instance.
        if (!locationInitialized) {
            locationInitialized = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }
    }

    override fun getScreenName() = "indirizzofatturazione_3"

    /**
     * Switches the labels to fiscal code and name. In edit mode it refills the field only when the
     * stored fiscal code is non-empty; otherwise the text already there is kept.
     */
    fun setupFiscalCodeMode() {
        updateFieldLabels(false)
        val binding = binding as BillingAddressBinding
        // The delegate resolves to the TextField's EditText.
        val vatOrFiscalCodeEditText: EditText by binding.fragmentAddBillingAddressVatOrFiscalCode
        // InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        vatOrFiscalCodeEditText.setInputType(4096)
        if (isEditing) {
            // isEditing being true implies onCreate found arguments, so requireArguments does not
            // throw here.
            val arguments = requireArguments()
            val vatNumber: BillingAddress? = arguments.getParcelable("AddBillingAddressFragmentBUNDLE_KEY_BILLING_ADDRESS")
            if (vatNumber != null) {
                val fiscalCode = vatNumber.fiscalCode
                if (!fiscalCode.isNullOrEmpty()) {
                    vatOrFiscalCodeEditText.setText(vatNumber.fiscalCode)
                }
            }
        }
    }

    /**
     * Mirror of setupFiscalCodeMode for VAT numbers. A null address makes the safe call yield
     * null, and isNullOrEmpty then leaves the field untouched.
     */
    fun setupVatNumberMode() {
        updateFieldLabels(true)
        val binding = binding as BillingAddressBinding
        val vatOrFiscalCodeEditText: EditText by binding.fragmentAddBillingAddressVatOrFiscalCode
        // InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        vatOrFiscalCodeEditText.setInputType(4096)
        if (isEditing) {
            val arguments = requireArguments()
            val vatNumber: BillingAddress? = arguments.getParcelable("AddBillingAddressFragmentBUNDLE_KEY_BILLING_ADDRESS")
            if (!(vatNumber?.vatNumber.isNullOrEmpty())) {
                vatOrFiscalCodeEditText.setText(vatNumber?.vatNumber)
            }
        }
    }

    /**
     * true selects the VAT-number label and hint plus the company-name label and hint; false
     * selects fiscal code plus name and surname. Both fields change together, so their labels
     * always match the chosen mode.
     */
    fun updateFieldLabels(isVatNumber: Boolean) {
        val value: String
        val value2: String
        val value3: String
        val value4: String

        if (isVatNumber) {
            value = this.getString(R.string.gestione_pagamenti_partita_iva_o)
            value2 = this.getString(R.string.gestione_pagamenti_inserisci_qui_la_partita_iva)
            value3 = this.getString(R.string.gestione_pagamenti_ragione_sociale_o)
            value4 = this.getString(R.string.gestione_pagamenti_inserisci_qui_la_ragione_sociale)
        } else {
            value = this.getString(R.string.gestione_pagamenti_codice_fiscale_o)
            value2 = this.getString(R.string.gestione_pagamenti_inserisci_qui_il_codice_fiscale)
            value3 = this.getString(R.string.gestione_pagamenti_nome_cognome_o)
            value4 = this.getString(R.string.gestione_pagamenti_il_tuo_nome_e_cognome)
        }

        val billingAddressBinding = this.binding as BillingAddressBinding
        billingAddressBinding.fragmentAddBillingAddressVatOrFiscalCode.setLabel(value)
        billingAddressBinding.fragmentAddBillingAddressVatOrFiscalCode.setHint(value2)
        billingAddressBinding.fragmentAddBillingAddressBusinessName.setLabel(value3)
        billingAddressBinding.fragmentAddBillingAddressBusinessName.setHint(value4)
    }

    companion object {
        /**
         * The property references LiveDataObserver hands to the form's TextField delegates
         * (indexes 6-8: pec, recipient code, business name); TextField.getValue reads only its field.
         */
        @JvmField
        val propertyRefs: Array<KProperty<*>> = Array(9) { BillingAddressFragment::isEditing }
        @JvmField val companion = this

        /** The editor of the VAT-number / fiscal-code field, as LiveDataObserver reads it. */
        @JvmStatic
        fun getMailPecEditText(field: TextField): EditText = field.getValue(null, propertyRefs[0])

        private const val BUNDLE_KEY_BILLING_ADDRESS = "AddBillingAddressFragmentBUNDLE_KEY_BILLING_ADDRESS"
        private const val BUNDLE_KEY_IS_FIRST_ADDRESS = "AddBillingAddressFragmentBUNDLE_KEY_IS_FIRST_ADDRESS"
        private const val BUNDLE_KEY_CAN_REMOVE = "AddBillingAddressFragmentBUNDLE_KEY_CAN_REMOVE"
        /**
         * Returns the argument Bundle, not a fragment; pass it to createFromBundle. A null
         * billingAddress gives add mode, because onCreate requires a non-null parcelable.
         */
        fun newInstance(billingAddress: BillingAddress?, isFirst: Boolean, canRemove: Boolean = true) = Bundle().apply {
            putParcelable(BUNDLE_KEY_BILLING_ADDRESS, billingAddress)
            putBoolean(BUNDLE_KEY_IS_FIRST_ADDRESS, isFirst)
            putBoolean(BUNDLE_KEY_CAN_REMOVE, canRemove)
        }

        /**
         * Arguments are set before the fragment is attached, so onCreate and onViewCreated can
         * read them.
         */
        fun createFromBundle(extras: Bundle) = BillingAddressFragment().apply {
            arguments = extras
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        // A key that is present but holds null still counts as add mode.
        isEditing = arguments != null && 
                   arguments.containsKey(BUNDLE_KEY_BILLING_ADDRESS) &&
                   arguments.getParcelable<BillingAddress>(BUNDLE_KEY_BILLING_ADDRESS) != null

        arguments?.getBoolean(BUNDLE_KEY_CAN_REMOVE)
    }
}
