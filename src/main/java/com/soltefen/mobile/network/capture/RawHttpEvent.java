/*
 * Immutable record of one captured HTTP exchange: URL, method, status, request and response
 * payloads, duration, start time and the client library that produced it.
 */
package com.soltefen.mobile.network.capture;

public class RawHttpEvent {

    public final String url;
    public final String method;
    public final int    statusCode;
    public final PayloadData   requestData;
    public final PayloadData   responseData;
    public final long   duration;
    public final long   startTime;
    public final int clientType;
    public final static int TYPE_JAVANET = 1;
    public final static int TYPE_OKHTTP = 2;


    public RawHttpEvent(String url, String method, int statusCode, PayloadData requestData, PayloadData responseData, long duration, long startTime, int clientType) {
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.requestData = requestData;
        this.responseData = responseData;
        this.duration = duration;
        this.startTime = startTime;

        // Any clientType other than TYPE_JAVANET or TYPE_OKHTTP throws IllegalArgumentException
        // after the other fields are set, so no object is returned.
        if (clientType != TYPE_JAVANET && clientType != TYPE_OKHTTP) {
            throw new IllegalArgumentException("Supporting only javanet and okhttp");
        }
        this.clientType = clientType;
    }

    public long getDuration() {
        return duration;
    }

    public String getMethod() {
        return method;
    }

    public PayloadData getRequestData() {
        return requestData;
    }

    public PayloadData getResponseData() {
        return responseData;
    }

    public int getClientType() {
        return clientType;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Leaves out statusCode and clientType. The payloads print with Object's default toString,
        // since PayloadData does not override it.
        return String.format("[url=%s; method=%s; request=%s; response=%s; duration=%d; startTime=%d]",
                url, method, requestData, responseData, duration, startTime);
    }
}
