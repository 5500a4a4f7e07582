/*
 * Turns a captured HTTP exchange into a JSON payload. The top level holds the URL, method, status,
 * duration and client type, plus a nested object for the response and, when present, one for the
 * request. Each nested object carries headers, a Base64 body with its size, a debug status code
 * and a truncation marker, each written only when its source value is set.
 */
package com.soltefen.mobile.events2;

import android.util.Base64;

import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.network.capture.PayloadData;
import com.soltefen.mobile.network.capture.RawHttpEvent;
import com.soltefen.mobile.util.JsonUtils;

import org.json.JSONObject;

public class HttpEvent implements JsonSupplier {

    public final JSONObject json = new JSONObject();

    public static final String urlKey = "url";
    public static final String methodKey = "method";
    public static final String statusCodeKey = "statusCode";
    public static final String payloadKey = "payload";
    public static final String payloadSizeKey = "payloadSize";
    public static final String debugKey = "debug";
    public static final String headersKey = "headers";
    public static final String responseKey = "response";
    public static final String requestKey = "request";
    public static final String truncatedAfterKey = "truncatedAfter";
    public static final String durationKey = "duration";
    public static final String sourceKey = "source";

    public HttpEvent(RawHttpEvent httpEvent, int maxSize) {
        JsonUtils.putSafely(json, urlKey, httpEvent.getUrl());
        JsonUtils.putSafely(json, methodKey, httpEvent.getMethod());
        JsonUtils.putSafely(json, statusCodeKey, httpEvent.getStatusCode());
        JsonUtils.putSafely(json, durationKey, httpEvent.getDuration());
        JsonUtils.putSafely(json, sourceKey, httpEvent.getClientType());

        // The response data is used without a null check, so the raw event must carry it; the
        // request below is optional.
        JsonUtils.putSafely(json, responseKey, toBodyJson(httpEvent.getResponseData(), maxSize));

        if (httpEvent.getRequestData() != null) {
            JsonUtils.putSafely(json, requestKey, toBodyJson(httpEvent.getRequestData(), maxSize));

        }
    }

    private JSONObject toBodyJson(PayloadData pd, int maxSize) {
        JSONObject bodyJson = new JSONObject();
        if (pd.getHeaders() != null) {
            JsonUtils.putSafely(bodyJson, headersKey, new JSONObject(pd.getHeaders()));
        }

        if (pd.getBody() != null) {
            // NO_WRAP keeps the Base64 text on a single line, with no line breaks.
            JsonUtils.putSafely(bodyJson, payloadKey, Base64.encodeToString(pd.getBody(), Base64.NO_WRAP));
            // The size comes from the payload data itself, not from the length of the encoded
            // string.
            JsonUtils.putSafely(bodyJson, payloadSizeKey, pd.getSize());
        }

        if (pd.getStatusCode() > 0) {
            JsonUtils.putSafely(bodyJson, debugKey, pd.getStatusCode());
        }

        if (pd.isTruncated()) {
            // Records maxSize, the limit passed to the constructor, as the point where the body
            // was cut; for example, maxSize 4096 gives truncatedAfter 4096.
            JsonUtils.putSafely(bodyJson, truncatedAfterKey, maxSize);
        }
        return bodyJson;
    }


    @Override
    public JSONObject toJson() {
        return json;
    }

}
