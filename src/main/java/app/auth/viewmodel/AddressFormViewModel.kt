package app.auth.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.core2.SingleEvent
import app.core2.update
import com.EldaZa.us.core.network.adapter.utils.ComuneItem as Municipality
import com.EldaZa.us.core.network.adapter.utils.ProvinciaItem as Province
import app.places.viewmodel.AddressAutocompleteViewModel
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.assistance2.DispatchRunnable
import app.core2.PhoneValidator
import app.di.ServiceLocator
import app.mapping.ResponseMapper2
import app.places.PlacesHelper
import app.resource.ResourceManager
import com.google.android.libraries.places.api.model.AutocompletePrediction
import it.nornevel.move.core.authentication.model.RegistrationData
import timber.log.Timber
class AddressFormViewModel(application: Application): AddressAutocompleteViewModel(application) {
    companion object {
        @JvmField
        val companion = this

        /**
         * Compared exactly against stato, so spelling and case must match for the blank postal
         * code exception to apply.
         */
        private val vaticanNames = listOf("Città del Vaticano", "Vatican City")
        private val sanMarinoNames = listOf("San Marino")
        private val italyNames = listOf("Italia", "Italy")

        /** The stato spinner's groups, in the order of its items (stati: Italia, San Marino, Vaticano). */
        @JvmField
        val FIRST_STATO_VALUES = italyNames
        @JvmField
        val SECOND_STATO_VALUES = sanMarinoNames
        @JvmField
        val THIRD_STATO_VALUES = vaticanNames

        /** States whose province and comune are picked from the places service's lists. */
        @JvmField
        val enabledStates = italyNames

        /** States with one fixed postal code (00120), where a blank cap is accepted. */
        @JvmField
        val capExemptStates = vaticanNames
        @JvmField
        val allowedStates = vaticanNames
    }

    protected val disposables6 = CompositeDisposable()

    @JvmField
    val address = MutableLiveData(NormalizedResidentialAddress())

    val provinces = MutableLiveData<List<Province>>()
    val cities = MutableLiveData<List<Municipality>>()

    // A blank postal code is accepted only for Vatican City
    val addressComplete = address.map {
        // Blank strings count as missing, not just null. Observers are notified only when
        // completeness flips, not on every edit.
        !it.via.isNullOrBlank() &&
                !it.civico.isNullOrBlank() &&
                !it.comune.isNullOrBlank() &&
                !it.provincia.isNullOrBlank() &&
                !it.stato.isNullOrBlank() &&
                (!it.cap.isNullOrBlank() || it.cap.isNullOrBlank() && it.stato in vaticanNames)
    }.distinctUntilChanged()

    val enrichmentEvents = MutableLiveData<SingleEvent<Boolean>>()

    private val _onDataEnrichmentComplete = MutableLiveData<Boolean>()
    val onDataEnrichmentComplete = this::_onDataEnrichmentComplete

    /**
     * Throws if the value is null. It starts as an empty NormalizedResidentialAddress, not null.
     */
    fun getAddress(): NormalizedResidentialAddress = address.value!!

    fun setCap(cap: String?) = address.update { copy(cap = cap) }
    fun setCivico(civico: String?) = address.update { copy(civico = civico) }
    fun setProvincia(provincia: String?) = address.update { copy(provincia = provincia) }
    fun setComune(comune: String?) = address.update { copy(comune = comune) }
    fun setStato(stato: String?) = address.update { copy(stato = stato) }
    fun setVia(via: String?) = address.update { copy(via = via) }
    /** The optional inner number (SimpleTextWatcher: null when left blank). */
    fun setInterno(interno: String?) = address.update { copy(interno = interno) }

    /** The address field's suggestions for the typed text (ResidentialAddressFragment's list). */
    val autocompleteResults = MutableLiveData<List<AutocompletePrediction>>()

    /** A text the address field is given by the form (none is set yet besides the picked address). */
    val textAutocomplete = MutableLiveData<String>()

    /** The address picked from the suggestions, normalized, as the form shows it. */
    val selectedAddress = MutableLiveData<NormalizedResidentialAddress>()

    /** Whether the address field shows the current-location icon (no step offers it yet). */
    private val _myCurrentLocationVisibility = MutableLiveData(false)
    val myCurrentLocationVisibility = this::_myCurrentLocationVisibility

    /**
     * The address field's text changed: up to 3 characters clears the suggestions (as the
     * autocomplete watcher does); the full text of a shown suggestion (one was picked) fetches its
     * normalized address into selectedAddress; any other text asks the places service for
     * suggestions in the states the form serves (Italia, San Marino, Città del Vaticano).
     */
    fun searchNewAddress(text: String) {
        if (text.length <= 3) {
            autocompleteResults.value = emptyList()
            return
        }
        val picked = autocompleteResults.value?.firstOrNull { it.getFullText(null).toString() == text }
        if (picked != null) {
            disposables6.add(PlacesHelper.fetchNormalizedAddress(picked, placesClient, sessionToken)
                .flatMap { ResponseMapper2.MAPPER_12.apply(it) as Single<NormalizedResidentialAddress> }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ selectedAddress.value = it; normalizedAddress.value = it }, Timber::e))
            return
        }
        disposables6.add(PlacesHelper.findAutocompletePredictions(placesClient, requestBuilder.setQuery(text).build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                autocompleteResults.value = response.autocompletePredictions.filter { prediction ->
                    val secondary = prediction.getSecondaryText(null).toString()
                    (italyNames + sanMarinoNames + vaticanNames).any { secondary.contains(it) }
                }
            }, Timber::e))
    }

    /**
     * Street or number is being typed: with no suggestion picked, the address typed so far becomes
     * the selected one (normalizedAddress), which the form's later edits keep up to date.
     */
    fun findViaSelection() {
        if (normalizedAddress.value == null) normalizedAddress.value = address.value
    }

    /** Sets one field of the form and of the selected address (when there is one). */
    fun updateField(edit: NormalizedResidentialAddress.() -> NormalizedResidentialAddress) {
        address.update(edit)
        normalizedAddress.update(edit)
    }

    /**
     * The last step of the missing-data flow: sends the registration as completed there, without
     * a new login; DispatchRunnable kind 3 hides the loading and reports onDataEnrichmentComplete.
     */
    fun provideAuthSilently(resourceManager: ResourceManager, data: RegistrationData?) {
        if (data == null) return
        val now = System.currentTimeMillis()
        val signature = PhoneValidator.hash(now.toString() + "_SIGNATURE_SALT_PLACEHOLDER")
        disposables6.add(ServiceLocator.apiClient.registrationService.register(now.toString(), signature, data)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { resourceManager.showLoading() }
            .subscribe(DispatchRunnable(resourceManager, this)) { resourceManager.hideLoading(); resourceManager.showError(it) })
    }

    override fun onCleared() {
        disposables6.clear()
        super.onCleared()
    }
}
