package y2

import retrofit2.Response
import retrofit2.Retrofit

/**
 * A failed call as RxCallAdapterFactory reports it. kind: 1 I/O error, 2 HTTP error, 3 unexpected
 * error, 4 API error (an answer its body marked as failed). errorResponse carries the code the
 * server gave (else the HTTP status, or 0), the raw error body and its detail text.
 */
class RetrofitException(
    message: String?,
    val url: String?,
    val response: Response<*>?,
    val kind: Int,
    exception: Throwable?,
    val retrofit: Retrofit?,
    code: Int,
    errorBody: String,
    detail: String = ""
) : RuntimeException(message, exception) {

    val errorResponse = ErrorResponse(code, errorBody, detail)

    class ErrorResponse(val errorCode: Int, val errorBody: String, val detail: String)
}
