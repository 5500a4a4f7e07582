package app.listener;

/**
 * Told when the map's camera stops moving (CameraCallbackAdapter's second kind).
 */
public interface MapListener {
    void onEvent();
}
