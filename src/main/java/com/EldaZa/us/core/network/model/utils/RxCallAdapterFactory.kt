/*
 * Wraps Retrofit's RxJava2 call adapters so that any error from an Observable, Maybe, Single,
 * Flowable or Completable call reaches subscribers as a RetrofitException. The factory gets the
 * adapter from the RxJava2 factory and wraps it in RxCallAdapterWrapper. The wrapper adds
 * onErrorResumeNext to whatever the delegate builds. asRetrofitException sorts each throwable into
 * one of four kinds. For HTTP errors it also reads a code and a message from the JSON error body,
 * trying several key names in a fixed order.
 */
package com.EldaZa.us.core.network.model.utils

import android.text.TextUtils
import android.util.Log
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import org.json.JSONObject
import app.network.ApiException
import y2.RetrofitException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class RxCallAdapterFactory(private val rxCallAdapterFactory: RxJava2CallAdapterFactory) : CallAdapter.Factory() {

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        // The delegate decides which return types are supported, and the cast lets the wrapper
        // pass Call<Any> through without generics.
        val callAdapter = rxCallAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>
        return RxCallAdapterWrapper(annotations, retrofit, callAdapter)
    }

    // kind: 1 = I/O error, 2 = HTTP error, 3 = unexpected error, 4 = API error
    private fun asRetrofitException(throwable: Throwable, url: String, retrofit: Retrofit): RetrofitException {
        if (throwable is HttpException) {
            val response = throwable.response()!!
            // For HTTP errors the URL comes from the raw response's request, while the other kinds
            // use the URL captured in adapt.
            val requestUrl = response.raw().request.url.toString()
            return try {
                // Reading the error body consumes it, and a null body becomes an empty string,
                // which takes the else branch.
                val errorBody = response.errorBody()?.string() ?: ""
                if (!TextUtils.isEmpty(errorBody)) {
                    // A body that is not a JSON object throws here and ends in the catch, which
                    // uses the fixed fallback message.
                    val json = JSONObject(errorBody)
                    val operationResult = json.optJSONObject("operationResult")
                    // The first matching key wins. For {"errorCode":12} the code is 12. For
                    // {"stato":"x"} the stato check fails, so codice or the HTTP status is used.
                    val code = when {
                        operationResult != null -> operationResult.optInt("code", 0)
                        json.has("errorCode") -> json.optInt("errorCode", 0)
                        json.has("codiceErrore") -> json.optInt("codiceErrore", 0)
                        // dettaglio and stato count only when their text parses as an Int, so
                        // parseInt cannot throw on these branches.
                        json.has("dettaglio") && isInteger(json.optString("dettaglio")) ->
                            Integer.parseInt(json.optString("dettaglio", "0"))
                        json.has("stato") && isInteger(json.optString("stato")) ->
                            Integer.parseInt(json.optString("stato", "0"))
                        json.has("codice") -> json.optInt("codice", 0)
                        else -> response.code()
                    }
                    val message = when {
                        operationResult != null -> operationResult.optString("message")
                        json.has("message") -> json.optString("message")
                        json.has("messaggio") -> json.optString("messaggio")
                        else -> json.optString("msg")
                    }
                    // A message equal to the literal text "null" falls back to the dettaglio
                    // string.
                    val errorMessage =
                        if (message == null || message == "null") json.optString("dettaglio") else message
                    val detail = if (json.has("dettaglio")) json.optString("dettaglio") else ""
                    RetrofitException(errorMessage, requestUrl, response, 2, null, retrofit, code, errorBody, detail)
                } else {
                    // Without a body, the message is the status line, for example "404 Not Found",
                    // and the code is the HTTP status.
                    Log.d("RetrofitException", "errorBody is empty")
                    val errorMessage = "${response.code()} ${response.message()}"
                    RetrofitException(errorMessage, requestUrl, response, 2, null, retrofit, response.code(), "")
                }
            } catch (e: Exception) {
                Log.d("RetrofitException", Log.getStackTraceString(e))
                RetrofitException(
                    "Errore sconosciuto, si prega di riprovare pi\u00f9 tardi",
                    requestUrl,
                    response,
                    2,
                    null,
                    retrofit,
                    response.code(),
                    ""
                )
            }
        }
        // ApiException is what UnwrapConverterFactory throws for an operationResult of type 2, and
        // its code is kept.
        if (throwable is ApiException) {
            return RetrofitException(throwable.message, url, null, 4, throwable, null, throwable.code, "")
        }
        if (throwable is IOException) {
            return RetrofitException(throwable.message, url, null, 1, throwable, null, 0, "")
        }
        // Any throwable not matched above is logged and becomes kind 3.
        Log.d("RxCallAdapterFactory", Log.getStackTraceString(throwable))
        return RetrofitException(throwable.message, url, null, 3, throwable, null, 0, "")
    }

    /**
     * Returns false for null, for empty text and for text that parseInt rejects, such as "12a" or
     * "99999999999", which lies outside the Int range.
     */
    private fun isInteger(value: String?): Boolean {
        if (value.isNullOrEmpty()) {
            return false
        }
        return try {
            Integer.parseInt(value)
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    inner class RxCallAdapterWrapper(
        annotations: Array<out Annotation>,
        private val retrofit: Retrofit,
        private val callAdapter: CallAdapter<Any, Any>
    ) : CallAdapter<Any, Any> {
        override fun responseType(): Type {
            return callAdapter.responseType()
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<Any>): Any {
            val result = callAdapter.adapt(call)
            // The URL is read once, when the call is adapted, and the error mapping reuses it for
            // errors that are not HTTP errors.
            val url = call.request().url.toString()
            // Each branch adds the same mapping. The Completable branch needs no cast because it
            // has no element type.
            if (result is Observable<*>) {
                return (result as Observable<Any>).onErrorResumeNext(Function { throwable: Throwable ->
                    Observable.error<Any>(asRetrofitException(throwable, url, retrofit))
                })
            } else if (result is Maybe<*>) {
                return (result as Maybe<Any>).onErrorResumeNext(Function { throwable: Throwable ->
                    Maybe.error<Any>(asRetrofitException(throwable, url, retrofit))
                })
            } else if (result is Single<*>) {
                return (result as Single<Any>).onErrorResumeNext(Function { throwable: Throwable ->
                    Single.error<Any>(asRetrofitException(throwable, url, retrofit))
                })
            } else if (result is Flowable<*>) {
                return (result as Flowable<Any>).onErrorResumeNext(Function { throwable: Throwable ->
                    Flowable.error<Any>(asRetrofitException(throwable, url, retrofit))
                })
            } else if (result is Completable) {
                return result.onErrorResumeNext(Function { throwable: Throwable ->
                    Completable.error(asRetrofitException(throwable, url, retrofit))
                })
            }
            // Any other kind of result is returned without error mapping.
            return result
        }
    }
}
