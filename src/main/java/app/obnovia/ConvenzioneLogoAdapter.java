/*
 * Shows one logo row for each TlpdObnoviaModel in a list given to submitList, and makes each row
 * clickable. The drawable is chosen by comparing the model's tipology with four tipology
 * constants. LogoDiffCallback matches items by identity and contents by equals. The click listener
 * is fixed in the constructor. On bind, a tap on the whole row is wired to a TorledorClickHandler
 * built from this adapter and the row's model.
 */
package app.obnovia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.TabBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import kotlin.jvm.internal.Intrinsics;
import torledor.postvendita.ui.TorledorClickHandler;

public final class ConvenzioneLogoAdapter extends ListAdapter {

    public interface OnLogoClickListener {
        void onLogoClick(TlpdObnoviaModel tlpdObnoviaModel);
    }

    /**
     * Items match only when they are the same instance, and contents are compared with equals, the
     * same rule as the device adapter's callback.
     */
    public static final class LogoDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            TlpdObnoviaModel oldItem = (TlpdObnoviaModel) obj;
            TlpdObnoviaModel newItem = (TlpdObnoviaModel) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            TlpdObnoviaModel oldItem = (TlpdObnoviaModel) obj;
            TlpdObnoviaModel newItem = (TlpdObnoviaModel) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class LogoViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TabBinding binding;

        public LogoViewHolder(TabBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }

    /**
     * The listener is set once in the constructor with no null check.
     */
    public final OnLogoClickListener listener;

    public ConvenzioneLogoAdapter(OnLogoClickListener listener) {
        super(new LogoDiffCallback());
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tlpd_profile_obnovia, parent, false);
        // id names the view looked up, so it can be reported if that view is missing from the
        // inflated layout.
        int id = R.id.tlpdProfileObnoviaImageView;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
        if (imageView != null) {
            TabBinding binding = new TabBinding((LinearLayout) v, imageView);
            return new LogoViewHolder(binding);
        }
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LogoViewHolder holder = (LogoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        TlpdObnoviaModel model = (TlpdObnoviaModel) item;
        Intrinsics.checkNotNullParameter(model, "item");
        TabBinding binding = holder.binding;
        // The outer adapter instance is captured here to be handed to the click handler below.
        ConvenzioneLogoAdapter convenzioneLogoAdapter = ConvenzioneLogoAdapter.this;
        String tipology = model.getTipology();
        // The four branches are tried in order, and the first constant equal to the tipology picks
        // the drawable. When none match, setImageResource is not called and the image view keeps
        // whatever drawable it already had.
        if (Intrinsics.areEqual(tipology, TorledorSupportConstantsKt.getATIVA_TIPOLOGY())) {
            ((AppCompatImageView) binding.section).setImageResource(R.drawable.ic_assets_loghi_l_obnovia_ativa);
        } else if (Intrinsics.areEqual(tipology, TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY())) {
            ((AppCompatImageView) binding.section).setImageResource(R.drawable.assets_loghi_l_obnovia_brebemi);
        } else if (Intrinsics.areEqual(tipology, TorledorSupportConstantsKt.getMILANO_SERRAVALLE_TIPOLOGY())) {
            ((AppCompatImageView) binding.section).setImageResource(R.drawable.assets_loghi_l_obnovia_milano_serravalle);
        } else if (Intrinsics.areEqual(tipology, TorledorSupportConstantsKt.getTANGENZIALE_MILANO_TIPOLOGY())) {
            ((AppCompatImageView) binding.section).setImageResource(R.drawable.assets_loghi_l_obnovia_tangenziale_esterna);
        }
        // The listener is set on the root layout, so a tap anywhere on the row triggers it, and
        // each bind replaces the previous handler.
        binding.getRootLayout().setOnClickListener(new TorledorClickHandler(convenzioneLogoAdapter, model));
    }
}
