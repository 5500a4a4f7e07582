/*
 * Holds the state of an assistance request form: a fixed list of request reasons, the current
 * AssistanceData and a derived validity flag. Each update method replaces the whole data object
 * with a copy that changes one field, so formValid is recomputed on every edit.
 */
package app.assistance2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.core2.SingleEvent
import it.nornevel.move.core.assistance.model.AssistanceData
import it.nornevel.move.core.assistance.model.CausalModel
import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class AssistanceViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val disposables = CompositeDisposable()

    val causalModels = MutableLiveData<List<CausalModel>>(
        listOf(
            CausalModels.REGISTRATION,
            CausalModels.PARKING_GARAGE,
            CausalModels.PARKING_BLUE_LINES,
            CausalModels.REFUELING,
            CausalModels.STAMP_DUTY_AND_OTHER_PAYMENTS,
            CausalModels.OTHER
        )
    )
    val assistanceData = MutableLiveData(AssistanceData())
    @JvmField val events = MutableLiveData<SingleEvent<Unit>>()
    /**
     * True only when email, motivo and richiesta are all non-null, while codiceFiscale is never
     * checked. distinctUntilChanged means observers hear only when the result flips.
     */
    val formValid = assistanceData.map {
        it.email != null && it.motivo != null && it.richiesta != null
    }.distinctUntilChanged()

    fun updateEmail(email: String?) {
        assistanceData.value = assistanceData.value?.copy(email = email)
    }

    fun updateFiscalCode(codiceFiscale: String?) {
        assistanceData.value = assistanceData.value?.copy(codiceFiscale = codiceFiscale)
    }

    fun updateCausalModel(causalModel: CausalModel?) {
        assistanceData.value = assistanceData.value?.copy(motivo = causalModel)
    }

    fun updateRichiesta(richiesta: String?) {
        assistanceData.value = assistanceData.value?.copy(richiesta = richiesta)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any subscriptions added to disposables once the model is cleared.
        disposables.clear()
    }
}
