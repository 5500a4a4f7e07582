package session

import app.core2.SingleEvent
import io.reactivex.functions.Function
import it.nornevel.move.core.BaseActivity

/** The confirmation's outcome for the screen, once; the account is fetched again afterwards. */
class SessionMapper(private val activity: BaseActivity, private val kind: Int) : Function<Boolean, SingleEvent<Boolean>> {
    override fun apply(confirmed: Boolean): SingleEvent<Boolean> {
        BaseActivity.shouldFetchAccount = true
        return SingleEvent(confirmed)
    }
}
