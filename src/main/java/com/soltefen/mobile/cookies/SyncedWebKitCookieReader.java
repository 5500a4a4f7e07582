/*
 * Reads WebKit cookies exactly like its parent, and first creates the CookieSyncManager instance
 * for the given context.
 */
package com.soltefen.mobile.cookies;

import android.content.Context;
import android.webkit.CookieSyncManager;

public class SyncedWebKitCookieReader extends WebKitCookieReader {
    
    public SyncedWebKitCookieReader(Context context, String appDomain) {
        super(appDomain);
        CookieSyncManager.createInstance(context);
    }
}
