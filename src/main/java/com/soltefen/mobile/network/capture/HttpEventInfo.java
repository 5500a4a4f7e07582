/*
 * Adapts a finished OkHttp Response to HttpRequestInfo. URL, method and request headers come from
 * the request the response carries, and both timestamps are supplied by the caller. Header maps
 * are rebuilt on every call, so each caller gets its own mutable HashMap to add to.
 */
package com.soltefen.mobile.network.capture;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Headers;
import okhttp3.Response;

public class HttpEventInfo implements HttpRequestInfo {

    public final Response response;
    public final long startTime;
    public final long endTime;

    public HttpEventInfo(Response response, long startTime, long endTime) {
        this.response = response;
        this.startTime = startTime;
        this.endTime = endTime;
    }


    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public CaptureOutputStream getRequestPayload() {
        return null;
    }

    @Override
    public URL getRequestUrl() {
        return response.request().url().url();
    }


    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return headersToMap(response.headers());
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        return headersToMap(response.request().headers());
    }

    @Override
    public int getResponseCode2() throws IOException {
        return response.code();
    }

    @Override
    public String getRequestMethod() {
        return response.request().method();
    }

    @Override
    public long getCompletionTime() {
        return endTime;
    }

    /**
     * Names go into a case-insensitive set, so names that differ only by case become one key,
     * spelled as first seen. OkHttp's values() returns every value under that name. Null headers
     * give an empty map.
     */
    public Map<String, List<String>> headersToMap(Headers headers) {
        Map<String, List<String>> res = new HashMap<>();
        if (headers != null) {
            TreeSet<String> keys = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0, size = headers.size(); i < size; i++) {
                keys.add(headers.name(i));
            }
            Set<String> transientKeys = Collections.unmodifiableSet(keys);
            for (String key : transientKeys) {
                res.put(key, headers.values(key));
            }
        }
        return res;
    }
}
