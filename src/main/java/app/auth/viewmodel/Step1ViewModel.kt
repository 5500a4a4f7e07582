/*
 * Holds the first step of the business registration form in step1Data. Each setter writes a copy
 * of the data through update. isValid turns true once both the partita IVA and the company email
 * are non-null, whatever their content.
 */
package app.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.core2.SingleEvent
import app.core2.update
import it.nornevel.move.core.authentication.model.RegistrationBusinessStep1Data
import io.reactivex.disposables.CompositeDisposable
class Step1ViewModel : ViewModel() {
    @JvmField val disposables = CompositeDisposable()

    @JvmField val step1Data = MutableLiveData(RegistrationBusinessStep1Data())
    val isValid: LiveData<Boolean> = step1Data.map { data ->
        data.partitaIva != null &&
        data.emailAzienda != null
    }

    fun setEmail(email: String?) = step1Data.update { copy(emailAzienda = email) }
    /**
     * A new partita IVA also sets ragioneSociale to null, as a second update after the partita IVA
     * one, so observers of step1Data get two emissions.
     */
    fun setPartitaIva(piva: String?) = step1Data.update { copy(partitaIva = piva) }.also { setRagioneSociale(null) }
    fun setRagioneSociale(ragioneSociale: String?) = step1Data.update { copy(ragioneSociale = ragioneSociale) }

    @JvmField val customerReadEvent = MutableLiveData<SingleEvent<Unit>>()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
