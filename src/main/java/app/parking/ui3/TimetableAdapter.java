/*
 * Lists opening times for a parking, one row per Timetable showing its day and its hours, taken
 * from a list held by reference. onCreateViewHolder inflates and checks the row layout, and
 * onBindViewHolder passes the entry at the given position to TimetableViewHolder.bind.
 */
package app.parking.ui3;


import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTimeBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.Timetable;

import java.util.List;

public final class TimetableAdapter extends RecyclerView.Adapter<TimetableAdapter.TimetableViewHolder> {

    /**
     * Not copied: its size drives getItemCount and its entries are read at bind time, so later
     * changes show only after the adapter is notified.
     */
    public final List<Timetable> timetables;

    public TimetableAdapter(List<Timetable> timetables) {
        this.timetables = timetables;
    }

    @Override
    public int getItemCount() {
        return timetables.size();
    }

    @Override
    public void onBindViewHolder(TimetableViewHolder timetableViewHolder, int i) {
        Intrinsics.checkNotNullParameter(timetableViewHolder, "holder");
        timetableViewHolder.bind(timetables.get(i));
    }

    @Override
    public TimetableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_affiliated_parking_timetable, viewGroup, false);
        // missingId moves to each ID before its lookup so the thrown message names the first
        // missing view; if day exists but hours does not, it names hours.
        int missingId = R.id.day;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.day);
        if (textView != null) {
            missingId = R.id.hours;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.hours);
            if (textView2 != null) {
                // The layout root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                return new TimetableViewHolder(new ItemTimeBinding((ConstraintLayout) inflate, textView, textView2, 0));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final class TimetableViewHolder extends RecyclerView.ViewHolder {
        public final ItemTimeBinding binding;

        public TimetableViewHolder(ItemTimeBinding itemTimeBinding) {
            super(itemTimeBinding.getRoot());
            this.binding = itemTimeBinding;
        }

        /**
         * A null day or hours is shown as empty text, which also clears what a recycled row
         * displayed before.
         */
        public final void bind(Timetable timetable) {
            Intrinsics.checkNotNullParameter(timetable, "timetable");
            ItemTimeBinding itemTimeBinding = this.binding;
            TextView textView = itemTimeBinding.titleText;
            String day = timetable.getDay();
            if (day == null) {
                day = "";
            }
            textView.setText(day);
            TextView textView2 = itemTimeBinding.subtitleText;
            String hours = timetable.getHours();
            textView2.setText(hours != null ? hours : "");
        }
    }
}
