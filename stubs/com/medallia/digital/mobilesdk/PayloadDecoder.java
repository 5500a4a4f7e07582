// Stand-in for the Medallia Digital SDK's internal payload decoder (decompiled into the app as
// codec.PayloadDecoder): turns a Base64 payload (such as the API token) into its UTF-8 text.
package com.medallia.digital.mobilesdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class PayloadDecoder {
    private PayloadDecoder() {
    }

    public static String decode(String payload) {
        return new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
