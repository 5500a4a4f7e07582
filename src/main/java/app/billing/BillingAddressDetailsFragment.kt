/*
 * Shows one billing address passed in the arguments, with controls to make it the default, edit it
 * or delete it. onViewCreated first assigns billingAddressItem and canDelete. It then registers
 * BillingAddressObserver instances on the activity-scoped AddressViewModel and only then binds,
 * because bindBillingAddress reads both values. updateUI exposes the same bind so the item can be
 * shown again later. The view is reported to analytics once per instance until resetScreenTracking
 * is called.
 */
package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.BillingAddressDetailsBinding
import app.core2.BaseFragment
import app.payment.AddressViewModel
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.BillingAddress
import it.nornevel.move.widget.Toolbar
import kotlin.properties.Delegates

class BillingAddressDetailsFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated from the arguments and read by every bind, so bindBillingAddress
     * must not run before it is set.
     */
    lateinit var billingAddressItem: BillingAddress
    private var initialized = false
    val viewModel: AddressViewModel by activityViewModels()
    /**
     * Delegates.notNull throws if this is read before it is assigned, so onViewCreated sets it
     * before the first bind.
     */
    private var canDelete: Boolean by Delegates.notNull()
    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.getsione_pagamenti_dettaglio_indirizzo_titolo)

    fun resetScreenTracking() {
        initialized = false
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachViewToRoot: Boolean): ViewBinding = BillingAddressDetailsBinding.inflate(inflater, container, attachViewToRoot)

    fun getNavigationMode(): Int = 1

    override fun getScreenId() = "indirizzofatturazione_2"

    /** Shows billingAddressItem again (BillingAddressObserver, after the list was reloaded). */
    fun updateUI() = bindBillingAddress()

    private fun bindBillingAddress() {

        binding<BillingAddressDetailsBinding> {

            // Declared var because the VAT branch below replaces it, which lets one field show
            // whichever identifier exists.
            var fiscalCode = billingAddressItem.fiscalCode
            val vatNumber = billingAddressItem.vatNumber

            checkBox.isChecked = billingAddressItem.isDefault

            // The fiscal code wins when both are present. Example: a blank fiscalCode and
            // vatNumber "IT1" give the VAT and company-name labels, and "IT1" is shown in the
            // codiceFiscale field. With neither, a warning is logged and the rest of the bind is
            // skipped, leaving the fields, listeners and buttons as they were.
            when {
                !fiscalCode.isNullOrBlank() -> {
                    codiceFiscale.setValue(getString(R.string.gestione_pagamenti_codice_fiscale))
                    nomeCognome.setValue(getString(R.string.gestione_pagamenti_nome_e_cognome))
                }
                !vatNumber.isNullOrBlank() -> {
                    codiceFiscale.setValue(getString(R.string.gestione_pagamenti_partita_iva))
                    nomeCognome.setValue(getString(R.string.gestione_pagamenti_ragione_sociale))
                    fiscalCode = vatNumber
                }
                else ->{
                    logWarning("BillingAddressDetailsFragment: No fiscal code or vat number", "ivpParcheggi")
                    return@binding
                }
            }


            // Each optional field below is shown only when its value is non-blank and hidden
            // otherwise, so a later updateUI also hides fields that have become blank.
            if (!fiscalCode.isNullOrBlank()) {
                codiceFiscale.visibility = View.VISIBLE
                codiceFiscale.setValue(fiscalCode)
            } else {
                codiceFiscale.visibility = View.GONE
            }

            if (!billingAddressItem.name.isNullOrBlank()) {
                nomeCognome.visibility = View.VISIBLE
                nomeCognome.setValue(billingAddressItem.name)
            } else {
                nomeCognome.visibility = View.GONE
            }
            if (!billingAddressItem.indirizzoPec.isNullOrBlank()) {
                indirizzoPec.visibility = View.VISIBLE
                indirizzoPec.setValue(billingAddressItem.indirizzoPec)
            } else {
                indirizzoPec.visibility = View.GONE
            }
            if (!billingAddressItem.addressComposed.isNullOrBlank()) {
                indirizzo.visibility = View.VISIBLE
                indirizzo.setValue("${billingAddressItem.addressComposed}")
            } else {
                indirizzo.visibility = View.GONE
            }
            if (!billingAddressItem.codiceDestinatario.isNullOrBlank() && billingAddressItem.codiceDestinatario != "0000000") {
                codiceDestinatario.visibility = View.VISIBLE
                codiceDestinatario.setValue(billingAddressItem.codiceDestinatario)
            } else {
                codiceDestinatario.visibility = View.GONE
            }
            checkBox.isChecked = billingAddressItem.isDefault
            // Each bind sets the listeners again, replacing the previous ones, so repeated
            // updateUI calls don't stack handlers.
            checkBox.setOnClickListener {
                BillingAddressClickListener(this@BillingAddressDetailsFragment, 0).onClick(it)
            }
            // canDelete is fixed when the view is created. The delete button therefore keeps its
            // visibility across updateUI calls, even if the list changes, until the view is
            // recreated.
            if (canDelete) {
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener {
                    val msg = getString(R.string.getsione_pagamenti_eliminazione_metodo_dialog_descrizione)
                    // Deletion is handed to the shared view model together with the dialog
                    // description text.
                    viewModel.deleteBillingAddress(this@BillingAddressDetailsFragment, billingAddressItem, msg)
                }
            } else {
                deleteButton.visibility = View.GONE
            }
            modButton.setOnClickListener {
                BillingAddressClickListener(this@BillingAddressDetailsFragment, 2).onClick(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle entry only logs a warning; billingAddressItem then stays unassigned.
        arguments?.getParcelable<BillingAddress>(BILLING_ADDRESS_ITEM)?.let {
            billingAddressItem = it
        } ?: logWarning("BillingAddressDetailsFragment: Bundle is missing $BILLING_ADDRESS_ITEM", "ivpParcheggi")

        // Example: with two loaded addresses, 2 > 1, so deletion is allowed. With one address, or
        // no list loaded yet (null counts as 0), it is not.
        val canDelete = (viewModel.getBillingAddresses().value?.size ?: 0) > 1
        this.canDelete = canDelete

        // The default toggled (posted under billingAddresses), the edit form's confirmation (the
        // list is loaded again), the loaded list (this address shown again) and the deletion (the
        // screen closes).
        viewModel.billingAddresses.observe(viewLifecycleOwner, BillingAddressObserver(this, 0))
        viewModel.confirmedLiveData.observe(viewLifecycleOwner, BillingAddressObserver(this, 1))
        viewModel.getBillingAddresses().observe(viewLifecycleOwner, BillingAddressObserver(this, 2))
        viewModel.paymentDone.observe(viewLifecycleOwner, BillingAddressObserver(this, 3))

        // Runs after the observers are registered, with billingAddressItem and canDelete already
        // set.
        bindBillingAddress()

        // Same once-per-instance guard as in the other screens; it is cleared only by
        // resetScreenTracking.
        if (!initialized) {
            initialized = true
            AnalyticsTracker.instance!!.trackView(requireContext(), this, null)
        }
    }

    /** The view model's LiveData that stand behind a Java `by lazy` field, observed as such. */
    @Suppress("UNCHECKED_CAST")
    private fun Lazy<*>.observe(owner: LifecycleOwner, observer: Observer<Any?>) = (value as LiveData<Any?>).observe(owner, observer)

    companion object {
        const val BILLING_ADDRESS_ITEM = "BillingAddressDetailsFragmentBUNDLE_KEY_ITEM"
    }
}
