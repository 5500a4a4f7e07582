// Stand-in for Google Analytics for Firebase's network callback (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. It receives the answer to one upload.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

public interface NetworkResultListener {
    void onResult(String url, int statusCode, Throwable exception, byte[] body, Map<String, List<String>> headers);
}
