/*
 * Holds the second step of the business registration (name, surname, codice fiscale, email, mobile
 * number, privacy consent) in stepTwoData, and derives the form's flags from it. Every change to
 * the data recomputes nameValid, surnameValid and the submit check. emailTaken holds the email
 * check's result and is combined into both emailCheckReady and submitEnabled.
 */
package app.auth.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.core2.combineWith
import app.core2.matchesFirstName
import app.core2.matchesSurname
import app.core2.update
import it.nornevel.move.core.authentication.model.RegistrationBusinessStep2Data
import io.reactivex.disposables.CompositeDisposable
class Step2ViewModel: ViewModel() {
    @JvmField val disposables = CompositeDisposable()

    private val stepTwoData = MutableLiveData(RegistrationBusinessStep2Data())

    /** The form's data under the name the field watchers use. */
    @JvmField
    val step2Data: MutableLiveData<RegistrationBusinessStep2Data> = stepTwoData

    /**
     * This is true only when nome and codice fiscale are both set and the codice fiscale does not
     * match the name, so it acts as a mismatch flag. submitEnabled requires it to be not true.
     */
    val nameValid = stepTwoData.map {
        it.nome != null && it.codiceFiscale != null && !it.codiceFiscale.matchesFirstName(it.nome)
    }

    val surnameValid = stepTwoData.map {
        it.cognome != null &&
                it.codiceFiscale != null &&
                !it.codiceFiscale.matchesSurname(it.cognome)
    }

    var lastEmail: String? = null
    val emailTaken = MutableLiveData<Boolean?>(null)

    /**
     * The email is mapped and de-duplicated before being combined with emailTaken. The result is
     * true while an email is set and emailTaken is null or false.
     */
    val emailCheckReady =
        stepTwoData
            .map { it?.email }
            .distinctUntilChanged()
            .combineWith(emailTaken) { value, taken ->
                value != null && taken != true
            }

    val submitEnabled =
        stepTwoData
            .map {
                it.nome != null &&
                it.cognome != null &&
                it.email != null &&
                it.cellulare != null &&
                it.codiceFiscale != null &&
                it.privacyAccepted
            }
            .combineWith(nameValid, surnameValid, emailTaken) { ok, nameOk, surnameOk, taken ->
                ok == true && nameOk != true && surnameOk != true && taken == true
            }
            .distinctUntilChanged()

    fun setCodiceFiscale(cf: String?) = stepTwoData.update { copy(codiceFiscale = cf) }
    fun setCellulare(phone: String?) = stepTwoData.update { copy(cellulare = phone) }
    fun setEmail(email: String?) {
        // Any earlier availability result is cleared first. It is set back to true only when the
        // new value equals lastEmail (the address the server last accepted).
        emailTaken.value = null
        lastEmail?.let {
            if (email == it) {
                emailTaken.value = true
            }
        }
        stepTwoData.update { copy(email = email) }
    }



    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
