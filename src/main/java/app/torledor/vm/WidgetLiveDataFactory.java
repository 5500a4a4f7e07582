package app.torledor.vm;

import androidx.lifecycle.MutableLiveData;

import base.Pair2;

import it.nornevel.move.core.torledor.model.TorledorWidgetModel;

import java.util.List;

import lambda.Producer;

import references.ArityLambda;

/**
 * Lazily creates the widget-state LiveData, a pair of widget list and loaded flag.
 */
public final class WidgetLiveDataFactory extends ArityLambda
        implements Producer<MutableLiveData<Pair2<List<TorledorWidgetModel>, Boolean>>> {
    public static final WidgetLiveDataFactory INSTANCE = new WidgetLiveDataFactory();

    public WidgetLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Pair2<List<TorledorWidgetModel>, Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
