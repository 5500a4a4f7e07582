/*
 * Builds Retrofit call adapters that hand stream creation to RxJava2's own adapter, which
 * subscribes calls on the io scheduler, and adds an error-resume step to every stream they return.
 * get accepts only Observable, Flowable, Single, Maybe and Completable return types and wraps the
 * delegate in IvpCallAdapter with a flag for the type it found. adapt builds the stream through
 * that delegate and passes failures to a ResultMapper along with the request URL and the adapter
 * itself. convertException turns a Throwable into a NetworkException by parsing an HTTP error body
 * for error code, message and status.
 */
package com.EldaZa.us.mobility.network.model.utils

import com.EldaZa.us.mobility.network.model.DefaultResponse
import com.EldaZa.us.mobility.network.model.ErrorAuthResponse
import app.network.NetworkException
import e3.ResultMapper
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
/**
 * Adapter factory to get a RxJava2 driven network layer but with a integrated
 * default error handling across all request REST calls.
 */
class IvpRxJava2CallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * createWithScheduler makes each call subscribe on Schedulers.io(), so requests do not run on
     * the subscribing thread.
     */
    private var rxFactory: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    /**
     * Returning null for any other return type lets Retrofit try the next registered factory. The
     * delegate is queried before this check.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawCall = rxFactory[returnType, annotations, retrofit]
        val rawType = getRawType(returnType)
        val isCompletable = rawType == Completable::class.java
        val isFlowable = rawType == Flowable::class.java
        val isSingle = rawType == Single::class.java
        val isMaybe = rawType == Maybe::class.java
        if (rawType != Observable::class.java && !isCompletable && !isFlowable && !isSingle && !isMaybe) {
            return null
        }
        // At most one flag is true, and none being true means Observable.
        @Suppress("UNCHECKED_CAST")
        return IvpCallAdapter(rawCall as CallAdapter<Any, Any>, isFlowable, isMaybe, isSingle, isCompletable)
    }

    /**
     * Each read of instance, exposed to Java as the static create(), builds a new factory with its
     * own delegate.
     */
    companion object {
        @JvmStatic
        @get:JvmName("create")
        val instance get() = IvpRxJava2CallAdapterFactory()
    }


    /**
     * Custom call adapter applied to each retrofit call; the errors of the wrapped
     * stream are handled by a {@link ResultMapper}.
     */
    class IvpCallAdapter<R>(
            private val wrapped: CallAdapter<R, Any>,
            private val isFlowable: Boolean,
            private val isMaybe: Boolean,
            private val isSingle: Boolean,
            private val isCompletable: Boolean
    ) : CallAdapter<R, Any> {

        /**
         * The URL is read first so it can go to the error mapper. Each stream type uses its own
         * onErrorResumeNext overload and passes a distinct number from 0 to 4, and Observable is
         * the fallback branch.
         */
        override fun adapt(call: Call<R>): Any {
            val url = call.request().url.toString()
            return when {
                isSingle -> ((wrapped.adapt(call) as Single<Any?>)).onErrorResumeNext(ResultMapper(this, url, 0))
                isMaybe -> ((wrapped.adapt(call) as Maybe<Any?>)).onErrorResumeNext(ResultMapper(this, url, 1))
                isCompletable -> (wrapped.adapt(call) as Completable).onErrorResumeNext(ResultMapper(this, url, 2))
                isFlowable -> (wrapped.adapt(call) as Flowable<Any?>).onErrorResumeNext(ResultMapper(this, url, 3))
                else -> {
                    (wrapped.adapt(call) as Observable<Any?>).onErrorResumeNext(ResultMapper(this, url, 4))
                }
            }
        }

        /**
         * Delegating here lets Retrofit pick the body converter for the same type the RxJava2
         * adapter extracted.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        /**
         * Used when no parsed error code exists, so the three detail fields are null and a missing
         * code becomes 0.
         */
        private fun buildErrorInfo(url: String, code: Int?, e: Throwable?, responseMessage: String): NetworkException {
            return NetworkException(
                    url,
                    null,
                    null,
                    null,
                    code ?: 0,
                    e,
                    responseMessage
            )
        }

        /**
         * Only an HttpException body is parsed, and any other Throwable gives code 0 with an empty
         * message. For HTTP errors the raw body text is kept as the message whatever the parsing
         * finds.
         */
        fun convertException(e: Throwable?, url: String): NetworkException {
            var errorInfo: NetworkException? = null
            var errorMessage = ""
            var defaultResponse: DefaultResponse? = null
            var httpResponse: HttpException? = null
            if (e is HttpException) {
                httpResponse = e
                val body = httpResponse.response()!!.errorBody()
                val response = body?.string()
                if (!response.isNullOrEmpty()) {
                    errorMessage = response.toString()
                    try {
                        val obj = JSONObject(response)
                        defaultResponse = DefaultResponse()
                        // With "stato", the error code comes from "dettaglio". With "codice", the
                        // code is "codice" and the status is "dettaglio". If both keys exist,
                        // "stato" wins.
                        if (obj.has("stato")) {
                            defaultResponse.errorCode = obj.optString("dettaglio")
                            defaultResponse.status = obj.optString("stato")
                            defaultResponse.message = obj.optString("messaggio") ?: ""
                        } else if (obj.has("codice")) {
                            val codice = obj.optString("codice")
                            if (!codice.isNullOrEmpty()) {
                                try {
                                    // The result is discarded because the call only checks that
                                    // codice is numeric. For example
                                    // {"codice":"500","dettaglio":"KO"} gives errorCode "500" and
                                    // status "KO", while "ABC" sets nothing.
                                    codice.toInt()
                                    // non genera eccezione: è numerico
                                    defaultResponse.errorCode = obj.optString("codice")
                                    defaultResponse.message = obj.optString("messaggio") ?: ""
                                    defaultResponse.status = obj.optString("dettaglio")
                                } catch (e: NumberFormatException) {
                                    // Genera eccezione: non è numerico
                                }
                            }
                        }
                        // If status or errorCode is still empty, the body is read again as the
                        // shape with errorCode and errorMessage keys.
                        if ((defaultResponse?.status.orEmpty()).isEmpty() || (defaultResponse?.errorCode.orEmpty()).isEmpty()) {
                            val authError = ErrorAuthResponse()
                            authError.errorMessage = obj.optString("errorMessage")
                            authError.errorCode = obj.optString("errorCode")
                            // This fallback replaces defaultResponse only when errorCode is
                            // present (whatever errorMessage holds), using the HTTP status code as
                            // status.
                            if (!authError.errorCode.isNullOrEmpty()) {
                                defaultResponse = DefaultResponse()
                                defaultResponse.status = "${httpResponse.response()!!.raw().code}"
                                defaultResponse.message = authError.errorMessage
                                defaultResponse.errorCode = authError.errorCode
                            }
                        }
                    } catch (e: JSONException) {
                        // fallback to default
                        defaultResponse = DefaultResponse()
                        // For a body that is not JSON, only the HTTP status is recorded and no
                        // errorCode is set, so the check below reports a plain error.
                        defaultResponse.status = "${httpResponse.response()!!.raw().code}"
                    }
                }

                // Without a non-empty errorCode, the parsed fields are dropped and only the HTTP
                // code and raw body are reported. An empty body also ends up here, because
                // defaultResponse stays null.
                if (defaultResponse == null || defaultResponse.errorCode.isNullOrEmpty()) {
                    errorInfo = buildErrorInfo(url, httpResponse.response()!!.raw().code, e, errorMessage)
                } else {
                    errorInfo = NetworkException(
                            url,
                            defaultResponse.errorCode,
                            defaultResponse.message,
                            defaultResponse.status,
                            httpResponse.response()!!.raw().code,
                            e,
                            errorMessage
                    )
                }
            } else {
                errorInfo = buildErrorInfo(url, null, e, "")
            }

            return errorInfo
        }
    }
}
