/*
 * Draws a vertical line of steps, one row per StepLineModel, each with a marker, a label, and a
 * start and an end line segment. The row's line shape comes from getItemViewType, so holders are
 * created and reused per shape, and each holder applies that shape once in its constructor. On
 * bind, the step's status picks the marker and the label's colour and weight. Position and
 * currentIndex then decide which segments take the tracking colour and which stay gray. Each row's
 * click wiring is given the listener and the row's model through ClickHandler.
 */
package app.torledor.ui3;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.StepLineBinding;
import app.click.ClickHandler;
import extensions.ViewExtensions;
import format.AmountFormatter;
import app.payments.history.TextColorBinder;
import androidx.core.content.ContextCompat;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.StepLineModel;
import it.nornevel.move.core.torledor.model.StepLineStatus;
import it.nornevel.move.core.torledor.view.stepline.StepLineView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class StepLineAdapter extends RecyclerView.Adapter<StepLineAdapter.StepLineViewHolder> {

    /**
     * Read directly by getItemCount and bind, so changes appear only once the adapter is notified.
     */
    public ArrayList<StepLineModel> items;
    /**
     * Compared with a row's position by PRECEDENTE and ATTIVO rows to choose segment colours. It
     * is read at bind time, so a change shows only on rows bound again.
     */
    public int currentIndex;
    /**
     * May be null. Its current value is captured when a row is bound, so a listener set later
     * reaches only rows bound after that.
     */
    public OnStepClickListener listener;

    public StepLineAdapter(ArrayList<StepLineModel> datalist) {
        this.items = datalist;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the line shape as the view type keeps holders in separate recycling pools per
        // shape. A holder is therefore reused only for rows whose shape matches the one applied in
        // its constructor.
        return StepLineView.lineTypeFor(position, getItemCount());
    }

    @Override
    public StepLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StepLineViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(StepLineViewHolder holder, int position) {
        StepLineModel model = items.get(position);
        OnStepClickListener listener = this.listener;
        int datalistSize = items.size();
        int currentIndex = this.currentIndex;
        holder.binding.labelText.setText(model.getTitle());
        // A new ClickHandler is set on every bind, replacing the one from the row's previous use,
        // with this position's model.
        holder.itemView.setOnClickListener(new ClickHandler(listener, model));
        // A null status throws NullPointerException at the switch. A status without a case here
        // gets no marker, label or segment styling.
        StepLineStatus modelStatus = model.getStatus();

        // line types passed to applyLineType: 1 for the first row, 2 for the last, 0 otherwise
        switch (modelStatus) {
            // SUCCESSIVO rows get a 6dp marker, a gray regular label and gray on both segments.
            // Only the last row is checked, so a SUCCESSIVO row at position 0 gets line type 0,
            // not 1.
            case SUCCESSIVO:
                holder.binding.stepLine.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.circle_stepline_successivo));
                holder.binding.stepLine.setMarkerSize(ViewExtensions.dpToPx(6, holder.itemView.getContext()));
                TextColorBinder.bindTextColor(holder.itemView, R.color.gray, holder.binding.labelText);
                holder.binding.labelText.setTypeface(Typeface.DEFAULT);
                if (position == getItemCount() - 1) {
                    // Each colour assignment is followed by applyLineType with the row's type,
                    // which is 2 here for the last row.
                    holder.binding.stepLine.endLineColor =ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
                    holder.binding.stepLine.applyLineType(2);
                    holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
                    holder.binding.stepLine.applyLineType(2);
                } else {
                    holder.binding.stepLine.endLineColor =ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
                    holder.binding.stepLine.applyLineType(0);
                    holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
                    holder.binding.stepLine.applyLineType(0);
                }
                break;
            // PRECEDENTE rows get a 6dp marker and a white regular label. The first row uses type
            // 1 with the tracking colour on both segments, and a last row that is not also first
            // still gets type 0.
            case PRECEDENTE:
                holder.binding.stepLine.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.circle_stepline_precedente));
                holder.binding.stepLine.setMarkerSize(ViewExtensions.dpToPx(6, holder.itemView.getContext()));
                TextColorBinder.bindTextColor(holder.itemView, R.color.white, holder.binding.labelText);
                holder.binding.labelText.setTypeface(Typeface.DEFAULT);

                if (position == 0) {
                    holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                    holder.binding.stepLine.applyLineType(1);
                    holder.binding.stepLine.endLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                    holder.binding.stepLine.applyLineType(1);
                } else if (currentIndex == position) {
                    holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                    holder.binding.stepLine.applyLineType(0);
                    holder.binding.stepLine.endLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
                    holder.binding.stepLine.applyLineType(0);
                } else {
                    holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                    holder.binding.stepLine.applyLineType(0);
                    holder.binding.stepLine.endLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                    holder.binding.stepLine.applyLineType(0);
                }
                break;
            // ATTIVO rows get a larger 10dp marker and a white bold label. Their start segment
            // always takes the tracking colour, and the end segment depends on position and
            // currentIndex.
            case ATTIVO:
                holder.binding.stepLine.setMarker(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.circle_stepline_attivo));
                holder.binding.stepLine.setMarkerSize(ViewExtensions.dpToPx(10, holder.itemView.getContext()));
                TextColorBinder.bindTextColor(holder.itemView, R.color.white, holder.binding.labelText);
                holder.binding.labelText.setTypeface(Typeface.DEFAULT_BOLD);
                if (position == 0) {
                    holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                    holder.binding.stepLine.applyLineType(1);
                    holder.binding.stepLine.endLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
                    holder.binding.stepLine.applyLineType(1);
                    // At position 0 the end segment switches to the tracking colour only when
                    // currentIndex is past 0; with currentIndex 0 it stays gray.
                    if (currentIndex > position){
                        holder.binding.stepLine.endLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                        holder.binding.stepLine.applyLineType(1);
                    }
                } else if (position == datalistSize-1) {
                    holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                    holder.binding.stepLine.applyLineType(2);
                    holder.binding.stepLine.endLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
                    holder.binding.stepLine.applyLineType(2);
                } else {
                    // A middle row is tracking-coloured on both segments only when currentIndex is
                    // beyond it. With currentIndex 3, an ATTIVO row at 1 is fully
                    // tracking-coloured, while one at 3 ends in gray.
                    if (currentIndex > position){
                        holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                        holder.binding.stepLine.applyLineType(0);
                        holder.binding.stepLine.endLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                        holder.binding.stepLine.applyLineType(0);
                    }else{
                        holder.binding.stepLine.startLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.tracking_line_color);
                        holder.binding.stepLine.applyLineType(0);
                        holder.binding.stepLine.endLineColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.gray);
                        holder.binding.stepLine.applyLineType(0);
                    }
                }
                break;
        }
    }

    public static final class StepLineViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_INDEX = 0;

        public final StepLineBinding binding;

        public StepLineViewHolder(ViewGroup parent, int viewType) {

            // Every view type inflates the same layout; only the applyLineType call below differs
            // between them.
            super(ViewInflater.inflate(parent, R.layout.telepedaggi_step_vertical_line_item,parent,false));
            View itemView = this.itemView;
            // id of the view being looked up, reported if it is missing
            int missingId = R.id.stepline;
            // missingId moves to the next ID before each lookup, so the exception names the first
            // view that is absent.
            StepLineView stepLine = (StepLineView) ViewBindings.findChildViewById(itemView, R.id.stepline);
            if (stepLine != null) {
                missingId = R.id.steplineTextview;
                TextView labelText = (TextView) ViewBindings.findChildViewById(itemView, R.id.steplineTextview);
                if (labelText != null) {
                    this.binding = new StepLineBinding((LinearLayout) itemView, stepLine, labelText, 0);
                    // Sets the shape for this holder's view type once; binds call applyLineType
                    // again with the type chosen from position and status.
                    this.binding.stepLine.applyLineType(viewType);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Callback for a step row, whose onStepSelected takes that step's model; each bind passes it
     * to ClickHandler along with the model.
     */
    public interface OnStepClickListener {
        void onStepSelected(StepLineModel stepLineModel);
    }
}
