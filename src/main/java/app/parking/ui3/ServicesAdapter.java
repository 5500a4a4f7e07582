/*
 * Shows a list of TlpdServiceModel entries as cards with a title, description, icon and a
 * clickable summary text, and routes clicks on that text through a TorledorClickHandler built from
 * the item and the current listener. The list is kept as passed in, so getItemCount and binding
 * follow whatever it holds. The context is captured in onCreateViewHolder and then handed to every
 * bind. Binding writes the model's own name, description and icon first, then lets the service
 * type and the active flag overwrite parts of them, and finally shows or hides the card according
 * to FeatureFlags.
 */
package app.parking.ui3;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.widget.Card;

import java.util.List;

import torledor.postvendita.ui.TorledorClickHandler;

import extensions.ViewExtensions;

import app.config.FeatureFlags;

public final class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {

    /**
     * Held by reference, not copied; changes made to it by the caller appear only after the
     * adapter is notified.
     */
    public final List<TlpdServiceModel> services;
    /**
     * Null until the first onCreateViewHolder call; bind copes with a null context by falling back
     * to empty strings for every resource text.
     */
    public Context context;
    /**
     * May be null and may be reassigned at any time; each bind reads the value current at that
     * moment, so holders already bound keep the listener they were given.
     */
    public ServiceClickListener listener;

    public interface ServiceClickListener {
        void onServiceClick(TlpdServiceModel item);
        void onToggleClick(TlpdServiceModel item);
    }

    public ServicesAdapter(List<TlpdServiceModel> services) {
        this.services = services;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder serviceViewHolder, int i) {
        Intrinsics.checkNotNullParameter(serviceViewHolder, "holder");
        serviceViewHolder.bind(services.get(i), listener, context);
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Captured here so that bind, which receives no parent view, can resolve string resources;
        // all holders share the context of the last parent seen.
        this.context = viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_services, viewGroup, false);
        // missingId tracks the lookup in progress, so the exception names the first view the
        // layout lacks; e.g. service_item_icon when both text views are present but the icon is
        // not.
        int missingId = R.id.service_item_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.service_item_button);
        if (textView != null) {
            missingId = R.id.service_item_description;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.service_item_description);
            if (textView2 != null) {
                missingId = R.id.service_item_icon;
                androidx.appcompat.widget.AppCompatImageView appCompatImageView = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.service_item_icon);
                if (appCompatImageView != null) {
                    missingId = R.id.service_item_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.service_item_title);
                    if (textView3 != null) {
                        return new ServiceViewHolder(new CardItemBinding((Card) inflate, textView, textView2, appCompatImageView, textView3));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;
        public final static int viewType = 0;

        public ServiceViewHolder(CardItemBinding cardItemBinding) {
            super(cardItemBinding.getCardRoot());
            binding = cardItemBinding;
        }

        public void bind(TlpdServiceModel tlpdServiceModel, ServiceClickListener serviceClickListener, Context context) {
            Intrinsics.checkNotNullParameter(tlpdServiceModel, "item");
            // Base values: a null name or description becomes an empty string, and the icon is set
            // only when the model provides one, so a null icon leaves the image view as it was.
            TextView textView = (TextView) this.binding.quaternaryView;
            String name = tlpdServiceModel.getName();
            if (name == null) {
                name = "";
            }
            textView.setText(name);
            TextView textView2 = (TextView) this.binding.tertiaryView;
            String description = tlpdServiceModel.getDescription();
            if (description == null) {
                description = "";
            }
            textView2.setText(description);
            Integer icon = tlpdServiceModel.getIcon();
            if (icon != null) {
                ((AppCompatImageView) this.binding.secondaryView).setImageResource(icon.intValue());
            }
            String tipoServizio = tlpdServiceModel.getTipoServizio();
            // Known service types overwrite the title and icon just written; any other value, null
            // included, keeps the model's own. Example: tipoServizio "AREA_C" with name "X" ends
            // up showing the parcheggi_areac_card_title text and the Area C drawable instead of
            // "X".
            if (Intrinsics.areEqual(tipoServizio, "AREA_C")) {
                TextView textView3 = (TextView) this.binding.quaternaryView;
                String string = context != null ? context.getString(R.string.parcheggi_areac_card_title) : null;
                if (string == null) {
                    string = "";
                }
                textView3.setText(string);
                ((AppCompatImageView) this.binding.secondaryView).setImageResource(R.drawable.ic_assets_icon_l_area_c_positive);
            } else if (Intrinsics.areEqual(tipoServizio, "PARKINGS")) {
                TextView textView4 = (TextView) this.binding.quaternaryView;
                String string2 = context != null ? context.getString(R.string.parcheggi_conv_card_title) : null;
                if (string2 == null) {
                    string2 = "";
                }
                textView4.setText(string2);
                ((AppCompatImageView) this.binding.secondaryView).setImageResource(R.drawable.ic_assets_icon_l_parcheggi_convenzionati_positive);
            }
            // Only Boolean.TRUE counts as active; false and null both take the else branch. When
            // active, the description is replaced by the tldp_attivo text and summaryText shows
            // tldp_disattiva; otherwise the description stays and summaryText shows tldp_attiva.
            if (Intrinsics.areEqual(tlpdServiceModel.getActive(), true)) {
                TextView textView5 = (TextView) this.binding.tertiaryView;
                String string3 = context != null ? context.getString(R.string.tldp_attivo) : null;
                if (string3 == null) {
                    string3 = "";
                }
                textView5.setText(string3);
                TextView textView6 = this.binding.summaryText;
                String string4 = context != null ? context.getString(R.string.tldp_disattiva) : null;
                textView6.setText(string4 != null ? string4 : "");
            } else {
                TextView textView7 = this.binding.summaryText;
                String string5 = context != null ? context.getString(R.string.tldp_attiva) : null;
                textView7.setText(string5 != null ? string5 : "");
            }
            // A new handler is created on each bind so it carries this item and the listener
            // current now, not those from an earlier binding of the same holder.
            this.binding.summaryText.setOnClickListener(new TorledorClickHandler(tlpdServiceModel, serviceClickListener));
            // The card is hidden only for a PARKINGS service while the parking flag is off. With
            // the flag off, AREA_C shows the card and PARKINGS hides it; with the flag on, every
            // card is shown.
            if (FeatureFlags.INSTANCE.isParkingEnabled() || !Intrinsics.areEqual(tlpdServiceModel.getTipoServizio(), "PARKINGS")) {
                Card card = this.binding.getCardRoot();
                Intrinsics.checkNotNullExpressionValue(card, "binding.root");
                ViewExtensions.show(card);
            } else {
                Card card2 = this.binding.getCardRoot();
                Intrinsics.checkNotNullExpressionValue(card2, "binding.root");
                ViewExtensions.hide(card2);
            }
        }
    }
}
