/*
 * OkHttp interceptor that lets each call finish first and then may report the response through
 * sendHttpEvent, passing the request host and the start time. It reports only when the okhttp
 * capture feature is enabled and the URL is not filtered. Any failure while reporting is logged
 * and swallowed, so capture never changes what the caller receives.
 */
package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Implementation of the {@link Interceptor} interceptor interface that captures HTTP requests
 * made through OkHttp.
 */
public class HttpCaptureInterceptor extends HttpEventReporter2 implements Interceptor {

    public static Logger LOGGER = LogFactory.getLogger(SwitchableInterceptor.class);

    public final FeatureSamplingPolicy featureFlags;


    @Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        // Taken before proceed, so the reported timing spans the rest of the chain and the network
        // call.
        long startTime = System.currentTimeMillis();
        // This call sits outside the try, so failures of the call itself reach the caller
        // unchanged.
        Response response = chain.proceed(request);
        try {
            // The feature flag is checked on every request, so toggling it takes effect without
            // rebuilding the interceptor.
            if (isOkHttpCaptureEnabled()) {
                HttpUrl url = request.url();
                String urlString = url.url().toString();
                String accountName = url.host();
                if (isUrlFiltered(urlString)) {
                    LOGGER.log('d', "Filter out url %s", urlString);
                } else {
                    sendHttpEvent(response, accountName, startTime);
                }
            }
        } catch (Throwable ex) {
            LOGGER.log('e', "field to send http event", ex);
        }
        return response;
    }

    public HttpCaptureInterceptor( EventDispatcher captureModule, ConfigNode arg, FeatureSamplingPolicy featureSamplingPolicy) {
        super(captureModule, arg);
        featureFlags = featureSamplingPolicy;
    }

    private boolean isOkHttpCaptureEnabled() {
        return featureFlags.isEnabled(CaptureFeature.okhttpCapture);
    }

}
