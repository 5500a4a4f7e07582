package app.parking.viewmodel

import android.content.Context
import app.auth.AuthEvent
import io.reactivex.Single

/** Whether one required step is still to do for the user (true while it is missing). */
class UserRequirementCheck(val requirement: AuthEvent) : (Context) -> Single<Boolean> {
    override fun invoke(context: Context): Single<Boolean> = requirement.checkIsDataMissing(context)
}
