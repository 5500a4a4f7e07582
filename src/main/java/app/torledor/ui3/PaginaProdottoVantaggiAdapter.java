/*
 * RecyclerView adapter that lists product advantages, each row showing an icon, a title and a
 * description. The inner holder inflates the row layout and resolves its three required children
 * into a binding, throwing if any is missing. onBindViewHolder picks a drawable from the item's
 * numeric image id and sets both texts. The list is held by reference, and its size gives the row
 * count.
 */
package app.torledor.ui3;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.binding.IconTextBinding;

import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoVantaggiModel;

import java.util.List;

import app.core2.PhoneValidator;

public final class PaginaProdottoVantaggiAdapter extends RecyclerView.Adapter {
    public List<TorledorPaginaProdottoVantaggiModel> vantaggi;

    /**
     * Non-static inner class, so each holder keeps a reference to the enclosing adapter.
     */
    public final class PaginaProdottoVantaggiViewHolder extends RecyclerView.ViewHolder {
        public final IconTextBinding binding;

        public PaginaProdottoVantaggiViewHolder(ViewGroup viewGroup) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself. The
            // parent is still passed so that its layout params apply to the row.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.telepedaggi_pagina_prodotto_vantaggi_item, viewGroup, false));
            View itemView = this.itemView;
            // id reported when a required child view is missing
            int missingId = R.id.descrizione;
            // Children are looked up in order, and missingId moves ahead before each lookup, so
            // the exception names the first child that is absent.
            TextView descrizione = (TextView) ViewBindings.findChildViewById(itemView, R.id.descrizione);
            if (descrizione != null) {
                missingId = R.id.idImmagine;
                ImageView idImmagine = (ImageView) ViewBindings.findChildViewById(itemView, R.id.idImmagine);
                if (idImmagine != null) {
                    missingId = R.id.titolo;
                    TextView titolo = (TextView) ViewBindings.findChildViewById(itemView, R.id.titolo);
                    if (titolo != null) {
                        // The row root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        this.binding = new IconTextBinding((ConstraintLayout) itemView, descrizione, idImmagine, titolo);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public PaginaProdottoVantaggiAdapter(List<TorledorPaginaProdottoVantaggiModel> list) {
        this.vantaggi = list;
    }

    @Override
    public int getItemCount() {
        return this.vantaggi.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PaginaProdottoVantaggiViewHolder paginaProdottoVantaggiViewHolder = (PaginaProdottoVantaggiViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(paginaProdottoVantaggiViewHolder, "holder");
        TorledorPaginaProdottoVantaggiModel torledorPaginaProdottoVantaggiModel = (TorledorPaginaProdottoVantaggiModel) this.vantaggi.get(position);
        Intrinsics.checkNotNullParameter(torledorPaginaProdottoVantaggiModel, "item");
        ImageView imageView = paginaProdottoVantaggiViewHolder.binding.iconImage;
        Integer idImmagine = torledorPaginaProdottoVantaggiModel.getIdImmagine();
        // A null image id is treated as 0, which keeps the default icon.
        int intValue = idImmagine == null ? 0 : idImmagine.intValue();
        // The default icon is used for 0 and for any id outside 1 to 4. 1 gives conveniente, 2
        // sicuro, 3 contratto and 4 pratico, while 7 or -1 fall through to this default.
        int iconRes = R.drawable.ic_assets_icon_l_cellulare_positive;
        if (intValue != 0) {
            if (intValue == 1) {
                iconRes = R.drawable.ic_assets_icon_l_conveniente_positive;
            } else if (intValue == 2) {
                iconRes = R.drawable.ic_assets_icon_l_sicuro_positive;
            } else if (intValue != 3) {
                if (intValue == 4) {
                    iconRes = R.drawable.ic_assets_icon_l_pratico_positive;
                }
            } else {
                iconRes = R.drawable.ic_assets_icon_l_contratto_positive;
            }
        }
        imageView.setImageResource(iconRes);
        TextView textView = paginaProdottoVantaggiViewHolder.binding.subtitleText;
        String titolo = torledorPaginaProdottoVantaggiModel.getTitolo();
        // A null title sets null text, which empties the view, instead of calling formatTitle.
        textView.setText(titolo == null ? null : PhoneValidator.formatTitle(titolo));
        // The description is set as it is, with no formatting and no HTML parsing.
        paginaProdottoVantaggiViewHolder.binding.titleText.setText(torledorPaginaProdottoVantaggiModel.getDescrizione());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new PaginaProdottoVantaggiViewHolder(viewGroup);
    }
}
