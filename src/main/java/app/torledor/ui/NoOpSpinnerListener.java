/*
 * Implements both spinner selection callbacks with empty bodies, so attaching it makes selections
 * and cleared selections have no effect.
 */
package app.torledor.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener that ignores all selection events.
 */
public final class NoOpSpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
