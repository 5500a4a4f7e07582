package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPartnerModel;
import payment.SharedClickListener;
import torledor.postvendita.ui.PartnerViewHolder;

/**
 * The partners of the post-sale discounts screen (ScontiObnoviaFragment), one partner card a row:
 * its name, description and picture, and a link that opens the partner's website.
 */
public final class DiscountAdapter extends RecyclerView.Adapter<PartnerViewHolder> {
    public final List<TelepedaggiPVPartnerModel> partners;

    /** As the discounts observer creates it: the partners, then a kind and a listener it leaves unset. */
    public DiscountAdapter(List<TelepedaggiPVPartnerModel> partners, int kind, Object listener) {
        this.partners = partners;
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartnerViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(PartnerViewHolder holder, int position) {
        TelepedaggiPVPartnerModel partner = partners.get(position);
        // PartnerViewHolder's binding: contratto the picture, contrattoCardText the website link,
        // contrattoTimeTextView the description, contrattoCardIcon the title.
        ((TextView) holder.binding.contrattoCardIcon).setText(partner.getNome());
        ((TextView) holder.binding.contrattoTimeTextView).setText(partner.getDescrizione());
        ImageView image = (ImageView) holder.binding.contratto;
        Glide.with(image).load(partner.getImmagine()).into(image);
        holder.binding.contrattoCardText.setOnClickListener(new SharedClickListener(partner));
    }
}
