package imageio;

import android.app.Application;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.io.ByteStreamsKt;

/**
 * Reads the bytes of a picked image through the content resolver (camera file or gallery Uri).
 * An unreadable Uri fails the call.
 */
public final class UriImageCallable implements Callable<byte[]> {
    public final Application application;
    public final Uri uri;

    public UriImageCallable(Application application, Uri uri) {
        this.application = application;
        this.uri = uri;
    }

    @Override
    public byte[] call() throws Exception {
        InputStream stream = application.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        try {
            return ByteStreamsKt.readBytes(stream);
        } finally {
            stream.close();
        }
    }
}
