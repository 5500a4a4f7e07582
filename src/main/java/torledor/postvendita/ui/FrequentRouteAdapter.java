/*
 * Shows a fixed list of frequent routes in a RecyclerView, one row per route. onCreateViewHolder
 * inflates the statistic row layout, and RouteViewHolder resolves its child views once into a
 * TicketItemBinding. onBindViewHolder then writes the start route, end route and a frequency
 * sentence into that binding for each position. The row count follows the size of the list held in
 * routes.
 */
package torledor.postvendita.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.TicketItemBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVFrequentRoute;
import it.nornevel.move.widget.Card;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.assistance.ui.ViewInflater;

public final class FrequentRouteAdapter extends RecyclerView.Adapter {
    /**
     * Read on every getItemCount and bind call; changing or replacing it does not notify the
     * RecyclerView by itself.
     */
    public List<TelepedaggiPVFrequentRoute> routes;

    public FrequentRouteAdapter(@NonNull List<TelepedaggiPVFrequentRoute> dataList) {
        super();
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.routes = dataList;
    }

    public int getItemCount() {
        return this.routes.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder here, which only builds
        // RouteViewHolder; any other holder type would throw ClassCastException.
        RouteViewHolder holderExt = (RouteViewHolder)holder;
        Intrinsics.checkNotNullParameter(holderExt, "holder");
        TelepedaggiPVFrequentRoute item = (TelepedaggiPVFrequentRoute)this.routes.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        TicketItemBinding binding = holderExt.binding;
        ((TextView) binding.statusView).setText((CharSequence)item.getStartRoute());
        binding.textView.setText((CharSequence)item.getEndRoute());
        TextView frequencyView = (TextView) binding.secondaryView;
        // Builds the frequency sentence around the count; for a count of 3 the text is "Frequenza:
        // 3 volte".
        StringBuilder frequencyText = (new StringBuilder()).append("Frequenza: ");
        frequencyView.setText((CharSequence)(frequencyText.append(item.getNumberFrequency()).append(" volte").toString()));
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return (RecyclerView.ViewHolder)(new RouteViewHolder(parent));
    }

    public static final class RouteViewHolder extends RecyclerView.ViewHolder {
        public final TicketItemBinding binding;

        public RouteViewHolder(@NonNull ViewGroup parent) {
            // Inflates the row without attaching it to parent, since RecyclerView adds the view
            // itself.
            super(ViewInflater.inflate(parent, R.layout.view_item_statistic_data, parent, false));

            View itemView = this.itemView;
            // Holds the id being looked up, so a missing view can be reported by name.
            int barrierId = R.id.barrier;
            // The children are looked up one after another, and barrierId moves to the next id
            // only after the previous lookup succeeds, so on failure it names the first child that
            // was not found.
            Barrier barrier1 = ViewBindings.findChildViewById(itemView, R.id.barrier);
            if (barrier1 != null) {
                barrierId = R.id.telepedaggipvStatisticDataRoadEndTripTextView;

                TextView endTrip = ViewBindings.findChildViewById(itemView, R.id.telepedaggipvStatisticDataRoadEndTripTextView);
                if (endTrip != null) {
                    barrierId = R.id.telepedaggipvStatisticDataRoadFrequencyTextView;

                    TextView freq = ViewBindings.findChildViewById(itemView, R.id.telepedaggipvStatisticDataRoadFrequencyTextView);
                    if (freq != null) {
                        barrierId = R.id.telepedaggipvStatisticDataRoadStartImageView;

                        AppCompatImageView startImg = ViewBindings.findChildViewById(itemView, R.id.telepedaggipvStatisticDataRoadStartImageView);
                        if (startImg != null) {
                            barrierId = R.id.telepedaggipvStatisticDataRoadStartTripTextView;

                            TextView startTrip = ViewBindings.findChildViewById(itemView, R.id.telepedaggipvStatisticDataRoadStartTripTextView);
                            if (startTrip != null) {
                                // The cast needs the layout root to be a Card; the binding keeps
                                // the found children so each bind reuses them without new lookups.
                                this.binding = new TicketItemBinding((Card)itemView, barrier1, endTrip, freq, startImg, startTrip);
                                return;
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null; for example, if the frequency TextView is
            // absent, barrierId still holds its id, and getResourceName turns that id into its
            // package:type/name form for the message.
            String missingIdName = this.itemView.getResources().getResourceName(barrierId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
    }
}
