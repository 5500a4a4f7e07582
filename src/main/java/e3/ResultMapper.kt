package e3

import com.EldaZa.us.mobility.network.model.utils.IvpRxJava2CallAdapterFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Turns a failed call's error into the adapter's NetworkException, as a failed stream of the kind
 * the call returns: 0 Single, 1 Maybe, 2 Completable, 3 Flowable, 4 Observable.
 */
class ResultMapper<T>(
    private val adapter: IvpRxJava2CallAdapterFactory.IvpCallAdapter<*>,
    private val url: String,
    private val kind: Int
) : Function<Throwable, T> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(e: Throwable): T {
        val error = adapter.convertException(e, url)
        return when (kind) {
            0 -> Single.error<Any>(error)
            1 -> Maybe.error<Any>(error)
            2 -> Completable.error(error)
            3 -> Flowable.error<Any>(error)
            else -> Observable.error<Any>(error)
        } as T
    }
}
