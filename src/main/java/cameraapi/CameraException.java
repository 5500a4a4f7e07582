package cameraapi;

/** A failure of the camera, reported to the error callback (camera.errors.CameraErrorHandler). */
public class CameraException extends RuntimeException {
    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
