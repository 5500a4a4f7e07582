/*
 * Tees an output stream: each write goes to the wrapped stream first and is then copied into an
 * in-memory buffer through HttpUtils helpers bounded by maxCaptureSize. bytesWritten counts every
 * byte passed on, including bytes past the capture limit, so it can exceed the captured length.
 * truncated holds the helper's result. equals, hashCode, toString, flush and close delegate to the
 * wrapped stream.
 */
package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class CaptureOutputStream extends OutputStream {

    public static final Logger LOGGER = LogFactory.getLogger(CaptureOutputStream.class);
    public final int maxCaptureSize;
    public final ByteArrayOutputStream capture;
    public boolean truncated = false;
    public long bytesWritten;
    public final OutputStream wrapped;

    public CaptureOutputStream(OutputStream out, int maxCaptureSize) {
        Objects.requireNonNull(out, "Internal InputStream can't be null");
        this.maxCaptureSize = maxCaptureSize;
        this.wrapped = out;
        capture = new ByteArrayOutputStream();
    }

    /**
     * Counts len before capturing; after truncated is set, later chunks are still counted but no
     * longer passed to the capture helper.
     */
    private void captureBytes(byte[] b, int off, int len) {
        bytesWritten += len;
        if (!truncated) {
            truncated = HttpUtils.writeBytesWithLimit(b, off, len, maxCaptureSize, capture, LOGGER);
        }
    }

    public byte[] getCapturedBytes() {
        return capture.toByteArray();
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public boolean isTruncated() {
        return truncated;
    }

    @Override
    public void close() throws IOException {
        // A failure while closing the capture buffer is only logged, so the wrapped stream still
        // gets closed. Captured bytes stay readable through getCapturedBytes after close.
        try {
            capture.close();
        } catch (Exception e) {
            LOGGER.log('e', "Failed closing stream", e);
        }
        this.wrapped.close();
    }

    @Override
    public boolean equals(Object obj) {
        return this.wrapped.equals(obj);
    }

    @Override
    public void flush() throws IOException {
        this.wrapped.flush();
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public String toString() {
        return this.wrapped.toString();
    }

    @Override
    public void write(int b) throws IOException {
        // Forwarding comes first, so a write that throws is neither counted nor captured.
        this.wrapped.write(b);
        this.bytesWritten++;
        this.truncated = HttpUtils.writeByteWithLimit(b, maxCaptureSize, capture, LOGGER);
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.wrapped.write(b);
        captureBytes(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.wrapped.write(b, off, len);
        captureBytes(b, off, len);
    }
}
