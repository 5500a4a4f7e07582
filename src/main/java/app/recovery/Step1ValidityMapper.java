/*
 * Maps the first recovery form's state to whether it is complete, for
 * CredentialRecoveryStep1ViewModel's isValid.
 */
package app.recovery;

import app.validation.EmailValidator;
import androidx.arch.core.util.Function;
import kotlin.jvm.functions.Function1;

public final class Step1ValidityMapper<I, O> implements Function, Function1<CredentialRecoveryStep1Data, Boolean> {

    /** The form Transformations.map takes. */
    @Override
    public Boolean invoke(CredentialRecoveryStep1Data data) {
        return (Boolean) apply(data);
    }

    @Override
    public final Object apply(Object o_) {
        CredentialRecoveryStep1Data data = (CredentialRecoveryStep1Data) o_;
        // The form is valid when codiceFiscale passes isValidFiscalCode and either personaFisica
        // is true, or personaFisica is false and partitaIva passes isNonEmptyNumber. Example: a
        // valid code with personaFisica true is valid whatever partitaIva holds.
        if ((EmailValidator.isValidFiscalCode(data != null ? data.codiceFiscale : null)
                && data.personaFisica)
                || (EmailValidator.isValidFiscalCode(data != null ? data.codiceFiscale : null)
                && EmailValidator.isNonEmptyNumber(data.partitaIva)
                && !data.personaFisica)) {
            return true;
        } else {
            return false;
        }
    }
}
