/*
 * Converts between the Configuration orientation constants and the names Undefined, Portrait and
 * Landscape, with Portrait as the fallback in both directions.
 */
package com.soltefen.mobile.util;

import android.content.res.Configuration;

public class Orientation {

    public static final String UNDEFINED = "Undefined";
    public static final String PORTRAIT = "Portrait";
    public static final String LANDSCAPE = "Landscape";

    public static int parseOrientation(String orientationString) {

        // Matching is exact and case-sensitive, so null, "landscape" or any unknown text all give
        // ORIENTATION_PORTRAIT.
        if (orientationString == null) {
            return Configuration.ORIENTATION_PORTRAIT; // Default
        }
        switch (orientationString) {
            case UNDEFINED:
                return Configuration.ORIENTATION_UNDEFINED;
            case PORTRAIT:
                return Configuration.ORIENTATION_PORTRAIT;
            case LANDSCAPE:
                return Configuration.ORIENTATION_LANDSCAPE;
            default:
                return Configuration.ORIENTATION_PORTRAIT; // Default
        }
    }

    /**
     * Only LANDSCAPE and UNDEFINED have their own names; every other int, including unknown
     * values, maps to "Portrait".
     */
    public static String orientationName(int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return LANDSCAPE;
            case Configuration.ORIENTATION_UNDEFINED:
                return UNDEFINED;
            default:
                return PORTRAIT;
        }
    }

    /**
     * @return "Portrait" for 0 and 2, "Landscape" for any other value
     */
    public static String simpleOrientationName(int orientation) {
        // This method takes raw ints rather than the Configuration constants used by the other two
        // methods.
        switch (orientation) {
            case 0:
            case 2:
                return PORTRAIT;
            default:
                return LANDSCAPE;
        }
    }
}
