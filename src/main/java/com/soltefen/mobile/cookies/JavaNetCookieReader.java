/*
 * Reads selected cookies from a java.net.CookieManager and joins the ones whose names are in the
 * requested keys into a "name=value" list separated by semicolons. Only a CookieManager handler is
 * read; any other CookieHandler, including a null one, makes readCookies return null. Any
 * exception while reading is logged and also yields null.
 */
package com.soltefen.mobile.cookies;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.Collection;

public class JavaNetCookieReader implements CookieReader {
    
    public static final Logger LOG              = LogFactory.getLogger(JavaNetCookieReader.class);
    
    public final CookieHandler cookieHandler;
    
    public JavaNetCookieReader() {
        // Uses the process-wide default handler as it is at construction time; a handler installed
        // later is not seen.
        this(CookieManager.getDefault());
    }
    
    public JavaNetCookieReader(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }
    
    @Override
    public String readCookies(Collection<String> keys) {
        if (!(cookieHandler instanceof CookieManager)) {
            return null;
        }
        try {
            CookieManager cookieManager = (CookieManager) cookieHandler;
            CookieStore cookieStore = cookieManager.getCookieStore();
            // A missing store or an empty cookie list falls through to the final null.
            Collection<HttpCookie> cookies = cookieStore != null ? cookieStore.getCookies() : null;

            if (cookies != null && !cookies.isEmpty()) {
                StringBuilder sb = new StringBuilder(500);
                String name;
                String value;
                boolean wrote = false;
                for (HttpCookie cookie : cookies) {
                    String format =  "%s%s=%s";
                    name = cookie.getName();
                    // Only requested names are written. A null keys collection throws here, and
                    // that is logged and turns into null.
                    if (!keys.contains(name)) {
                        continue;
                    }
                    value = cookie.getValue();
                    // No space after the separator: stored cookies a=1, b=2, c=3 with keys {a, c}
                    // give "a=1;c=3".
                    sb.append(String.format(format, wrote ? ";" : "", name, value));
                    wrote = true;
                    LOG.log('d',"Processed cookie [name : %s]", name);
                }
                // Null rather than an empty string when no cookie matched.
                if (sb.length() > 0) {
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            LOG.log( 'e',"Exception parsing cookies using Cookie store", e);
        }
        return null;
    }
}
