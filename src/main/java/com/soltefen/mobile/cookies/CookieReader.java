package com.soltefen.mobile.cookies;

import java.util.Collection;

/**
 * Interface used to read cookies from apps according to how cookies are managed.
 * A {@link JavaNetCookieReader} can be used for java.net.CookieManager, {@link WebKitCookieReader} can be used for
 * webkit.CookieManager.
 */
public interface CookieReader {
    
    /**
     * Reads a list of cookies.
     *
     * @param cookies The keys we want to read and get their value
     * @return A semicolon separated list of "=" separated cookie key/value pairs, or null if none could be read.
     */
    String readCookies(Collection<String> cookies);
}
