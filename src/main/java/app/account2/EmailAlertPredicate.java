/*
 * Zero-argument Kotlin function that reports whether the model's e-mail contact, reached through
 * its OTP model, has the inAttesa flag set. ProfileDataObserver hands it to
 * ViewExtensions.visibleIf for the account e-mail alert text.
 */
package app.account2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.Nullable;

import it.nornevel.move.core.common.user.model.ContactModel;
import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import it.nornevel.move.core.common.user.model.OtpModel;

public final class EmailAlertPredicate extends Lambda<Object> implements Function0<Object> {

    @Nullable
    public final MobInfoUtenteModel model;

    public EmailAlertPredicate(@Nullable MobInfoUtenteModel mobInfoUtenteModel) {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
        this.model = mobInfoUtenteModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        MobInfoUtenteModel mobInfoUtenteModel = this.model;
        boolean zBooleanValue = false;
        if (mobInfoUtenteModel != null) {
            OtpModel otp = mobInfoUtenteModel.getOtp();
            if (otp != null) {
                ContactModel email = otp.getEmail();
                if (email != null) {
                    // Only Boolean.TRUE yields true; a null model, OTP, contact or flag, or FALSE,
                    // leaves the result false.
                    zBooleanValue = Intrinsics.areEqual(email.getInAttesa(), Boolean.TRUE);
                }
            }
        }
        return Boolean.valueOf(zBooleanValue);
    }
}
