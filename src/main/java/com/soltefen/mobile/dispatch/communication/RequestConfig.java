/*
 * Holds the user agent, the timeout HttpCommunicationClient uses for both connecting and reading,
 * and the key provider; getChallengeKey asks the provider on every call, so the provider must be
 * non-null.
 */
package com.soltefen.mobile.dispatch.communication;

import com.soltefen.mobile.config.KeyProvider;

public class RequestConfig {

    public final String userAgent;
    public final int timeout;
    public final KeyProvider keyProvider;

    public RequestConfig(String userAgent, int timeout, KeyProvider keyProvider) {
        this.userAgent = userAgent;
        this.timeout = timeout;
        this.keyProvider = keyProvider;
    }

    public String getChallengeKey() {
        return keyProvider.getChallengeKey();
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
