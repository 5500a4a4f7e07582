package errors

/**
 * A failed request as the screens show it: the server's error code, its description and the
 * message of its error body.
 */
class ErrorResponse @JvmOverloads constructor(
    @JvmField val errorCode: Int = 0,
    @JvmField val error_description: String? = null,
    @JvmField val errorBody: ErrorBody = ErrorBody(),
    cause: Throwable? = null
) : Exception(error_description ?: errorBody.errorMessage, cause) {

    class ErrorBody @JvmOverloads constructor(@JvmField val errorMessage: String = "")
}
