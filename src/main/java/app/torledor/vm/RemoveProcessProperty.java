/*
 * Bound property reference for the remove-process holder of TorledorViewModel. Its get() calls
 * getRemoveProcessMutable, which builds the lazy holder on first use.
 */
package app.torledor.vm;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class RemoveProcessProperty extends PropertyReference0Impl {
    public RemoveProcessProperty(Object obj) {
        super(obj, TorledorViewModel.class, "_widgetTorleDorRemoveProcess",
                "get_widgetTorleDorRemoveProcess()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((TorledorViewModel) receiver).getRemoveProcessMutable();
    }
}
