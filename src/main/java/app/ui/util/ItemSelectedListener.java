/*
 * Turns a spinner selection into a one-argument callback. onItemSelected passes only the position
 * and drops the view and id, while onNothingSelected does nothing. setOnItemSelectedCallback
 * creates this listener and installs it.
 */
package app.ui.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;
import android.widget.AdapterView;



public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /** The listener, responsible to perform an action when the item is selected.
     */
    public final Function1<Integer, Unit> listener;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.listener.invoke(position);
    }

    public ItemSelectedListener(Function1<? super Integer, Unit> listener) {
        // The cast only narrows the wildcard type, since the listener only ever receives Integer
        // positions.
        this.listener = (Function1<Integer, Unit>) listener;
    }
}
