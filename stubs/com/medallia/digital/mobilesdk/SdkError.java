// Stand-in for the Medallia Digital SDK's internal error (com.medallia.digital.mobilesdk.SdkError):
// an error code.
package com.medallia.digital.mobilesdk;

public class SdkError {
    public final int code;

    public SdkError(int code) {
        this.code = code;
    }
}
