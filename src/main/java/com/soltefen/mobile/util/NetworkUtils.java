package com.soltefen.mobile.util;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soltefen.mobile.viewstack.PermissionChecker;

/**
 * Utility class for safely accessing and validating permission-dependent network states.
 */
public class NetworkUtils {
    /**
     * Stays false until checkPermissions runs, so getNetworkType reports Unknown until then.
     */
    public static boolean networkPermissionGranted = false;
    /**
     * Retrieves the current state of network connectivity.
     *
     * @param context application context
     * @return the type of the current network connectivity state.
     */
    public static NetworkType getNetworkType(Context context) {
        if (!networkPermissionGranted) {
            return getUnknownNetworkType();
        }

        if (!isConnected(context)) {
            return NetworkType.NotConnected;
        }

        if (isWifi(context)) {
            return NetworkType.Wifi;
        }

        if (isMobile(context)) {
            return NetworkType.Mobile;
        }

        if (isEthernet(context)) {
            return NetworkType.Ethernet;
        }

        return NetworkType.Unknown;
    }

    public static NetworkType getUnknownNetworkType(){
        return NetworkType.Unknown;
    }


    public static void checkPermissions(PermissionChecker permissionChecker) {
        networkPermissionGranted = permissionChecker.hasPermission(ACCESS_NETWORK_STATE);
    }

    /**
     * The lint warning is suppressed because the callers in this class check the network-state
     * permission through networkPermissionGranted first.
     */
    @SuppressLint("MissingPermission")
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network, which every caller here checks for.
        return manager.getActiveNetworkInfo();
    }
    /**
     * @param context application context
     * @return true if there's an active network connection.
     */
    public static boolean isConnected(Context context) {
        final NetworkInfo activeNetwork = getActiveNetworkInfo2(context);
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * @param context application context
     * @return true if the detected active network connection is Ethernet.
     */
    public static boolean isEthernet(Context context) {
        final NetworkInfo activeNetwork = getActiveNetworkInfo2(context);
        return activeNetwork != null && activeNetwork.isConnected() && ConnectivityManager.TYPE_ETHERNET == activeNetwork.getType();
    }

    /**
     * @param context application context
     * @return true if the detected active network connection is WiFi.
     */
    public static boolean isWifi(Context context) {
        final NetworkInfo activeNetwork = getActiveNetworkInfo2(context);
        return activeNetwork != null && activeNetwork.isConnected() && ConnectivityManager.TYPE_WIFI == activeNetwork.getType();
    }

    /**
     * @param context application context
     * @return true if the detected active network connection is Mobile.
     */
    public static boolean isMobile(Context context) {
        final NetworkInfo activeNetwork = getActiveNetworkInfo2(context);
        return activeNetwork != null && activeNetwork.isConnected() && (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }


    /**
     * Description of the network connectivity state.
     */
    public enum NetworkType {
        Unknown("Unknown"),
        /**
         * The display name differs from the constant name, so toString gives "Offline".
         */
        NotConnected("Offline"),
        Wifi("Wifi"),
        Mobile("Mobile"),
        Ethernet("Ethernet");

        public String displayName;

        NetworkType(String prettyName) {
            this.displayName = prettyName;
        }

        @Override
        public String toString() {
            return displayName;
        }

    }

}
