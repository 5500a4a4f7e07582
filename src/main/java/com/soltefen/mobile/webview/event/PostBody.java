package com.soltefen.mobile.webview.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.soltefen.mobile.dispatch.Transport;
import com.soltefen.mobile.capture.touch.BaseEvent;
import com.soltefen.mobile.util.TestOnly;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A dto-style class that holds information regarding a specific 'blob' event emitted by the internal web, where the data is held
 * in the body of the request.
 */
public class PostBody implements BaseEvent, Parcelable {

    @TestOnly
    public static final int GZIP_TYPE = 2;
    @TestOnly
    public static final int FORM_URL_TYPE = 1;
    public static Map<String, Integer> ENCODING_TYPES = new HashMap<>();

    static {
        ENCODING_TYPES.put("formUrl", FORM_URL_TYPE);
        ENCODING_TYPES.put("gzip", GZIP_TYPE);
    }

    public final String url;
    public final Map<String, String> headers;
    public final Object body;
    public final int encodingType;

    public static final Creator<PostBody> CREATOR = new Creator<PostBody>() {
        @Override
        public PostBody createFromParcel(Parcel source) {
            String url = source.readString();
            Bundle headersAsBundle = source.readBundle(PostBody.class.getClassLoader());
            Map<String, String> headers = new HashMap<>();
            for (String key : headersAsBundle.keySet()) {
                headers.put(key, headersAsBundle.getString(key));
            }
            int encodingType = source.readInt();
            Object body;
            if (PostBody.GZIP_TYPE == encodingType) {
                int size = source.readInt();
                body = new byte[size];
                if (size > 0) {
                    source.readByteArray((byte[]) body);
                }
            } else {
                body = source.readString();
            }
            return new PostBody(url, headers, encodingType, body);
        }

        @Override
        public PostBody[] newArray(int size) {
            return new PostBody[size];
        }
    };

    public PostBody(String url, Map<String, String> headers, Integer maybeEncodingType, Object body) {
        this.url = url;
        this.headers = headers;
        this.encodingType = maybeEncodingType != null ? maybeEncodingType : FORM_URL_TYPE;
        this.body = body;
    }

    private int getBodyLength() {
        Object toCalculate = null;
        if (GZIP_TYPE == encodingType) {
            if (body instanceof byte[]) {
                toCalculate = body;
            }
        }
        if (FORM_URL_TYPE == encodingType) {
            if (body instanceof String) {
                toCalculate = ((String) body).getBytes();
            }
        }
        return toCalculate == null ? 0 : toCalculate instanceof byte[] ? ((byte[])toCalculate).length : ((String) toCalculate).getBytes().length;
    }

    @Override
    public String getName() {
        return "NO_ID";
    }

    @Override
    public int getCode() {
        return -1;
    }

    @Override
    public int getSize() {
        int size = getBodyLength();
        size += null != url ? url.getBytes().length : 0;
        Map<String, String> headers = this.headers;
        if (null != headers) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                size += headerEntry.getKey().getBytes().length  + headerEntry.getValue().getBytes().length;
            }
        }
        return size;
    }

    @Override
    public boolean upload(Transport transport) {
        String cookie = headers.containsKey("Cookie") ? headers.get("Cookie") : "";
        return transport.sendEvent(url, body, headers, cookie);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @TestOnly
    public Object getBody() {
        return body;
    }

    @TestOnly
    public Map<String, String> getHeaders() {
        return headers;
    }

    @TestOnly
    public int getEncodingType() {
        return encodingType;
    }

    @TestOnly
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // write the headers bundle
        Bundle headersAsBundle = new Bundle();
        Map<String, String> headers = this.headers == null ? Collections.<String, String>emptyMap() : this.headers;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headersAsBundle.putString(entry.getKey(), entry.getValue());
        }
        dest.writeBundle(headersAsBundle);
        // write the encoding type
        dest.writeInt(encodingType);
        // write the raw bytes of the payload or a string
        if (GZIP_TYPE == encodingType) {
            if (body instanceof byte[] || body == null) {
                byte[] bytesBody = (byte[]) body;
                // write the length of the array
                dest.writeInt(bytesBody == null ? 0 : bytesBody.length);
                //write the array
                dest.writeByteArray((byte[]) body);
            }
            else {
                throw new IllegalArgumentException(String.format("Unsupported object type for blob type %s encoding type GZIP", body.getClass()));
            }
        }
        else if (FORM_URL_TYPE == encodingType) {
            if (body instanceof String || body == null) {
                dest.writeString((String) body);
            }
            else {
                throw new IllegalArgumentException(String.format("Unsupported object type for blob type %s encoding type FORM-URL", body.getClass()));
            }
        }
        else {
            throw new IllegalArgumentException(String.format("Unsupported object type for blob type %s encoding type %d", body != null ? body.getClass() : "NULL", encodingType));
        }
    }
}
