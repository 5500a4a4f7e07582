/*
 * Accepts a TLS host name only when it equals, case-sensitively, the single host given at
 * construction; the session is ignored.
 */
package com.soltefen.mobile.dispatch.communication;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class PinnedHostVerifier implements HostnameVerifier {

    public final String host;

    public PinnedHostVerifier(String host){
        this.host = host;
    }


    @Override
    public boolean verify(String host, SSLSession session) {
        return this.host.equals(host);
    }
}
