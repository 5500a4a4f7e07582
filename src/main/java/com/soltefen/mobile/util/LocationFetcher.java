/*
 * Reads the device's last known position and copies its longitude and latitude into a DeviceInfo.
 * applyLocation calls fetchLastKnownLocation, which needs ACCESS_FINE_LOCATION, asks the
 * LocationManager for enabled providers and returns the first non-null cached fix; no new location
 * request is made.
 */
package com.soltefen.mobile.util;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.PermissionChecker;

import java.util.List;

public class LocationFetcher {

    public final Logger logger = LogFactory.getLogger(LocationFetcher.class);

    private Location fetchLastKnownLocation(Context context, PermissionChecker permissionChecker) {

        // Without fine location permission nothing is queried and null is returned.
        if (!permissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            logger.log('i', "Application doesn't have %S permission", Manifest.permission.ACCESS_FINE_LOCATION);
            return null;
        }
        logger.log('i', "Application has %s permission, fetching location info.", Manifest.permission.ACCESS_FINE_LOCATION);

        LocationManager statService = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers; a null or empty list is logged and
        // yields null.
        List<String> providers = statService.getProviders(true);
        if (providers != null && providers.size() != 0) {
            Location loc;
            for (String p : providers) {
                // The passive provider is skipped, and the first other provider with a cached
                // location wins, in the order getProviders returns them.
                if (LocationManager.PASSIVE_PROVIDER.equals(p))
                    continue;

                loc = statService.getLastKnownLocation(p);
                if (loc != null) {
                    logger.log('i', "Fetched location object %s using provider %s", loc, p);
                    return loc;
                }
            }
            logger.log('w', "Failed to fetched location object");
        } else {
            logger.log('w', "No enabled providers, location info won't be fetched");
        }
        return null;
    }


    public void applyLocation(DeviceInfo deviceInfo, Context context, PermissionChecker permissionChecker) {
        Location location = fetchLastKnownLocation(context, permissionChecker);

        // When no location is found, the DeviceInfo keeps whatever coordinates it already held.
        if (location != null) {
            deviceInfo.setLongitude(location.getLongitude());
            deviceInfo.setLatitude(location.getLatitude());
        }
    }
}
