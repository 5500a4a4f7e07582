/*
 * A no-op selection listener whose callbacks ignore all their arguments, so attaching it gives a
 * spinner's selection changes no side effects.
 */
package app.torledor.ui;

import android.view.View;
import android.widget.AdapterView;

public final class EmptySpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
