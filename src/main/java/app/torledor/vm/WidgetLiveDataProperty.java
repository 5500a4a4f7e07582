package app.torledor.vm;

import references.BoundPropertyReference;

/**
 * Bound property reference. Reading it forces the lazy widget LiveData to be created.
 */
public final class WidgetLiveDataProperty extends BoundPropertyReference {
    public WidgetLiveDataProperty(Object obj) {
        super(obj, TorledorViewModel.class, "_widgetTorleDor",
                "get_widgetTorleDor()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        // Goes through the getter rather than a field, so the lazy creation happens here.
        return ((TorledorViewModel) receiver).getWidgetMutable();
    }
}
