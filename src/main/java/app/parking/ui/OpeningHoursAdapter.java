/*
 * Shows one row per Day from a map of days to time ranges, with the day name as title and that
 * day's ranges as subtitle. Positions are turned into keys by copying the key set into a list on
 * each bind. Row order is therefore the map's iteration order, and it stays stable only if that
 * order does. Each range becomes a formatted start and end pair with any trailing ":00" trimmed,
 * or a closed label when either end is missing. The ranges are then joined with " / ".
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
import it.nornevel.move.core.parking.model.Day;
import it.nornevel.move.core.parking.model.StrutturasUtilsKt;
import it.nornevel.move.core.parking.model.TimeRange;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.binding.ItemTimeBinding;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class OpeningHoursAdapter extends RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursViewHolder> {

    /**
     * Held by reference; the constructor makes no copy.
     */
    public final Map<Day, List<TimeRange>> itemsByDay;

    public OpeningHoursAdapter(Map<Day, ? extends List<TimeRange>> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        // The double cast is needed because a Map with a wildcard value type is not assignable to
        // Map<Day, List<TimeRange>>; it is unchecked and costs nothing at runtime.
        itemsByDay = (Map<Day, List<TimeRange>>) (Map<?, ?>) data;
    }

    @Override
    public int getItemCount() {
        return itemsByDay.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OpeningHoursViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Copies the keys on every bind; for example, position 2 resolves to the third key in the
        // map's iteration order.
        final Day giorno = CollectionsKt.toList(itemsByDay.keySet()).get(position);
        @Nullable List<TimeRange> orari = itemsByDay.get(giorno);
        // A day whose value is null skips the whole bind, so the row keeps the text it was last
        // bound with.
        if (orari != null) {
            Intrinsics.checkNotNullParameter(giorno, "giorno");
            Intrinsics.checkNotNullParameter(orari, "orari");
            final Context context = holder.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            final var stringaGiorno = StrutturasUtilsKt.mapDayToString(context, giorno);

            // Ranges joined with " / ", no prefix, postfix or limit
            String stringaOrari = CollectionsKt.joinToString(orari, " / ", "", "", -1, "...", new Function1<TimeRange, String>() {
                @Override
                public String invoke(TimeRange orario) {
                    Intrinsics.checkNotNullParameter(orario, "it");
                    @Nullable String startingHour = orario.getStartingHour();
                    String endingHour = orario.getEndingHour();
                    String string;
                    // removeSuffix strips only a trailing ":00", so "08:00" becomes "08" while
                    // "08:30" stays as it is.
                    if (startingHour != null && endingHour != null) {
                        string = holder.context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_format, StringsKt.removeSuffix(startingHour, ":00"), StringsKt.removeSuffix(endingHour, ":00"));
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                    context.getString(\n                        R.string.parcheggi_struttura_dettagli_tab_orari_format,\n                        startingHour.removeSuffix(\":00\"),\n                        endingHour.removeSuffix(\":00\")\n                    )\n                }");
                    } else {
                        string = holder.context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_chiuso);
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                    context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_chiuso)\n                }");
                    }
                    return string;
                }
            });

            holder.binding.titleText.setText(stringaGiorno);
            holder.binding.subtitleText.setText(stringaOrari);
        }
    }

    @Override
    public OpeningHoursViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parcheggi_struttura_orari, parent, false);
        // i tracks the id being looked up so the exception below names the missing view.
        int i = R.id.giorno;
        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.giorno);
        if (textView != null) {
            i = R.id.orari;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.orari);
            if (textView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                ItemTimeBinding itemTimeBinding = new ItemTimeBinding(constraintLayout, textView, textView2, 2);
                return new OpeningHoursViewHolder(itemTimeBinding);
            }
        }
        String strResourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    public final static class OpeningHoursViewHolder extends RecyclerView.ViewHolder {

        /**
         * Cached from the root view once, so every bind can read strings without looking the
         * context up again.
         */
        public final Context context;
        public final ItemTimeBinding binding;

        public OpeningHoursViewHolder(ItemTimeBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
            this.context = binding.getContainer().getContext();
        }

    }

}
