/*
 * Gives callers a single accessor for the fixed US locale.
 */
package com.soltefen.mobile.util;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Returns {@link Locale#US}.
     */
    public static Locale getUsLocale() {
        return Locale.US;
    }
}
