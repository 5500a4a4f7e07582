/*
 * Combines the capture type, upload strategy and size contracts into one event type.
 */
package com.soltefen.mobile.capture.touch;

import com.soltefen.mobile.dispatch.UploadStrategy;

public interface BaseEvent extends CaptureType, UploadStrategy, Sizeable {
}
