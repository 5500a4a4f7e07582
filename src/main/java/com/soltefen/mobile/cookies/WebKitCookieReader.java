/*
 * Reads selected cookies for one domain from the WebKit CookieManager. It splits the header string
 * returned for the domain into entries and keeps the entries whose name is in the requested set,
 * joining them with ";".
 */
package com.soltefen.mobile.cookies;

import android.webkit.CookieManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;

public class WebKitCookieReader implements CookieReader {
    
    public static final String SEPARATOR = ";";
    public static final Logger   LOG = LogFactory.getLogger(WebKitCookieReader.class);
    
    public final String domain;
    public final CookieManager cookieManager;
    
    public WebKitCookieReader(String domain) {
        // Takes the shared WebKit CookieManager instance when the reader is built.
        this(domain, CookieManager.getInstance());
    }
    
    public WebKitCookieReader(String domain, CookieManager cookieManager) {
        this.domain = domain;
        this.cookieManager = cookieManager;
    }
    
    @Override
    public String readCookies(Collection<String> cookies) {
        if (cookieManager == null) {
            return null;
        }
        try {
            // Yields a header-style string such as "a=1; b=2", or null when the domain has no
            // cookies.
            String allCook = cookieManager.getCookie(domain);
            if (allCook != null) {
                StringBuilder sb = new StringBuilder(500);
                String[] cookAr = allCook.split(SEPARATOR);
                int i = 0;
                for (String cookie : cookAr) {
                    // entries after the first one start with a space
                    String entry = cookie.trim();
                    // The name is the text before the first "="; an entry without "=" is matched
                    // by its whole text.
                    String key = entry.split("=")[0];
                    if (!cookies.contains(key)) {
                        continue;
                    }
                    // For "a=1; b=2; c=3" with keys {a, c}, the result is "a=1;c=3".
                    sb.append(String.format("%s%s", i > 0 ? SEPARATOR : "", entry));
                    i++;
                }
                // Returns an empty string when cookies exist but none match, where the java.net
                // reader returns null.
                return sb.toString();
            }
        } catch (Exception e) {
            LOG.log( 'e',"Exception trying to process cookie using webView cookie manager", e);
        }
        return null;
    }
}
