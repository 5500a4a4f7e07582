package app.listener;

/**
 * Told when the map's camera stops moving (CommonMap.setListener wraps it for the map).
 */
public interface MapCallback {
    void onEvent();
}
