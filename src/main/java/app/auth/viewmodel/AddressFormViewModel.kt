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

    override fun onCleared() {
        disposables6.clear()
        super.onCleared()
    }
}
