package app.resource;

/**
 * A screen that shows progress while a request runs and shows its errors. With allFragments
 * true the progress is held for the whole activity, so that another screen's plain hide leaves it.
 */
public interface ResourceManager {

    void showLoading(boolean allFragments);

    void hideLoading(boolean allFragments);

    void showError(Throwable throwable);

    /** The name the view models and the screens' overrides use: shows the error. */
    default void handleError(Throwable throwable) {
        showError(throwable);
    }

    /** The same, under the name the observers and some screens use. */
    default void onError(Throwable throwable) {
        handleError(throwable);
    }

    default void showLoading() {
        showLoading(false);
    }

    default void hideLoading() {
        hideLoading(false);
    }

    /** The same, under the name the login callbacks use. */
    default void hideProgress() {
        hideLoading(false);
    }

    /** Shows or hides the progress (the screens' one-call form). */
    default void setLoading(boolean show, boolean allFragments) {
        if (show) {
            showLoading(allFragments);
        } else {
            hideLoading(allFragments);
        }
    }

    /**
     * The calls with a defaulted allFragments as the Java callers write them: bit 0 of the mask
     * takes the default, false.
     */
    class DefaultImpls {
        public static void showLoading(ResourceManager manager, boolean allFragments, int mask, Object marker) {
            manager.showLoading((mask & 1) == 0 && allFragments);
        }

        public static void hideLoading(ResourceManager manager, boolean allFragments, int mask, Object marker) {
            manager.hideLoading((mask & 1) == 0 && allFragments);
        }

        public static void showLoading$default(ResourceManager manager, boolean allFragments, int mask, Object marker) {
            showLoading(manager, allFragments, mask, marker);
        }

        public static void hideLoading$default(ResourceManager manager, boolean allFragments, int mask, Object marker) {
            hideLoading(manager, allFragments, mask, marker);
        }
    }

    /** The same calls, under the name other callers use. */
    final class Companion extends DefaultImpls {
    }
}
