/*
 * Receives system broadcasts and, for connectivity-change actions only, reads the connection state
 * once and passes that same boolean to every registered listener in registration order. Listeners
 * live in a plain list, so a listener added twice is notified twice, and remove drops only one
 * occurrence.
 */
package com.soltefen.mobile.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final Logger LOG = LogFactory.getLogger(NetworkChangeReceiver.class);

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }

    public Collection<ConnectivityListener> listeners = new ArrayList<>();

    public void clearListeners() {
        listeners.clear();
    }

    public void addListener(ConnectivityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LOG.log('i', "Network connectivity change");
        // Other broadcast actions are logged above but otherwise ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean isConnected = NetworkUtils.isConnected(context);
            for(ConnectivityListener listener : listeners) {
                // A listener that throws is only logged, so the remaining listeners still receive
                // the update.
                try {
                    listener.onConnectivityChanged(isConnected);
                } catch (Throwable t) {
                    LOG.log('i', "Error when notifying listener of type %s", listener.getClass());
                }
            }
        }
    }
}
