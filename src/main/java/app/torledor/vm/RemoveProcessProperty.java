package app.torledor.vm;

import references.BoundPropertyReference;

/**
 * Bound property reference. Reading it forces the lazy remove-process LiveData to be created.
 */
public final class RemoveProcessProperty extends BoundPropertyReference {
    public RemoveProcessProperty(Object obj) {
        super(obj, TorledorViewModel.class, "_widgetTorleDorRemoveProcess",
                "get_widgetTorleDorRemoveProcess()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        // Goes through the getter, so the same instance as getRemoveProcessMutable is returned.
        return ((TorledorViewModel) receiver).getRemoveProcessMutable();
    }
}
