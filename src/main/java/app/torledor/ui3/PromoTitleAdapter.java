/*
 * Renders promo titles as styled HTML text rows, one per TitoloPromoModel, each using the typeface
 * at the same index of a parallel list. Every bind sets colour, text, size and typeface, and makes
 * links tappable.
 */
package app.torledor.ui3;

import kotlin.collections.EmptyList;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.LinearItemBinding;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TitoloPromoModel;

import java.util.ArrayList;
import java.util.List;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

public final class PromoTitleAdapter extends RecyclerView.Adapter<PromoTitleAdapter.PromoTitleViewHolder> {
    public List<TitoloPromoModel> promos = new ArrayList();
    /**
     * Must hold a typeface for every index of promos, because bind reads typefaces.get(position).
     * The empty default has no element, so binding fails until a list of matching length is set.
     */
    public List<? extends Typeface> typefaces = EmptyList.INSTANCE;

    @Override
    public PromoTitleAdapter.PromoTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromoTitleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(PromoTitleViewHolder holder, int position) {
        TitoloPromoModel item = this.promos.get(position);
        Typeface typeface = this.typefaces.get(position);
        // The model's colour string goes through Color.parseColor, which accepts forms such as
        // "#FF0000" and throws for text it cannot parse.
        holder.binding.item.setTextColor(android.graphics.Color.parseColor(item.getColor()));
        TextView textView = holder.binding.item;
        String text = item.getText();

        // A null text leaves spannedText null, which clears the view. Otherwise the HTML is parsed
        // with flags 0 into styled spans.
        Spanned spannedText = null;
        if (text != null) {
            Spanned span = HtmlCompat.fromHtml(text, 0, null, null);
            spannedText = span;
        }
        textView.setText(spannedText);

        // With no size given, 20 is used. TextView.setTextSize(float) treats the value as scaled
        // pixels, so 20 means 20sp.
        Number size = item.getSize();
        if (size == null) {
            size = 20;
        }

        holder.binding.item.setTextSize(size.floatValue());
        holder.binding.item.setTypeface(typeface);
        // LinkMovementMethod lets links produced by the HTML spans respond to taps.
        holder.binding.item.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public int getItemCount() {
        return this.promos.size();
    }

    public static final class PromoTitleViewHolder extends RecyclerView.ViewHolder {
        public final LinearItemBinding binding;

        public PromoTitleViewHolder(ViewGroup parent) {
            super(
                    ViewInflater.inflate(
                            parent,
                            R.layout.view_telepedaggi_pagina_prodotto_promo_titolo_item,
                            parent,
                            false
                    )
            );

            // Looks up the single required child view; if it is absent, the exception message
            // carries its resource name.
            TextView titoloPromo = (TextView) ViewBindings.findChildViewById(itemView, R.id.titoloPromo);
            if (titoloPromo == null) {
                String missingId = itemView.getResources().getResourceName(R.id.titoloPromo);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            this.binding = new LinearItemBinding((LinearLayout) itemView, titoloPromo, 4);
        }
    }
}
