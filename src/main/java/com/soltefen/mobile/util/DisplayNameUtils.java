/*
 * Returns an instance's displayName when it implements the displayable interface and that name is
 * non-empty. Otherwise it returns the instance's simple class name, or null for a null instance.
 */
package com.soltefen.mobile.util;

import android.text.TextUtils;

import com.soltefen.mobile.GlassboxDisplayable;

public class DisplayNameUtils {

    public static String getDisplayName(Object instance) {
        GlassboxDisplayable displayable = (instance instanceof GlassboxDisplayable) ? (GlassboxDisplayable) instance : null;
        return ((displayable != null) && !TextUtils.isEmpty(displayable.displayName())) ? displayable.displayName()
                : ((instance != null) ? instance.getClass().getSimpleName() : null);
    }
}
