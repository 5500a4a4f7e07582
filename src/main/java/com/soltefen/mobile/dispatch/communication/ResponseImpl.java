/*
 * Holds an HTTP status and body. isAccepted is true for 200 and for any status of 500 or more,
 * such as 503, and false for 201, 404 or NO_RESPONSE (-1).
 */
package com.soltefen.mobile.dispatch.communication;

public class ResponseImpl implements CommunicationClient.Response {

    public int statusCode;
    public String body;

    public ResponseImpl(int statusCode) {
        this(statusCode, null);
    }

    public ResponseImpl(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }


    @Override
    public boolean isAccepted() {
        return CommunicationClient.Response.HTTP_OK == statusCode || statusCode >= CommunicationClient.Response.HTTP_SERVER_ERROR;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getBody() {
        return body;
    }
}
