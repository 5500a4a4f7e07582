/*
 * Defines the HTTP operations the dispatch layer uses, shared header and content-type names, and
 * the Response and RequestContext shapes; HttpCommunicationClient implements it.
 */
package com.soltefen.mobile.dispatch.communication;

import java.util.Map;

public interface CommunicationClient {

    String REFERRER_COOKIE_HEADER = "X-Referrer-Cookie";
    String CHALLENGE_HEADER = "X-Glassbox-Challenge";
    String CLIENT_KEY_HEADER = "X-Glassbox-Client-Key";
    String GROUP_KEY_HEADER = "X-Glassbox-Group-Key";
    String CORRELATION_UUID_HEADER = "X-Glassbox-Correlation-UUID";
    String JPEG_CONTENT_TYPE = "image/jpeg";
    String OCTET_STREAM_CONTENT_TYPE = "application/octet-stream";
    String JSON_CONTENT_TYPE = "application/json;charset=utf-8";


    public interface Response {
        int HTTP_OK = 200;
        int HTTP_BAD_REQUEST = 400;
        int HTTP_NOT_FOUND = 404;
        int HTTP_SERVER_ERROR = 500;
        /**
         * Status used when no HTTP status was read, as when the connection could not be opened.
         */
        int NO_RESPONSE = -1;

        boolean isAccepted();

        int getStatusCode();

        String getBody();
    }

    /**
     * In HttpCommunicationClient, getUrl supplies the Cookie header value, and a non-empty
     * getReferrer supplies the referrer cookie header.
     */
    public interface RequestContext {
        String getUrl();
        String getReferrer();
    }

    Response post(String url, Object data, Map<String, String> properties, RequestContext referrer);

    Response get(String url, RequestContext requestContext, Map<String, String> properties);

    boolean isReachable(String url, RequestContext requestContext);

    boolean postJson(String url, String data, RequestContext requestContext);
}
