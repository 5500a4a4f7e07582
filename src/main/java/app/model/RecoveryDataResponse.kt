package app.model

/**
 * The answer of a credential recovery lookup: resultCode "0" when one user matches (with the
 * contacts it holds), "1" when several match; any other code means none was found.
 */
data class RecoveryDataResponse(
    @JvmField val resultCode: String?,
    @JvmField val email: String?,
    @JvmField val phone: String?
)
