package app.torledor.ui2;

import android.view.View;
import android.widget.AdapterView;

import it.nornevel.move.widget.SpinnerNegativeAdapter;

/**
 * A simple [AdapterView.OnItemSelectedListener] implementation that allows us to control
 * the actions taken place when the state of an item is changed.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final TelepedaggiFilterMovementFragment owner;

    public SpinnerItemSelectedListener(TelepedaggiFilterMovementFragment telepedaggiFilterMovementFragment) {
        this.owner = telepedaggiFilterMovementFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        TelepedaggiFilterMovementFragment telepedaggiFilterMovementFragment = this.owner;
        String str = null;
        // The first entry is the placeholder and clears the selection
        if (position != 0) {
            SpinnerNegativeAdapter<String> adapter = telepedaggiFilterMovementFragment.deviceAdapter;
            str = adapter.getItem(position);
        }
        telepedaggiFilterMovementFragment.selectedDevice = str;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
