/*
 * Captures the URI an app was opened with and passes it to the device info object as referrer
 * data, cut to a configured maximum length. Only the created-activity callback acts; the other
 * render callbacks just log. The limit comes from the referrerMonitor config node and defaults to
 * 4096 characters.
 */
package com.soltefen.mobile.monitor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Marker;

import java.util.Collection;

@Marker
public class ReferrerMonitor implements Listeners.ScreenRenderListener, SamplingPolicy {

    public final DeviceInfo eventSender;
    /**
     * Volatile, so a value written by load is visible to the callback thread that reads it in
     * handleAppLinkIntent.
     */
    public volatile int maxReferrerUrlLength = DEFAULT_MAX_REFERRER_URL_LENGTH; // By default

    public static final String REFERRER_MONITOR_KEY = "referrerMonitor";
    public static final String MAX_REFERRER_URL_LENGTH_KEY = "maxReferrerUrlLength";
    public static final int DEFAULT_MAX_REFERRER_URL_LENGTH = 4096; // By default
    public static final Logger LOG = LogFactory.getLogger(ReferrerMonitor.class);

    public ReferrerMonitor(DeviceInfo checkinDispatcher) {
        this.eventSender = checkinDispatcher;

    }

    @Override
    public void load(ConfigNode config) {
        maxReferrerUrlLength = config.getNode(REFERRER_MONITOR_KEY)
                                 .getInteger(MAX_REFERRER_URL_LENGTH_KEY, DEFAULT_MAX_REFERRER_URL_LENGTH);
    }

    @Override
    public void onActivityCreated(Object timestamp, Activity activity, String displayName) {
        // Both the activity and its launch intent must be present; otherwise nothing is recorded.
        if (activity != null && activity.getIntent() != null) {
            handleAppLinkIntent(activity.getIntent());

        }
    }
    
    private void handleAppLinkIntent(Intent appLinkIntent) {

        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

        // Only view intents that carry a data URI count as app links; any other action, or a view
        // intent without data, is skipped.
        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null) {
            LOG.log('i', "received appLinkData");
            String referrer = appLinkData.toString();
            // Example: with the default of 4096 and a 5000-character URI, the first 4096
            // characters are kept. A URI at or below the limit is passed on unchanged.
            if (!TextUtils.isEmpty(referrer) && referrer.length() > maxReferrerUrlLength) {
                LOG.log('w', "cut referrer url:" + referrer);

                referrer = referrer.substring(0, maxReferrerUrlLength);
            }
            LOG.log('i', "send referrer event, appLinkData =" + referrer);
            eventSender.setReferrerInfo(referrer);

        }
    }

    @Override
    public void onActivityStarted(Object timestamp, Activity activity, String displayName) {
        LOG.log('d', "onActivityStarted");

    }

    @Override
    public void onActivityAppear(Object timestamp, Activity activity, String displayName) {
        LOG.log('d', "onActivityAppear");
    }

    @Override
    public void onActivityResumed(Object timestamp, Activity activity, String displayName) {
        LOG.log('d', "onActivityResumed");
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.DEFAULT_RATIOS;
    }
}
