/*
 * Looks up a string resource by name in the app's own package and returns null when it is missing
 * or the lookup fails.
 */
package com.soltefen.mobile.util;

import android.content.Context;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class ResourceUtils {

    public static final Logger logger = LogFactory.getLogger(ResourceUtils.class);


    public static String getStringResource(Context context, String id) {
        try {
            final String packageName = context.getPackageName();
            final int identifier = context.getResources().getIdentifier(id, "string", packageName);
            // getIdentifier returns 0 for an unknown name, so that case falls through to null.
            if (identifier > 0) {
                return context.getResources().getString(identifier);
            }
        } catch (Exception exception) {
            logger.log('e', "Failed to load resource = '%s'", id, exception);
        }
        return null;
    }
}
