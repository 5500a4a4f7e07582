package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.account.AccountProvider
import app.core2.SingleEvent
import app.dialogs.RemoteConfigDialog
import com.EldaZa.us.core.login.internal.model.UserAccount

/**
 * The start screen's state: loadingState fires once the remote configuration is settled (the
 * screen then decides how the user signs in), navigationEvent carries the dialog to show when the
 * configuration could not be fetched.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {

    val loadingState = MutableLiveData<SingleEvent<Boolean>>()

    val navigationEvent = MutableLiveData<SingleEvent<RemoteConfigDialog>>()

    /** The account kept by the shared-account provider (this app's or a sister app's), if any. */
    val account: UserAccount?
        get() = AccountProvider.getInstance(getApplication()).readUserAccount()

    fun onRemoteConfigFetched(successful: Boolean) {
        if (!successful) {
            navigationEvent.value = SingleEvent(RemoteConfigDialog())
        }
        loadingState.value = SingleEvent(true)
    }
}
