/*
 * Both spinner selection callbacks have empty bodies, so neither a new selection nor a cleared one
 * triggers anything.
 */
package app.torledor.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener that ignores all selection events.
 */
public final class NoOpSpinnerListenerAlt implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
