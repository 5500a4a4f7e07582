// Stand-in for the Medallia Digital SDK's error (com.medallia.digital.mobilesdk.MDExternalError):
// an error code with its message.
package com.medallia.digital.mobilesdk;

public class MDExternalError {
    private final int errorCode;

    public MDExternalError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        switch (errorCode) {
            case 12:
                return "(12) SDK is not initialized";
            case 17:
                return "(17) SDK is stopped";
            default:
                return "(" + errorCode + ") SDK error";
        }
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
