/*
 * Groups connection models by tipology into cards, one card per distinct tipology. The constructor
 * keeps the first model seen for each tipology as that card's representative. Binding a card sets
 * its title from the tipology, filters the full model list down to that tipology, and shows the
 * result in the card's inner RecyclerView through a new ConvenzioneDeviceAdapter. It also sets the
 * button text and click handler. The listener is read when a card is bound, so a listener assigned
 * later reaches a card only after that card is bound again.
 */
package app.obnovia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.assistance.ui.ViewInflater;
import app.binding.TooltipBinding;
import app.payments.history.TextBinder;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.widget.Card;
import kotlin.jvm.internal.Intrinsics;
import torledor.postvendita.ui.TorledorClickHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ObnoviaGroupAdapter extends RecyclerView.Adapter {
    /**
     * The full list is kept by reference and filtered again on every bind.
     */
    public final List<TlpdObnoviaModel> models;
    /**
     * This is computed once in the constructor, so later changes to models do not change the
     * number of cards.
     */
    public final List<TlpdObnoviaModel> representatives;
    /**
     * The listener is not set by the constructor; it may be null when a card is bound.
     */
    public OnConvenzioneClickListener listener;

    public interface OnConvenzioneClickListener {
        void onConvenzioneClick(TlpdObnoviaModel tlpdObnoviaModel);
    }

    public static final class ActiveCardViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TooltipBinding binding;

        /**
         * The card layout is inflated here rather than in onCreateViewHolder, and its root is cast
         * to Card.
         */
        public ActiveCardViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate2(parent, R.layout.item_card_tlpd_obnovia_attive, parent, false));
            View itemView = this.itemView;
            int id = R.id.tlpd_convenzione_attiva_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (titleView != null) {
                id = R.id.tlpd_obnovia_device_recyclerView;
                RecyclerView deviceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(itemView, id);
                if (deviceRecyclerView != null) {
                    id = R.id.tlpdObnoviaDiscoverMoreButton;
                    TextView discoverMoreButton = (TextView) ViewBindings.findChildViewById(itemView, id);
                    if (discoverMoreButton != null) {
                        // onBindViewHolder uses secondView as the title, thirdView as the inner
                        // RecyclerView and fourthView as the action button.
                        this.binding = new TooltipBinding((Card) itemView, titleView, deviceRecyclerView, discoverMoreButton);
                        return;
                    }
                }
            }
            String missingId = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public ObnoviaGroupAdapter(List<TlpdObnoviaModel> models) {
        this.models = models;
        // Keep only the first model of each tipology
        HashSet hashSet = new HashSet();
        ArrayList arr = new ArrayList();
        Iterator<TlpdObnoviaModel> it = models.iterator();
        while (it.hasNext()) {
            TlpdObnoviaModel element = it.next();
            // HashSet.add returns false for a tipology already seen, so only first appearances are
            // kept, in list order. For example, tipologies [A, B, A, C] give three
            // representatives: the first A, then B, then C. A null tipology is also kept once, as
            // its own key.
            if (hashSet.add(element.getTipology())) {
                arr.add(element);
            }
        }
        this.representatives = arr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ActiveCardViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // One card per distinct tipology.
        return this.representatives.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActiveCardViewHolder holder = (ActiveCardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        TlpdObnoviaModel item = this.representatives.get(position);
        List<TlpdObnoviaModel> dataList = this.models;
        OnConvenzioneClickListener onConvenzioneClickListener = this.listener;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // This list gathers every model whose tipology equals the representative's, and it feeds
        // the inner device list.
        List list = new ArrayList();
        String tipology1 = item.getTipology();
        String ativaTipology = TorledorSupportConstantsKt.getATIVA_TIPOLOGY();
        // For each of the four known tipologies, the branch sets the title and fills the list. For
        // any other tipology, the title is left unchanged and the list stays empty, so the inner
        // list shows no rows.
        if (Intrinsics.areEqual(tipology1, ativaTipology)) {
            TextView textView = (TextView) holder.binding.secondView;
            View view = holder.itemView;
            String string = view.getContext().getString(R.string.tlpd_convenzione_ativa);
            textView.setText(string);
            List<TlpdObnoviaModel> filtered = new ArrayList<>();
            Iterator<TlpdObnoviaModel> it = dataList.iterator();
            while (it.hasNext()) {
                TlpdObnoviaModel element = it.next();
                if (Intrinsics.areEqual(element.getTipology(), TorledorSupportConstantsKt.getATIVA_TIPOLOGY())) {
                    filtered.add(element);
                }
            }
            list.addAll(filtered);
        } else {
            String brebemiTipology = TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY();
            if (Intrinsics.areEqual(tipology1, brebemiTipology)) {
                TextView textView2 = (TextView) holder.binding.secondView;
                View view2 = holder.itemView;
                String string2 = view2.getContext().getString(R.string.tlpd_convenzione_brebemi);
                textView2.setText(string2);
                List<TlpdObnoviaModel> filtered2 = new ArrayList<>();
                Iterator<TlpdObnoviaModel> it2 = dataList.iterator();
                while (it2.hasNext()) {
                    TlpdObnoviaModel element2 = it2.next();
                    if (Intrinsics.areEqual(element2.getTipology(), TorledorSupportConstantsKt.getBREBEMI_TIPOLOGY())) {
                        filtered2.add(element2);
                    }
                }
                list.addAll(filtered2);
            } else {
                String milanoSerravalleTipology = TorledorSupportConstantsKt.getMILANO_SERRAVALLE_TIPOLOGY();
                if (Intrinsics.areEqual(tipology1, milanoSerravalleTipology)) {
                    TextView textView3 = (TextView) holder.binding.secondView;
                    View view3 = holder.itemView;
                    String string3 = view3.getContext().getString(R.string.tlpd_convenzione_milano_serravalle);
                    textView3.setText(string3);
                    List<TlpdObnoviaModel> filtered3 = new ArrayList<>();
                    Iterator<TlpdObnoviaModel> it3 = dataList.iterator();
                    while (it3.hasNext()) {
                        TlpdObnoviaModel element3 = it3.next();
                        if (Intrinsics.areEqual(element3.getTipology(), TorledorSupportConstantsKt.getMILANO_SERRAVALLE_TIPOLOGY())) {
                            filtered3.add(element3);
                        }
                    }
                    list.addAll(filtered3);
                } else {
                    String tangenzialeMilanoTipology = TorledorSupportConstantsKt.getTANGENZIALE_MILANO_TIPOLOGY();
                    if (Intrinsics.areEqual(tipology1, tangenzialeMilanoTipology)) {
                        // In this branch the list is filled before the title is bound, but the two
                        // steps do not depend on each other.
                        List<TlpdObnoviaModel> filtered4 = new ArrayList<>();
                        Iterator<TlpdObnoviaModel> it4 = dataList.iterator();
                        while (it4.hasNext()) {
                            TlpdObnoviaModel element4 = it4.next();
                            if (Intrinsics.areEqual(element4.getTipology(), TorledorSupportConstantsKt.getTANGENZIALE_MILANO_TIPOLOGY())) {
                                filtered4.add(element4);
                            }
                        }
                        list.addAll(filtered4);
                        TextView textView4 = (TextView) holder.binding.secondView;
                        TextBinder.bindText(holder.itemView, R.string.tlpd_convenzione_tangenziale_milano, textView4);
                    }
                }
            }
        }
        RecyclerView deviceRecyclerView = (RecyclerView) holder.binding.thirdView;
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. A new layout manager and
        // adapter are created on every bind, replacing the ones a recycled card held.
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(deviceRecyclerView.getContext(), 1, false));
        ListAdapter convenzioneDeviceAdapter = new ConvenzioneDeviceAdapter();
        deviceRecyclerView.setAdapter(convenzioneDeviceAdapter);
        // The adapter is new, so the list is compared against an empty one and every row is
        // inserted.
        convenzioneDeviceAdapter.submitList(list);
        // Only the Ativa card gets the tlpd_scopri_di_piu text; every other tipology, including an
        // unknown one, gets tlpd_gestisci.
        if (Intrinsics.areEqual(item.getTipology(), TorledorSupportConstantsKt.getATIVA_TIPOLOGY())) {
            TextView textView5 = (TextView) holder.binding.fourthView;
            TextBinder.bindText(holder.itemView, R.string.tlpd_scopri_di_piu, textView5);
        } else {
            TextView textView6 = (TextView) holder.binding.fourthView;
            TextBinder.bindText(holder.itemView, R.string.tlpd_gestisci, textView6);
        }
        TextView fourthView = (TextView) holder.binding.fourthView;
        // The handler receives the listener value read at the start of this bind, which may be
        // null, and the card's representative model.
        fourthView.setOnClickListener(new TorledorClickHandler(onConvenzioneClickListener, item));
    }
}
