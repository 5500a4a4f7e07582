/*
 * Holds one side of a captured exchange: headers, a possibly truncated body, the full reported
 * size and a status code. Arguments are stored as given, not copied. The no-argument form gives
 * empty headers, a null body and zeros.
 */
package com.soltefen.mobile.network.capture;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayloadData {

    public final  Map<String, List<String>> headers;

    public final boolean truncated;

    public final byte[] body;

    /**
     * Both payload builders in HttpEventReporter2 pass 0 here; the HTTP status is carried by
     * RawHttpEvent.
     */
    public final int statusCode;

    public final long size;

    public PayloadData() {
        headers = new HashMap<>(0);
        body = null;
        size = 0;
        truncated = false;
        statusCode = 0;
    }

    public PayloadData(final Map<String, List<String>> headers, final byte[] body, final long size,
                final boolean truncated, final int statusCode) {
        this.headers = headers;
        this.body = body;
        this.size = size;
        this.truncated = truncated;
        this.statusCode = statusCode;
    }

    public static PayloadData empty() {
        return new PayloadData();
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getSize() {
        return size;
    }

    public boolean isTruncated() { return  truncated; }
}
