/*
 * Creates a new, empty holder for the widget-state pair on each call. TorledorViewModel keeps
 * INSTANCE in LazyKt.lazy, so getWidgetMutable and getWidgetState share the one holder built on
 * first use.
 */
package app.torledor.vm;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;


import it.nornevel.move.core.torledor.model.TorledorWidgetModel;

import java.util.List;



public final class WidgetLiveDataFactory extends Lambda<MutableLiveData<Pair<List<TorledorWidgetModel>, Boolean>>>
        implements Function0<MutableLiveData<Pair<List<TorledorWidgetModel>, Boolean>>> {
    public static final WidgetLiveDataFactory INSTANCE = new WidgetLiveDataFactory();

    public WidgetLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Pair<List<TorledorWidgetModel>, Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
