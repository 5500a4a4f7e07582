/*
 * Bound property reference read by TorledorViewModel.getDetailListState. Its get() goes through
 * getDetailListMutable, so reading it creates the lazy holder if needed.
 */
package app.torledor.vm;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class DetailListProperty extends PropertyReference0Impl {
    public DetailListProperty(Object obj) {
        super(obj, TorledorViewModel.class, "_widgetTorleDorDetailList",
                "get_widgetTorleDorDetailList()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((TorledorViewModel) receiver).getDetailListMutable();
    }
}
