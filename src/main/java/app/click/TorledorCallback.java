package app.click;

/**
 * Refresh, restart and stop actions raised from the torledor rows.
 */
public interface TorledorCallback {
    void onRefresh();

    void onRestart();

    void onStop();
    }
