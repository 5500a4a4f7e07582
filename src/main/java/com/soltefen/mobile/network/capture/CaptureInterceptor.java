/*
 * Passes each request on through the OkHttp chain unchanged; the cast throws ClassCastException
 * for any Chain that is not a RealInterceptorChain.
 */
package com.soltefen.mobile.network.capture;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class CaptureInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException{
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        return ((RealInterceptorChain) chain).proceed(request);
    }
}
