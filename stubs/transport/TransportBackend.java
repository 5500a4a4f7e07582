// Stand-in for the package-private parts of the data transport's CCT backend (com.google.android.datatransport.cct.
// CctTransportBackend, its HttpRequest and HttpResponse): app.mapping.CallbackDispatcher's kind 4 sends one upload
// request through it, which the library does not let other packages reach.
package transport;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/** The backend's face: its read timeout, its JSON encoder, and one request and its answer. */
public final class TransportBackend {
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    public TransportBackend(int readTimeout, DataEncoder dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    /** One upload: where it goes, the batch it carries and the API key, if any. */
    public static final class HttpRequest {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public HttpRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /** The server's answer: its status, where a redirect points, and how long to wait before the next upload. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
