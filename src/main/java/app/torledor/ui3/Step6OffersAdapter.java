/*
 * RecyclerView adapter that lists offers as rows with a title and a single price line built from
 * the price and its period. onCreateViewHolder inflates the row layout into a plain holder.
 * onBindViewHolder finds the two text views by id, strips '+' signs from the price and appends the
 * period. Bold offers get the bold style on both views.
 */
package app.torledor.ui3;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import androidx.core.widget.TextViewCompat;

import app.payments.history.ViewInflater;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorOffersModel;

import java.util.List;

public final class Step6OffersAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable. Whoever changes it must notify the adapter so that RecyclerView redraws
     * the rows.
     */
    public List<TorledorOffersModel> offers;

    public Step6OffersAdapter(List<TorledorOffersModel> list) {
        this.offers = list;
    }

    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Step6OffersViewHolder step6OffersViewHolder = (Step6OffersViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(step6OffersViewHolder, "holder");
        TorledorOffersModel torledorOffersModel = (TorledorOffersModel) this.offers.get(position);
        Intrinsics.checkNotNullParameter(torledorOffersModel, "item");
        View view = step6OffersViewHolder.itemView;
        // Both views are looked up by id on every bind rather than kept in the holder.
        TextView textView = (TextView) view.findViewById(R.id.telepedaggiStep6ItemTitle);
        TextView textView2 = (TextView) view.findViewById(R.id.tetelepedaggiStep6ItemPrice);
        textView.setText(torledorOffersModel.getTitle());
        String price = torledorOffersModel.getPrice();
        String filteredPrice = null;
        if (price != null) {
            // copy the price without any '+' characters
            StringBuilder builder = new StringBuilder();
            int index = 0;
            while (index < price.length()) {
                char charAt = price.charAt(index);
                index++;
                // The inner test is nonzero only for '+', so its negation appends every other
                // character. For example, "+9,90 €" becomes "9,90 €".
                if (!((charAt != '+' ? 0 : 1) != 0)) {
                    builder.append(charAt);
                }
            }
            String filtered = builder.toString();
            Intrinsics.checkNotNullExpressionValue(filtered, "filterNotTo(StringBuilder(), predicate).toString()");
            filteredPrice = filtered;
        } else {
            // No price: only the period is shown, not "null".
            filteredPrice = "";
        }
        // A null period becomes "", so the concatenation never shows "null". With price "+5" and
        // period "/mese", the line reads "5/mese".
        String pricePeriod = torledorOffersModel.getPricePeriod();
        if (pricePeriod == null) {
            pricePeriod = "";
        }
        textView2.setText(filteredPrice + pricePeriod);
        // Only bold offers change the text appearance here. Other offers leave the views'
        // appearance untouched.
        if (torledorOffersModel.isBold()) {
            TextViewCompat.setTextAppearance(textView, R.style.P_Bold);
            TextViewCompat.setTextAppearance(textView2, R.style.P_Bold);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        viewGroup.getContext();
        View inflate = ViewInflater.inflateView(viewGroup, R.layout.item_telepedaggi_step6_offer, viewGroup, false, "from(parent.context)\n                .inflate(R.layout.item_telepedaggi_step6_offer, parent, false)");
        return new Step6OffersViewHolder(inflate);
    }

    /**
     * Holds nothing beyond itemView. The bind step finds the children by id each time.
     */
    public static final class Step6OffersViewHolder extends RecyclerView.ViewHolder {
        public Step6OffersViewHolder(View view) {
            super(view);
        }
    }
}
