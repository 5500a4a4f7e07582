/*
 * Turns a completed OkHttp exchange into a raw capture event and dispatches it. sendHttpEvent
 * wraps the response in HttpEventInfo and builds request and response PayloadData bounded by
 * getMaxPayloadSize. Only when passesFilters accepts the exchange does it create a RawHttpEvent
 * and send it as a "rawCapture" UiEvent. Any exception is logged and the event is dropped, and
 * each payload builder falls back to an empty payload on I/O or null-pointer failures.
 */
package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UiEvent;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

public abstract class HttpEventReporter2 extends CaptureSettings {

    public final EventDispatcher sender;
    public static final Logger LOGGER2 = LogFactory.getLogger(HttpEventReporter2.class);



    public HttpEventReporter2(EventDispatcher sender, ConfigNode config) {
        super(config);
        this.sender = sender;
    }

    /**
     * A responseObject that is not a Response throws ClassCastException, which is caught and
     * logged. sendTime is taken before any work, so the recorded duration excludes payload
     * building.
     */
    public void sendHttpEvent(Object responseObject, String hostValue, long startTime) {
        long sendTime = System.currentTimeMillis();
        if (responseObject != null) {
            try {
                Response response = (Response) responseObject;
                Response.Builder builder = new Response.Builder(response);
                // The event records headers as received from the network, while body and status
                // still come from the given response.
                if (response.networkResponse() != null) {
                    builder.headers(response.networkResponse().headers());
                }
                response = builder.build();

                HttpEventInfo eventInfo = new HttpEventInfo(response, startTime, sendTime);
                PayloadData requestPayLoadData = buildRequestPayload(response.request(), hostValue, eventInfo);
                PayloadData resonePayLoadData = buildResponsePayload(response, eventInfo);

                if (passesFilters(eventInfo, resonePayLoadData.getBody(), requestPayLoadData.getBody())) {
                    final RawHttpEvent rawHttpEvent = createRawHttpEvent(eventInfo, requestPayLoadData, resonePayLoadData);
                    sendRawEvent(rawHttpEvent);
                }

            }catch (Exception e){
                LOGGER2.log('e', "SendHttpEvent Error", e);
            }
        }
    }

    private RawHttpEvent createRawHttpEvent(HttpEventInfo eventInfo, PayloadData requestPayLoadData, PayloadData resonePayLoadData) throws IOException {
        final String url = eventInfo.getRequestUrl().toString();
        final String method = eventInfo.getRequestMethod();
        final int code = eventInfo.getResponseCode2();
        long duration = eventInfo.getCompletionTime() - eventInfo.getStartTime();
        return new RawHttpEvent(url, method, code, requestPayLoadData , resonePayLoadData, duration, eventInfo.getStartTime(), RawHttpEvent.TYPE_OKHTTP);
    }


    /**
     * Buffers the whole body in the source and copies at most getMaxPayloadSize bytes out. copyTo
     * does not consume the buffer, so the body stays readable. Example: max 1000 and a 2500-byte
     * body give a 1000-byte body, size 2500 and truncated true. An empty body leaves body null and
     * size 0.
     */
    public PayloadData buildResponsePayload(Response response, HttpEventInfo eventInfo) {
        PayloadData payloadData;
        long responseSize = 0;
        try {
            boolean truncated = false;
            byte[] body = null;

            if (response != null && response.body() != null && response.body().source() != null) {
                final BufferedSource responseBuffer = response.body().source();
                responseBuffer.request(Long.MAX_VALUE); // Buffer the entire body.
                responseSize = response.body().source().buffer().size();

                if (responseSize > 0) {
                    Buffer buffer = new Buffer();
                    final long bytesToCopy = getMaxPayloadSize() < responseSize ? getMaxPayloadSize() : responseSize;
                    final Buffer responseBuffer1 = responseBuffer.buffer();
                    responseBuffer1.copyTo(buffer,0,bytesToCopy);
                    body = buffer.readByteArray();
                    if (responseSize > getMaxPayloadSize()){
                        truncated = true;
                    }
                }
            }
            payloadData = new PayloadData(eventInfo.getResponseHeaders(), body, responseSize, truncated, 0);

        } catch (IOException | NullPointerException e) {
            payloadData = PayloadData.empty();
            LOGGER2.log('e', "failed to create responsePayLoadData", e);
        }
        return payloadData;
    }


    /**
     * The body is read only when its declared length is positive and at most twice
     * getMaxPayloadSize, and then only the first getMaxPayloadSize bytes are kept. With max 1000,
     * 1500 bytes give 1000 bytes and truncated true. 2500 bytes give a null body with size 2500.
     * An unknown length (-1) is not read, and the size stays -1.
     */
    public PayloadData buildRequestPayload(Request request, String hostValue, HttpEventInfo eventInfo) {
        PayloadData payloadData;
        boolean truncated = false;
        try {
            final RequestBody requestBody = request.body();
            byte[] body = null;
            long requestSize = requestBody != null ? requestBody.contentLength() : 0;

            if (requestSize > 0 && requestSize <= getMaxPayloadSize() * 2) {
                Buffer buffer = new Buffer(); // building buffer
                requestBody.writeTo(buffer); // writing to buffer
                final long requestSizeToRead = getMaxPayloadSize() < requestSize ? getMaxPayloadSize() : requestSize;
                body = buffer.readByteArray(requestSizeToRead);
                if (requestSize > getMaxPayloadSize()){
                    truncated = true;
                }
            }
            Map<String, List<String>> headers = eventInfo.getRequestHeaders();
            // containsKey checks the exact key "Host" in the HashMap from HttpEventInfo, so a
            // header spelled "host" does not stop the insert.
            if (hostValue != null && headers != null && !headers.containsKey("Host")) {
                headers.put("Host", Collections.singletonList(hostValue));
            }
            payloadData = new PayloadData(headers, body, requestSize, truncated, 0);
        } catch (IOException | NullPointerException e) {
            payloadData = PayloadData.empty();
            LOGGER2.log('e', "failed to create requestPayLoadData", e);
        }
        return payloadData;
    }

    private void sendRawEvent(RawHttpEvent rawHttpEvent) {
        UiEvent uiEvent = new UiEvent("rawCapture");
        uiEvent.putProperty("rawhttp", rawHttpEvent);
        sender.dispatch(EventDispatcher.EventType.PayLoad, uiEvent);
    }


}
