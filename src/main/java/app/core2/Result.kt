package app.core2

import errors.ErrorResponse

/**
 * The state of a request as a screen observes it: loading, its data, or its error.
 */
sealed class Result<out T> {
    class Loading<out T> : Result<T>()
    class Success<out T>(@JvmField val data: T) : Result<T>()
    class Error<out T>(@JvmField val error: ErrorResponse) : Result<T>()

    fun fold(onSuccess: (T) -> Unit = {}, onError: (ErrorResponse) -> Unit = {}, onLoading: () -> Unit = {}) {
        when (this) {
            is Loading -> onLoading()
            is Success -> onSuccess(data)
            is Error -> onError(error)
        }
    }

    /** An observer of a LiveData of results. */
    class Observer<T>(private val onResult: (Result<T>) -> Unit) : androidx.lifecycle.Observer<Result<T>> {
        override fun onChanged(value: Result<T>) = onResult(value)
    }
}
