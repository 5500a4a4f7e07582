/*
 * One OkHttp interceptor that forwards each call to a delegate it can swap. The delegate is either
 * an HttpCaptureInterceptor built from services in the ServiceLocator or a plain
 * CaptureInterceptor. Session start installs a fresh capturing delegate and session stop installs
 * a CaptureInterceptor, so a request uses whichever delegate is current when it arrives.
 */
package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Interceptor that delegates either to a capturing interceptor or to a fallback one,
 * switched by the session lifecycle.
 */
public class SwitchableInterceptor implements Interceptor , Listeners.SessionListener {

    public static Logger LOGGER = LogFactory.getLogger(SwitchableInterceptor.class);
    public Interceptor delegate;

    public SwitchableInterceptor( ServiceLocator serviceLocator, boolean shouldEnableRawDataModule) {
        // The flag only chooses the first delegate; onSessionStarted later installs a capturing
        // one regardless of it.
        delegate = shouldEnableRawDataModule ? createDelegate(serviceLocator) : new CaptureInterceptor();
    }

    private Interceptor createDelegate( ServiceLocator serviceLocator) {
        // Each cast throws ClassCastException if the service stored under that key is not of the
        // expected type.
        EventDispatcher eventDispatcher = ( EventDispatcher) serviceLocator.getService(4);
        ConfigNode config = (ConfigNode) serviceLocator.getService(11);
        FeatureSamplingPolicy featureSamplingPolicy = (FeatureSamplingPolicy) serviceLocator.getService(12);
        return  new HttpCaptureInterceptor(eventDispatcher, config , featureSamplingPolicy);
    }

    public Interceptor getDelegate() {
        return delegate;
    }

    public void updateConfig(ConfigNode config ) {
        // The field is read once into a local, so the type check and the cast act on the same
        // object even if a session callback replaces the field in between.
        Interceptor delegate = this.delegate;
        if (delegate instanceof HttpCaptureInterceptor){
            ((HttpCaptureInterceptor)delegate).configure(config);
        }
    }

    @Override
    public void onSessionStarted( ServiceLocator serviceLocator) {
        delegate = createDelegate(serviceLocator);
    }

    @Override
    public void onSessionPaused() {
        // NOP
    }

    @Override
    public void onSessionStopped() {
        delegate = new CaptureInterceptor();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

}
