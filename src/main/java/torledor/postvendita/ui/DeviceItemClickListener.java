/*
 * Click handler for a single-choice row: both kinds store the holder's current adapter position as
 * selected, report the item to the listener and redraw every row.
 */
package torledor.postvendita.ui;

import android.view.View;

public final class DeviceItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SupportDeviceAdapter adapter;
    public final SupportDeviceAdapter.SupportDeviceViewHolder holder;
    public final int position;

    public DeviceItemClickListener(SupportDeviceAdapter adapter, SupportDeviceAdapter.SupportDeviceViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
        case 0:
            // The selection uses the holder's live position, but the reported item uses the
            // position captured at bind time; the two can differ if rows move.
            adapter.selectedPosition = holder.getAdapterPosition();
            adapter.listener.onSelected(adapter.items.get(position));
            adapter.notifyDataSetChanged();
            break;
        default:
            adapter.selectedPosition = holder.getAdapterPosition();
            adapter.listener.onSelected(adapter.items.get(position));
            adapter.notifyDataSetChanged();
        }

    }
}
