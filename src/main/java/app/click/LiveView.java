package app.click;

/**
 * Callbacks the torledor live row uses to reach its host screen.
 */
public interface LiveView {
    void onResume();

    void refresh();

    void showMessage(String message);

    void showTitle(String title);

    void start();
    }
