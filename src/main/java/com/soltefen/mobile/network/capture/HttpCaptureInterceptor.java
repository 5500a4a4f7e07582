package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;

import wl.a0_2;
import wl.e0_2;
import wl.t_2;
import wl.u_2;

/**
 * Implementation of the {@link u_2} interceptor interface that captures HTTP requests
 * made through OkHttp.
 */
public class HttpCaptureInterceptor extends HttpEventReporter2 implements u_2 {

    public static Logger LOGGER = LogFactory.getLogger(SwitchableInterceptor.class);

    public final FeatureSamplingPolicy featureFlags;


    @Override
	public e0_2 intercept(u_2.a_2 chain) throws IOException {
        // The chain is cast to a concrete type, so any other chain implementation fails here with
        // ClassCastException.
        final a0_2 request = ((am.f_2) chain).f;
        long startTime = System.currentTimeMillis();
        // The request proceeds before any capture work, so capture failures below never block or
        // alter the response.
        e0_2 response = ((am.f_2) chain).a(request);
        // Every error in capture, including Errors, is caught so the caller always gets the
        // response.
        try {
            if (isOkHttpCaptureEnabled()) {
                t_2 url = request.a;
                String urlString = url.u().toString();
                String accountName = url.d_4;
                // URL filtering is checked only after the feature flag, so filters are not
                // evaluated while OkHttp capture is disabled.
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
