/*
 * Shows a list of steps, each row holding a StepLineView marker and a title. getItemViewType gets
 * a line type from StepLineView using the position and the item count, and the holder made for
 * that type calls initLine with it. onBindViewHolder then sets the title, the marker drawable and
 * size, the text colour, and the colours of the line before and after the marker, all according to
 * the step's status. The adapter keeps the list it is given and reads it directly.
 */
package torledor.postvendita.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.StepLineModel;
import it.nornevel.move.core.torledor.model.StepLineStatus;
import it.nornevel.move.core.torledor.view.stepline.StepLineView;

import java.util.ArrayList;

import app.assistance.ui.ViewInflater;
import app.binding.StepLineBinding;
import app.payments.history.TextColorBinder;
import androidx.core.content.ContextCompat;
import extensions.ViewExtensions;
import format.AmountFormatter;
import androidx.viewbinding.ViewBindings;

public final class StepLineAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and read by both getItemCount and onBindViewHolder, so it must not be
     * null, and changes to it show only after the adapter is notified.
     */
    public ArrayList<StepLineModel> steps;

    public StepLineAdapter(ArrayList<StepLineModel> datalist) {
        this.steps = datalist;
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }

    @Override
    public int getItemViewType(int position) {
        StepLineView stepLineView = StepLineView.INSTANCE;
        // The type depends on both the position and the total count, so a row's type can change
        // when items are added or removed.
        return StepLineView.getViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StepLineViewHolder stepHolder = (StepLineViewHolder) holder;
        StepLineModel stepLineModel = this.steps.get(position);
        // Read once per bind so that the last-row checks below compare against the current list
        // size.
        int size = this.steps.size();

        stepHolder.binding.labelText.setText(stepLineModel.getTitle());
        // The first step has nothing before it, so its start line is turned off.
        if (position == 0) {
            stepHolder.binding.stepLine.drawStartLine = false;
        }

        // Every row gets the shared type-0 PlaceholderClickListener, so tapping a step calls no
        // listener.
        stepHolder.itemView.setOnClickListener(PlaceholderClickListener.NOOP_ITEM_CLICK);

        StepLineView stepLine = stepHolder.binding.stepLine;
        StepLineStatus status = stepLineModel.getStatus();
        // The status chooses the marker, its size and the colours. A status outside these three
        // cases keeps the marker and line settings from the last bind, and only the title changes.
        switch (status) {
            case ATTIVO:
                stepLine.setMarker(ContextCompat.getDrawable(stepHolder.itemView.getContext(), R.drawable.circle_stepline_attivo));
                // The active step gets a 10 dp marker, larger than the 8 dp used for the other two
                // statuses.
                stepLine.setMarkerSize(ViewExtensions.dpToPx(10, stepHolder.itemView.getContext()));
                TextColorBinder.bindTextColor(stepHolder.itemView, R.color.primary, stepHolder.binding.labelText);
                // The line coming into the active marker uses the tracking colour and the line
                // leaving it is light grey. After each colour, initLine is called with 1 for the
                // first row, 2 for the last row and 0 otherwise. A list of one item takes the
                // first-row branch.
                if (position == 0) {
                    stepLine.startLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.tracking_line_color);
                    stepLine.initLine(1);
                    stepLine.endLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.gray_light_40);
                    stepLine.initLine(1);
                } else if (position == size - 1) {
                    stepLine.startLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.tracking_line_color);
                    stepLine.initLine(2);
                    stepLine.endLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.gray_light_40);
                    stepLine.initLine(2);
                } else {
                    stepLine.startLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.tracking_line_color);
                    stepLine.initLine(0);
                    stepLine.endLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.gray_light_40);
                    stepLine.initLine(0);
                }
                break;
            case PRECEDENTE:
                stepLine.setMarker(ContextCompat.getDrawable(stepHolder.itemView.getContext(), R.drawable.circle_stepline_precedente));
                stepLine.setMarkerSize(ViewExtensions.dpToPx(8, stepHolder.itemView.getContext()));
                TextColorBinder.bindTextColor(stepHolder.itemView, R.color.primary, stepHolder.binding.labelText);
                // Previous steps draw both segments in the tracking colour. There is no last-row
                // case here, so a previous step at the final position is set up with initLine(0).
                if (position == 0) {
                    stepLine.startLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.tracking_line_color);
                    stepLine.initLine(1);
                    stepLine.endLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.tracking_line_color);
                    stepLine.initLine(1);
                } else {
                    stepLine.startLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.tracking_line_color);
                    stepLine.initLine(0);
                    stepLine.endLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.tracking_line_color);
                    stepLine.initLine(0);
                }
                break;
            case SUCCESSIVO:
                stepLine.setMarker(ContextCompat.getDrawable(stepHolder.itemView.getContext(), R.drawable.circle_stepline_successivo));
                stepLine.setMarkerSize(ViewExtensions.dpToPx(8, stepHolder.itemView.getContext()));
                // The grey is set directly on the label here, while the other two statuses go
                // through TextColorBinder with R.color.primary.
                stepHolder.binding.labelText.setTextColor(ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.gray_light_40));
                // Upcoming steps draw both segments light grey. Only the last row has its own case
                // here, so an upcoming step at position 0 is set up with initLine(0).
                if (position == size - 1) {
                    stepLine.endLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.gray_light_40);
                    stepLine.initLine(2);
                    stepLine.startLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.gray_light_40);
                    stepLine.initLine(2);
                } else {
                    stepLine.endLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.gray_light_40);
                    stepLine.initLine(0);
                    stepLine.startLineColor = ContextCompat.getColor(stepHolder.itemView.getContext(), R.color.gray_light_40);
                    stepLine.initLine(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StepLineViewHolder(parent, viewType);
    }

    /**
     * Holds the binding for one step row. The constructor inflates the row layout and requires
     * both the line view and the label view to be present.
     */
    public static final class StepLineViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_TYPE;

        public final StepLineBinding binding;

        static {
            DEFAULT_TYPE = 0;
        }

        public StepLineViewHolder(ViewGroup parent, int viewType) {
            super(ViewInflater.inflate(parent, R.layout.view_item_step_tracking_device, parent, false));
            View itemView = this.itemView;
            // missingId is moved forward before each lookup, so the exception names the first
            // required view that was not found.
            int missingId = R.id.stepline;
            StepLineView stepLine = (StepLineView) ViewBindings.findChildViewById(itemView, R.id.stepline);
            if (stepLine != null) {
                missingId = R.id.steplineTextview;
                TextView labelText = (TextView) ViewBindings.findChildViewById(itemView, R.id.steplineTextview);
                if (labelText != null) {
                    binding = new StepLineBinding((LinearLayout) itemView, stepLine, labelText, 1);
                    // This first initLine uses the view type from getItemViewType.
                    // onBindViewHolder calls initLine again after it sets the line colours.
                    binding.stepLine.initLine(viewType);
                    return;
                }
            }
            // Reaching this line means a required child view is missing from the inflated layout;
            // the message includes that view's resource name.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

}
