package com.soltefen.mobile.network.capture;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Passes a stream through and keeps a copy of up to maxCaptureSize of the bytes read; when the
 * stream ends or is closed, the copy, the number of bytes read and whether the copy was cut
 * short go to the payload sink, once.
 */
public class CapturingInputStream extends FilterInputStream {

    public final int maxCaptureSize;
    public final ByteArrayOutputStream capture = new ByteArrayOutputStream();
    public long bytesRead;
    public boolean truncated;
    public boolean reported;
    public PayloadSink payloadSink;

    public CapturingInputStream(InputStream in, int maxCaptureSize) {
        super(in);
        this.maxCaptureSize = maxCaptureSize;
    }

    public void setPayloadSink(PayloadSink payloadSink) {
        this.payloadSink = payloadSink;
    }

    private void record(byte[] buffer, int offset, int count) {
        bytesRead += count;
        int room = maxCaptureSize - capture.size();
        if (count > room) {
            truncated = true;
        }
        if (room > 0) {
            capture.write(buffer, offset, Math.min(room, count));
        }
    }

    private void report() throws IOException {
        if (!reported && payloadSink != null) {
            reported = true;
            payloadSink.onPayloadCaptured(capture.toByteArray(), bytesRead, truncated);
        }
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b < 0) {
            report();
        } else {
            record(new byte[]{(byte) b}, 0, 1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        if (count < 0) {
            report();
        } else {
            record(buffer, offset, count);
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            report();
        }
    }
}
