package otp

import android.content.Context
import app.account.AccountProvider
import io.reactivex.functions.Function

/**
 * The e-mail change was confirmed: when asked (updateAccount), the account kept by the
 * shared-account provider signs in with the new e-mail from now on.
 */
class OtpVerifiedMapper(private val context: Context, private val email: String, private val updateAccount: Boolean) :
    Function<Any, Boolean> {
    override fun apply(answer: Any): Boolean {
        if (updateAccount && email.isNotEmpty()) {
            val provider = AccountProvider.getInstance(context)
            provider.readUserAccount()?.let {
                AccountProvider.`insertUserAccount$default`(provider, email, it.password, it.fullName, 0)
            }
        }
        return true
    }
}
