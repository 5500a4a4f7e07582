/*
 * Checkbox handler for a multi-choice row: it adjusts the adapter's checkedCount and the item's
 * selected flag. When the count reaches the number of items, it turns the box back off and clears
 * the flag, refusing a check that would select every row. The whole list is redrawn after each
 * change.
 */
package torledor.postvendita.ui;

import android.widget.CompoundButton;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDeviceModel;

import kotlin.collections.CollectionsKt;

public final class SupportDeviceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SupportDeviceAdapter adapter;
    public final int position;

    public SupportDeviceCheckListener(SupportDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            adapter.checkedCount++;
            // getOrNull leaves the flag untouched when position is past the end of items.
            TelepedaggiPVSupportDeviceModel crt = CollectionsKt.getOrNull(adapter.items, position);
            if (crt != null) {
                crt.setSelected(Boolean.TRUE);
            }
        } else {
            adapter.checkedCount--;
            TelepedaggiPVSupportDeviceModel crt = CollectionsKt.getOrNull(adapter.items, position);
            if (crt != null) {
                crt.setSelected(Boolean.FALSE);
            }
        }
        // not every device may be selected at once: undo the last check when the limit is reached
        if (adapter.checkedCount >= adapter.items.size()) {
            // setChecked runs while this listener is still attached, so the listener is entered
            // again with checked set to false.
            compoundButton.setChecked(false);
            adapter.checkedCount--;
            TelepedaggiPVSupportDeviceModel crt = CollectionsKt.getOrNull(adapter.items, position);
            if (crt != null) {
                crt.setSelected(Boolean.FALSE);
            }
        } else if (checked) {
            TelepedaggiPVSupportDeviceModel crt = CollectionsKt.getOrNull(adapter.items, position);
            if (crt != null) {
                crt.setSelected(Boolean.TRUE);
            }
        }
        // Redraws every row so their checkboxes match the updated flags.
        adapter.notifyDataSetChanged();
    }
}
