/*
 * One adapter running in one of three modes, fixed by the constructor used: 0 for billing
 * addresses, 1 for vehicle plates and 2 for contract rows. The mode picks the view holder class in
 * onCreateViewHolder and the matching cast and bind logic in onBindViewHolder. selected and
 * listener are stored as Object and cast per mode. In modes 0 and 1 every row's trailing button
 * reports its item to the listener, except the row matching selected. That row gets a check icon
 * and a no-op listener instead.
 */
package app.parking.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.TextArea;

import java.util.List;

import app.binding.ItemRowBinding;

import app.torledor.ui2.LanroTorMonitoringFragment;

import app.refueling2.RefuelingClickListener;

import app.click.ClickHandler;

import torledor.postvendita.ui.ItemSelectListener;
import torledor.postvendita.ui.ValueProvider;
import torledor.postvendita.ui.ContractViewHolder;

import extensions.ViewExtensions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SelectableItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder and onBindViewHolder both switch on this value, so holder creation and
     * holder casting always agree.
     */
    public final int mode;
    /**
     * Declared as a list of BillingAddress but filled from a raw List, so in modes 1 and 2 it
     * holds other types; a typed get would insert a BillingAddress cast.
     */
    public List<BillingAddress> items;
    @Nullable
    public Object selected;
    /**
     * A Function1 callback in modes 0 and 1; in mode 2 it is the row list itself.
     */
    public Object listener;

    public SelectableItemAdapter(List items, @Nullable BillingAddress selected, Function1<BillingAddress, Unit> listener) {
        super();
        mode = 0;
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    public SelectableItemAdapter(List items, @Nullable VehiclePlate selected, Function1<VehiclePlate, Unit> listener) {
        super();
        mode = 1;
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    public SelectableItemAdapter(List items) {
        super();
        mode = 2;
        this.items = items;
        // Mode 2 keeps the list here as well, and its bind reads rows from this field.
        listener = items;
    }

    @Override
    public int getItemCount() {
        // Every mode counts the same list.
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                @NonNull final BillingAddressViewHolder billingAddressViewHolder = (BillingAddressViewHolder) holder;
                Intrinsics.checkNotNullParameter(billingAddressViewHolder, "holder");
                BillingAddress item = items.get(position);
                final BillingAddress selected = (BillingAddress) this.selected;
                final Function1<BillingAddress, Unit> listener = (Function1<BillingAddress, Unit>) this.listener;
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(listener, "listener");
                final ItemRowBinding itemRowBinding = billingAddressViewHolder.binding;
                // Set on every row first, then replaced below for the selected row, so a recycled
                // holder never keeps another row's handler.
                itemRowBinding.trailingView.setOnClickListener(new ClickHandler(listener, item));
                // On a match, the no-op listener overrides the ClickHandler set just above, so
                // tapping the already selected address does nothing.
                if (selected != null && item.getId() == selected.getId()) {
                    CardButton cardButton = (CardButton) itemRowBinding.trailingView;
                    // The icon is loaded with the application instance as context rather than the
                    // row's own context.
                    cardButton.setButtonIcon(ContextCompat.getDrawable(MobApplication.Companion.getInstance(), R.drawable.ic_assets_icon_s_check));
                    final ItemRowBinding itemRowBinding1 = billingAddressViewHolder.binding;
                    itemRowBinding1.trailingView.setOnClickListener(BillingAddressNoOpClickListener.INSTANCE);
                }
                ItemRowBinding itemRowBinding2 = billingAddressViewHolder.binding;
                ((TextArea) itemRowBinding2.middleView).setLabel(item.getName());
                ItemRowBinding itemRowBinding3 = billingAddressViewHolder.binding;
                ((TextArea) itemRowBinding3.middleView).setValue(item.getAddressComposed());
                return;
            case 1:
                @NonNull final VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) holder;
                Intrinsics.checkNotNullParameter(vehicleViewHolder, "holder");
                // The raw List cast avoids the BillingAddress cast a typed get would insert, which
                // would fail on a VehiclePlate.
                VehiclePlate item2 = (VehiclePlate) ((List) items).get(position);
                final VehiclePlate selected1 = (VehiclePlate) this.selected;
                final Function1<VehiclePlate, Unit> listener1 = (Function1<VehiclePlate, Unit>) this.listener;
                Intrinsics.checkNotNullParameter(item2, "item");
                Intrinsics.checkNotNullParameter(listener1, "listener");
                final ItemRowBinding itemRowBinding4 = vehicleViewHolder.binding;
                itemRowBinding4.trailingView.setOnClickListener(new ClickHandler(listener1, item2));
                // areEqual accepts nulls, so with no selection only a plate whose license is null
                // would match.
                if (Intrinsics.areEqual(item2.getLicense(), selected1 == null ? null : selected1.getLicense())) {
                    CardButton cardButton = (CardButton) itemRowBinding4.trailingView;
                    cardButton.setButtonIcon(ContextCompat.getDrawable(MobApplication.Companion.getInstance(), R.drawable.ic_assets_icon_s_check));
                    final ItemRowBinding itemRowBinding5 = vehicleViewHolder.binding;
                    itemRowBinding5.trailingView.setOnClickListener(VehicleNoOpClickListener.INSTANCE);
                }
                ItemRowBinding itemRowBinding6 = vehicleViewHolder.binding;
                ((TextArea) itemRowBinding6.middleView).setLabel(item2.getName());
                ItemRowBinding itemRowBinding7 = vehicleViewHolder.binding;
                ((TextArea) itemRowBinding7.middleView).setValue("Targa: " + item2.getLicense());
                return;
            default:
                @NonNull final ContractViewHolder contractViewHolder = (ContractViewHolder) holder;
                Intrinsics.checkNotNullParameter(contractViewHolder, "holder");
                // Rows come from listener, which this mode's constructor set to the same list as
                // items.
                final LanroTorMonitoringFragment.ContractListItem contractListItem = ((List<LanroTorMonitoringFragment.ContractListItem>) this.listener).get(position);
                final ItemSelectListener selectListener = (ItemSelectListener) this.selected;
                Intrinsics.checkNotNullParameter(contractListItem, "item");
                final var cardItemBinding = contractViewHolder.binding;
                // The click handler receives the position as it was at bind time.
                // The listener reports the row's contract id (ContractSelectionListener.onSelect).
                cardItemBinding.getConstraintRoot().setOnClickListener(new RefuelingClickListener(selectListener, new contracts.ContractListModel.ContractListItem(contractListItem.contractId, contractListItem.contractId), position));
                // The contract id fills the text view; the image's visibility is decided by a
                // ValueProvider built from the same row.
                TextView textView = (TextView) contractViewHolder.binding.tertiaryView;
                textView.setText(contractListItem.contractId);
                ImageView imageView = (ImageView) contractViewHolder.binding.quaternaryView;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageSelected");
                ViewExtensions.visibleIf(imageView, new ValueProvider(contractListItem));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is chosen by mode, not by viewType, so every row of one adapter uses the same
        // holder class.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new BillingAddressViewHolder(parent);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new VehicleViewHolder(parent);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                return new ContractViewHolder(parent);
        }

    }

}
