/*
 * Contract for a capture kind that exposes a numeric code and a name.
 */
package com.soltefen.mobile.capture.touch;

public interface CaptureType {
    int getCode();

    String getName();
}
