package mapper

import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.RecapitiResponse

/**
 * Puts the user's contacts (recapiti) on User as its policy group: one Policy per entry, the
 * contact type (tipo) as sequence and its value as title, which is where the User -> MobUser
 * mapping reads the e-mail (sequence 4) and the phone (sequence 3).
 */
object RecapitiUserMapper {
    fun mapToUser(response: RecapitiResponse, user: User) {
        user.policyGroup = User.PolicyGroup().apply {
            policies = response.recapiti.orEmpty().map { detail ->
                User.Policy().apply {
                    title = detail.valore
                    sequence = detail.tipo?.toInt() ?: 0
                }
            }
        }
    }
}
