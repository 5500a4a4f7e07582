package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.account.AccountProvider
import com.EldaZa.us.core.login.internal.model.UserAccount

/**
 * The last intro screen's state: the account the shared-account provider keeps, read once, which
 * the screen offers for single sign-on when it is not the one this app last used.
 */
class IntroCompletedViewModel(application: Application) : AndroidViewModel(application) {
    val account: UserAccount? = AccountProvider.getInstance(application).readUserAccount()
}
