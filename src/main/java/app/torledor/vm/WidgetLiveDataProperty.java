/*
 * Bound property reference behind TorledorViewModel.getWidgetState. Its get() goes through
 * getWidgetMutable, so reading it creates the lazy holder when needed.
 */
package app.torledor.vm;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class WidgetLiveDataProperty extends PropertyReference0Impl {
    public WidgetLiveDataProperty(Object obj) {
        super(obj, TorledorViewModel.class, "_widgetTorleDor",
                "get_widgetTorleDor()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((TorledorViewModel) receiver).getWidgetMutable();
    }
}
