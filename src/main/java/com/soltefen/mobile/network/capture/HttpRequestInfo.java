package com.soltefen.mobile.network.capture;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Part of components for Request capturing
 */
public interface HttpRequestInfo {

    /**
     * Header name under which the request host is stored, since it is not passed through
     * addRequestProperty.
     */
    String URL_KEY = "Host";

    /**
     * @return The Original Request URL
     */
    URL getRequestUrl();

    /**
     * @return the Request start time ( connect() or getContent() )
     */
    long getStartTime();

    /**
     * @return the response Header Fields
     */
    Map<String, List<String>> getResponseHeaders();

    /**
     * @return the request headers
     */
    Map<String, List<String>> getRequestHeaders();

    /**
     * @return the captured request payload, or null if there is none
     */
    CaptureOutputStream getRequestPayload();

    /**
     * @return the time the request is completed
     */
    long getCompletionTime();

    /**
     * @return the response code to the request
     */
    int getResponseCode2() throws IOException;

    /**
     * @return the request method ( POST , PUT .. )
     */
    String getRequestMethod();
}
