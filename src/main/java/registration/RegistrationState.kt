package registration

/**
 * Where the user stands in the registration, as the server reports it after a login: the state
 * (stato), the kind of person (PF or PG, a company), the service level and the privacy consent.
 */
data class RegistrationState(
    val stato: String? = null,
    val personType: String? = null,
    val serviceLevel: String? = null,
    val privacyAccepted: Boolean? = null,
    val pgEnabled: Boolean? = null
) {
    fun isRegistered(): Boolean = stato.equals("REGISTRATO", ignoreCase = true)
}
