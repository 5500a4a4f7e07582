/*
 * Builds and caches the cookie readers an app can use, one per cookie store. getReaders fills the
 * static readers list on its first call and returns that same list every time afterwards. Each
 * reader is added on its own, so a failure to build one is logged and the list goes on without it;
 * a list that ends up partial or empty stays cached and is not rebuilt. The WebKit reader is keyed
 * by a domain derived from the app's package name.
 */
package com.soltefen.mobile.cookies;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CookieReaderFactory {

    public static final Logger  log          = LogFactory.getLogger(CookieReaderFactory.class);
    public static Collection<CookieReader> readers;
    
    /**
     * Creates the readers once: a {@link JavaNetCookieReader} and a
     * {@link WebKitCookieReader} for the app domain.
     */
    public static Collection<CookieReader> getReaders(Context context) {
        if (readers == null) {
            readers = new ArrayList<CookieReader>();
            try {
                readers.add(new JavaNetCookieReader());
            } catch (Exception e) {
                log.log('e', "Could not create JavaNetCookieReader", e);
            }

            String domain = null;
            try {
                // A null package name gives a null domain, which is still passed to the WebKit
                // reader.
                domain = getAppDomain(context);
                readers.add(new WebKitCookieReader(domain));
            } catch (Throwable t) {
                log.log('e', "Could not create WebKitCookieReader for app domain %s", t, domain);
            }
        }
        return readers;
    }

    // the package name with its parts in reverse order
    public static String getAppDomain(Context context) {
        String appName = context.getPackageName();
        if (appName != null) {
            // For example, "com.example.app" becomes "app.example.com".
            List<String> domains = Arrays.asList(appName.split("\\."));
            Collections.reverse(domains);
            return TextUtils.join(".", domains);
        }
        return null;
    }
}
