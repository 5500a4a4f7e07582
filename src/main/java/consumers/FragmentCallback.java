package consumers;

import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;

/**
 * A screen's request callbacks, by kind: 25 (the request's subscription) shows the screen's loader;
 * the error kinds (26 the claims list, 28 the parking stop) hide it and show the error.
 */
public final class FragmentCallback implements Consumer<Object> {

    public static final int KIND_SUBSCRIBED = 25;

    public final ResourceManager screen;
    public final int kind;

    public FragmentCallback(ResourceManager screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == KIND_SUBSCRIBED) {
            screen.showLoading(false);
            return;
        }
        screen.hideLoading(false);
        screen.showError((Throwable) value);
    }
}
