/*
 * Shows one card per TimeRange, with a from-to summary and up to two prices. The first and second
 * ParkingPriceTag of the range are each formatted into their own TextArea, secondaryView and
 * tertiaryView, and an area is hidden when its tag or price is absent. A range missing either hour
 * gets the closed text with both price areas hidden. onCreateViewHolder finds two TextAreas, a
 * separator and a title by id and wraps them in a CardItemBinding.
 */
package app.parking.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.ParkingPriceTag;
import it.nornevel.move.core.parking.model.TimeRange;
import it.nornevel.move.widget.TextArea;

import java.util.List;

import app.binding.CardItemBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import extensions.ViewExtensions;

public final class PriceRangeAdapter extends RecyclerView.Adapter<PriceRangeAdapter.PriceRangeViewHolder> {

    /**
     * Held by reference; the constructor does not copy it and does not check it for null.
     */
    public final List<TimeRange> timeRanges;

    public PriceRangeAdapter(List<TimeRange> timeRanges) {
        this.timeRanges = timeRanges;
    }

    @Override
    public int getItemCount() {
        return timeRanges.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PriceRangeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TimeRange timerange = timeRanges.get(position);
        Intrinsics.checkNotNullParameter(timerange, "timerange");
        @Nullable String startingHour = timerange.getStartingHour();
        @Nullable String endingHour = timerange.getEndingHour();
        // Both hours are required, and unlike the opening hours rows they are passed to the format
        // unmodified, so "08:00" stays "08:00".
        if (startingHour != null && endingHour != null) {
            holder.binding.summaryText.setText(holder.context.getString(R.string.parcheggi_struttura_dettagli_tab_tariffe_orario_da_alle, startingHour, endingHour));

            @Nullable List<ParkingPriceTag> parkingPrices = timerange.getParkingPrices();
            // Prima tag (index 0), se esiste
            Unit result = null;
            // result works as a flag: it becomes Unit.INSTANCE only when a price was written, and
            // a null result afterwards hides that price area.
            ParkingPriceTag tag;
            Long price;
            String firstHourValue;
            // getOrNull returns null past the end instead of throwing. For example, a list holding
            // one tag with price 150 passes "150" to formatAmount here, while the second block
            // finds no tag at index 1 and hides its area. price.toString() never returns null, so
            // the final test always passes.
            if (parkingPrices != null && (tag = CollectionsKt.getOrNull(parkingPrices, 0)) != null && (price = tag.getPrice()) != null && (firstHourValue = price.toString()) != null) {
                TextArea textArea = (TextArea) holder.binding.secondaryView;
                firstHourValue = ViewExtensions.formatAmount(firstHourValue, null, false);
                textArea.setValue(firstHourValue);
                final TextArea firstHour = (TextArea) holder.binding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(firstHour, "binding.firstHour");
                // Showing the area explicitly matters because a recycled card may have had it
                // hidden by an earlier bind.
                ViewExtensions.show(firstHour);
                result = Unit.INSTANCE;
            }
            if (result == null) {
                final TextArea firstHour = (TextArea) holder.binding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(firstHour, "binding.firstHour");
                ViewExtensions.hide(firstHour);
            }
            // The list is read again, while tag, price and firstHourValue are reused for the
            // second tag.
            parkingPrices = timerange.getParkingPrices();
            // Seconda tag (index 1), se esiste
            if (parkingPrices != null && (tag = CollectionsKt.getOrNull(parkingPrices, 1)) != null && (price = tag.getPrice()) != null && (firstHourValue = price.toString()) != null) {
                TextArea textArea = (TextArea) holder.binding.tertiaryView;
                firstHourValue = ViewExtensions.formatAmount(firstHourValue, null, false);
                textArea.setValue(firstHourValue);
                TextArea nextHour = (TextArea) holder.binding.tertiaryView;
                Intrinsics.checkNotNullExpressionValue(nextHour, "binding.nextHour");
                ViewExtensions.show(nextHour);
                result = Unit.INSTANCE;
            } else {
                // Resetting is required: otherwise the Unit left by the first block would keep a
                // missing second price visible.
                result = null;
            }
            if (result == null) {
                TextArea nextHour = (TextArea) holder.binding.tertiaryView;
                Intrinsics.checkNotNullExpressionValue(nextHour, "binding.nextHour");
                ViewExtensions.hide(nextHour);
            }
        } else {
            // Closed ranges hide both price areas, so a recycled card shows no stale amounts.
            holder.binding.summaryText.setText(holder.context.getString(R.string.parcheggi_struttura_dettagli_tab_tariffe_chiuso));
            final TextArea firstHour = (TextArea) holder.binding.secondaryView;
            Intrinsics.checkNotNullExpressionValue(firstHour, "binding.firstHour");
            ViewExtensions.hide(firstHour);
            TextArea nextHour = (TextArea) holder.binding.tertiaryView;
            Intrinsics.checkNotNullExpressionValue(nextHour, "binding.nextHour");
            ViewExtensions.hide(nextHour);
        }
    }

    @Override
    public PriceRangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parcheggi_struttura_tariffe, parent, false);
        // i tracks the id being looked up so the exception below names the first missing view.
        int i = R.id.first_hour;
        TextArea textArea = (TextArea) ViewBindings.findChildViewById(itemView, R.id.first_hour);
        if (textArea != null) {
            i = R.id.next_hour;
            TextArea textArea2 = (TextArea) ViewBindings.findChildViewById(itemView, R.id.next_hour);
            if (textArea2 != null) {
                i = R.id.separator;
                View view = ViewBindings.findChildViewById(itemView, R.id.separator);
                if (view != null) {
                    i = com.karumi.dexter.R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, com.karumi.dexter.R.id.title);
                    if (textView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                        // Argument order is the root, first_hour, next_hour, separator and title
                        // views.
                        CardItemBinding cardItemBinding = new CardItemBinding(constraintLayout, textArea, textArea2, view, textView);
                        return new PriceRangeViewHolder(cardItemBinding);
                    }
                }
            }
        }
        String strResourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    public final static class PriceRangeViewHolder extends RecyclerView.ViewHolder {

        public final Context context;
        public final CardItemBinding binding;

        public PriceRangeViewHolder(CardItemBinding binding) {
            super(binding.getConstraintRoot());
            this.binding = binding;
            // Taken from the root view so binds can resolve string resources.
            this.context = binding.getConstraintRoot().getContext();
        }

    }

}
