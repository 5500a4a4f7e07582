/*
 * Contract for receiving activity events with a timestamp, which also inherits connectivity
 * callbacks from the network listener. EventKind lists the categories of captured events, from
 * touches and crashes to network changes.
 */
package com.soltefen.mobile.capture.touch;

import android.app.Activity;

import com.soltefen.mobile.monitor.NetworkChangeReceiver;

public interface ActivityListener extends NetworkChangeReceiver.ConnectivityListener {

    public enum EventKind {
        Touch,
        Activity,
        Fragment,
        Key,
        Tilt,
        View,
        Web,
        Dialog,
        Crash,
        Custom,
        sessionAggregation,
        PayLoad,
        PageUnload,
        AppBackground,
        Debug,
        Metrics,
        NetworkConnected,
        NetworkLost
    }

    void onActivityEvent(Activity activity, long timestamp);
}
