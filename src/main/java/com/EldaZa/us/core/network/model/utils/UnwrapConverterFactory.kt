/*
 * Wraps Moshi's converters so that a successful HTTP body which parses to an OperationResponse
 * with operationResult type 2 becomes an ApiException instead of a value. Request bodies go
 * straight to Moshi. Response converters are wrapped, and the thrown exception then travels
 * through the call's error path.
 */
package com.EldaZa.us.core.network.model.utils

import com.EldaZa.us.core.network.model.OperationResponse
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.network.ApiException
import okhttp3.ResponseBody

class UnwrapConverterFactory(private val factory: MoshiConverterFactory) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ) =
        factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    /**
     * Every Moshi response converter is wrapped and cast to a nullable-Any converter. The wrapper
     * returns the delegate's result unchanged unless the check below matches.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ) =
        WrappedResponseBodyConverter(
            factory.responseBodyConverter(
                type,
                annotations,
                retrofit
            ) as Converter<ResponseBody, Any?>
        )

    inner class WrappedResponseBodyConverter<T>(private val converter: Converter<ResponseBody, T>) :
        Converter<ResponseBody, T> {

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T? {
            val result = converter.convert(value)
            // Only type 2 throws. A missing operationResult or any other type, such as 0 or 1,
            // returns the parsed object.
            if (result is OperationResponse && result.operationResult != null &&
                result.operationResult?.type == 2
            ) {

                var code: Int? = null
                // A missing or non-numeric code leaves code null, so the ApiException code becomes
                // 0; a missing code can also throw a NullPointerException from the double-bang.
                // Both are caught, so the API's message still reaches the caller.
                try {
                    code = Integer.parseInt(result.operationResult!!.code!!)
                } catch (e: NumberFormatException) {
                } catch (e: NullPointerException) {
                }
                // The message passed here may be null, and the code falls back to 0.
                throw ApiException(result.operationResult!!.message, code ?: 0)

            }
            return result
        }
    }


}
