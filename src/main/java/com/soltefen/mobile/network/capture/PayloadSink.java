package com.soltefen.mobile.network.capture;

import java.io.IOException;

/**
 * The destination for captured payload bytes and their sizes.
 */
public interface PayloadSink {
    /**
     * Write payload from the source to the destination.
     *
     * @param data      the data to write.
     * @param bytesSent the number of bytes sent.
     * @param truncated {@code true} if the {@code bytesSent} represent truncated messages, {@code false} otherwise.
     */
    void onPayloadCaptured(byte[] data, long bytesSent, boolean truncated) throws IOException;

    /**
     * Write a payload to the destination with pre-defined size
     *
     * @param payloadSize the size to write
     */
    void onPayloadAction(int payloadSize) throws IOException;
}
