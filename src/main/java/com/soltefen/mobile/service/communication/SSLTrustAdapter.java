package com.soltefen.mobile.service.communication;

import java.net.HttpURLConnection;

/**
 * Sets how a connection to the server trusts it (certificate pinning, host checks) before it is
 * opened.
 */
public interface SSLTrustAdapter {

    void adapt(HttpURLConnection connection);

    Object getConnectionManager();
}
