package actions;

import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;

/**
 * A step run when a screen's call starts; the kind picks it. Kind 7: the screen shows its loading
 * while the mandatory steps are checked after sign-in (PostLoginAction).
 */
public final class FragmentAction implements Consumer<Object> {
    public final ResourceManager resourceManager;
    public final int kind;

    public FragmentAction(ResourceManager resourceManager, int kind) {
        this.resourceManager = resourceManager;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        this.resourceManager.showLoading(false);
    }
}
