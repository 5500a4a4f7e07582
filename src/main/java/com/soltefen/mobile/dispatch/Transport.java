/*
 * Declares the network operations the dispatch layer relies on: fetching configuration, which can
 * fail with connection or application-id exceptions, and sending events, reports, batches and
 * payloads, where each send reports its outcome only as a boolean.
 */
package com.soltefen.mobile.dispatch;

import com.soltefen.mobile.errors.ApplicationIdException;
import com.soltefen.mobile.events.EventType;

import java.net.ConnectException;
import java.util.Map;
import java.util.UUID;

public interface Transport {

    /**
     * Four distinct integer states numbered 0 to 3; no method of this interface takes or returns
     * them.
     */
    int STATE_NONE = 0;
    int STATE_RUNNING = 1;
    int STATE_DONE = 2;
    int STATE_FAILED = 3;

    /**
     * Fetches the configuration.
     *
     * @return string encoded configuration
     * @throws ConnectException in case the connection has failed
     * @throws ApplicationIdException in case of an application id error
     */
    String fetchConfiguration() throws ConnectException, ApplicationIdException;

    /**
     * Fetches the configuration using the given headers.
     *
     * @return string encoded configuration
     */
    String fetchConfigurationWithHeaders(Map<String, String> headers) throws ApplicationIdException, ConnectException;

    boolean sendEvent(String contentType, Object obj, Map<String, String> params, String charset);

    boolean sendReport(String diagsContentType, String obj, final int fileIndex, final EventType eventType, final UUID uuid,
                       final String zippedContentType);

    boolean sendBatch(byte[] bytes, String contentType, final int eventsCount,
                      final EventType eventsType, String eTag, UUID uuid, final String zippedContentType);
    /**
     * The three payload variants differ only in how the upload is identified: a file id plus ETag
     * here, a correlation UUID plus ETag next, and a correlation UUID alone last.
     */
    boolean sendPayload(
            byte[] compressedStream,
            final String contentType,
            int dataLength,
            String eTag,
            int fileId
                       );
    boolean sendPayloadWithKey(
            byte[] compressedStream,
            final String contentType,
            int dataLength,
            String eTag,
            UUID correlationId
                              );
    boolean sendPayloadById(
            byte[] compressedStream,
            final String contentType,
            int dataLength,
            UUID correlationId
                           );
    boolean isConnected();
}
