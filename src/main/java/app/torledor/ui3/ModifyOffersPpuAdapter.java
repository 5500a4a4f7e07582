/*
 * RecyclerView adapter that shows offer models as rows, each with a title, a price and an optional
 * price period. onCreateViewHolder inflates the row layout and wraps it in a plain holder.
 * onBindViewHolder looks up the three text views by id on every bind and fills them from the offer
 * at that position. The list is held by reference, so the row count follows its current size.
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

public final class ModifyOffersPpuAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable. Whoever changes it must notify the adapter so that RecyclerView redraws
     * the rows.
     */
    public List<TorledorOffersModel> offers;

    public ModifyOffersPpuAdapter(List<TorledorOffersModel> list) {
        this.offers = list;
    }

    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModifyOffersPpuViewHolder modifyOffersPpuViewHolder = (ModifyOffersPpuViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(modifyOffersPpuViewHolder, "holder");
        TorledorOffersModel torledorOffersModel = (TorledorOffersModel) this.offers.get(position);
        Intrinsics.checkNotNullParameter(torledorOffersModel, "item");
        View view = modifyOffersPpuViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.telepedaggiStep6ItemTitle);
        TextView textView2 = (TextView) view.findViewById(R.id.tetelepedaggiStep6ItemPrice);
        TextView textView3 = (TextView) view.findViewById(R.id.tetelepedaggiStep6ItemPricePeriod);
        textView.setText(torledorOffersModel.getTitle());
        textView2.setText(String.valueOf(torledorOffersModel.getPrice()));
        textView3.setText(String.valueOf(torledorOffersModel.getPricePeriod()));
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. A null period therefore removes the
        // period view from the layout instead of leaving an empty gap.
        if (torledorOffersModel.getPricePeriod() != null) {
            textView3.setVisibility(0);
        } else {
            textView3.setVisibility(8);
        }
        // Bold offers get the bold style on the title and the price only. The period view keeps
        // its own style.
        if (torledorOffersModel.isBold()) {
            TextViewCompat.setTextAppearance(textView, R.style.P_Bold);
            TextViewCompat.setTextAppearance(textView2, R.style.P_Bold);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = ViewInflater.inflateView(viewGroup, R.layout.view_item_telepedaggi_modify_offers_ppu, viewGroup, false, "from(parent.context)\n                .inflate(R.layout.view_item_telepedaggi_modify_offers_ppu, parent, false)");
        return new ModifyOffersPpuViewHolder(inflate);
    }

    /**
     * Holds no fields beyond itemView. Binding reads the children from itemView by id each time.
     */
    public static final class ModifyOffersPpuViewHolder extends RecyclerView.ViewHolder {
        public ModifyOffersPpuViewHolder(View view) {
            super(view);
        }
    }
}
