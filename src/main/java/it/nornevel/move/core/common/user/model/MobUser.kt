/*
 * Holds the profile of an anonymous or logged-in user and derives login state, service tier and
 * display name from it. A fresh instance is ANONYMOUS with partyId 0.
 */
package it.nornevel.move.core.common.user.model

class MobUser {
    var name: String? = null
    var surname: String? = null
    var email: String? = null
    var phone: String? = null
    var type: Type = Type.ANONYMOUS
    var serviceLevel: String? = null
    var cliente: Cliente? = null
    var idQuisque: String? = null
    var partyId: Int = 0
    var registry: Registry? = null

    @get:JvmName("existsVerifiedPhoneNumber")
    var existsVerifiedPhoneNumber: Boolean = false

    /**
     * Business users show the registry's ragioneSociale, or an empty string when there is no
     * registry. Other users show name and surname joined by a space.
     */
    fun fullName(): String =
            if (isBusinessUser) {
                registry?.ragioneSociale ?: ""
            } else {
                "$name $surname"
            }

    val isAnonymous: Boolean
        get() = type == Type.ANONYMOUS

    // Any registry type other than "P" (including a missing registry) counts as business
    val isBusinessUser: Boolean
        get() = !"P".equals(registry?.type, true)

    val isLight: Boolean
        get() {
            // A null serviceLevel is unequal to both "light" and "strong", so isLight and isStrong
            // are then both false.
            return serviceLevel.equals("light", ignoreCase = true)
        }

    val isLogged: Boolean
        get() {
            return type == Type.LOGGED
        }

    val isStrong: Boolean
        get() {
            return serviceLevel.equals("strong", ignoreCase = true)
        }

    enum class Type {
        ANONYMOUS, LOGGED
    }
}
