/*
 * Shows a list of AffiliatedParking entries in a RecyclerView, one card per entry with its name
 * and address, and exposes each entry's city by position through ParkingCityProvider. Items come
 * from the ListAdapter's current list, which ParkingDiffCallback compares against each newly
 * submitted list. onCreateViewHolder inflates and checks the card layout, and onBindViewHolder
 * fetches the item at the position and hands it to ParkingViewHolder.bind. Clicks are wired once
 * per holder when it is created, not on each bind, so the handler gets the holder and the adapter
 * rather than a fixed item.
 */
package app.parking.ui3;


import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TicketItemBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking;
import it.nornevel.move.widget.Card;

import app.core2.PhoneValidator;

import torledor.postvendita.ui.TorledorClickHandler;

public final class ParkingAdapter extends ListAdapter<AffiliatedParking, ParkingAdapter.ParkingViewHolder> implements ParkingCityProvider {

    /**
     * Stored as given, with no null check.
     */
    public final OnParkingClickListener listener;

    /**
     * Interface per gestire il click su un singolo elemento.
     */
    public interface OnParkingClickListener {
        /**
         * Carries only the adapter position, not the item, so the receiver has to resolve it
         * against the list that is current when the click arrives.
         */
        void onItemClick(int position);
    }

    public final class ParkingViewHolder extends RecyclerView.ViewHolder {

        public final TicketItemBinding binding;
        public final static int viewType = 0;

        public ParkingViewHolder(TicketItemBinding ticketItemBinding) {
            super(ticketItemBinding.getCard());
            binding = ticketItemBinding;
            // The handler is attached once, at holder creation, and gets this holder plus the
            // enclosing adapter; bind never replaces it, so a recycled holder keeps the same
            // handler for whatever item it shows next.
            binding.getCard().setOnClickListener(new TorledorClickHandler(this, ParkingAdapter.this));
        }

        /**
         * A null name or address is shown as an empty string, which also clears the text a
         * recycled view showed for its previous item; the name is passed through
         * PhoneValidator.capitalizeWords before display.
         */
        public void bind(AffiliatedParking parking) {
            Intrinsics.checkNotNullParameter(parking, "parking");
            String name = parking.getName();
            ((TextView) this.binding.statusView).setText(PhoneValidator.INSTANCE.capitalizeWords(name == null ? "" : name));
            String address = parking.getAddress();
            this.binding.textView.setText(address != null ? address : "");
        }
    }

    public ParkingAdapter(OnParkingClickListener listener) {
        super(new ParkingDiffCallback());
        this.listener = listener;
    }

    /**
     * Returns an empty string when the item has no city, so callers never receive null; n must be
     * a valid position in the current list, because getItem reads it directly.
     */
    @Override
    public String getCityAt(int n) {
        final AffiliatedParking parking = getItem(n);
        String city = parking.getCity();
        return city == null ? "" : city;
    }

    @Override
    public ParkingAdapter.ParkingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_affiliated_parking, viewGroup, false);
        // missingId is set to each ID just before its lookup, so a null result makes the exception
        // name exactly that view; e.g. if chevron_right_imageView is found but name_and_address is
        // not, the message carries the resource name of name_and_address.
        int missingId = R.id.chevron_right_imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.chevron_right_imageView);
        if (imageView != null) {
            missingId = R.id.name_and_address;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.name_and_address);
            if (constraintLayout != null) {
                missingId = R.id.parcheggi_convenzionati_image_view;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.parcheggi_convenzionati_image_view);
                if (imageView2 != null) {
                    missingId = R.id.parking_address;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.parking_address);
                    if (textView != null) {
                        missingId = R.id.parking_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.parking_title);
                        if (textView2 != null) {
                            // The inflated root is cast to Card, so the layout's root must be a
                            // Card or this throws ClassCastException.
                            return new ParkingViewHolder(new TicketItemBinding((Card) inflate, imageView, constraintLayout, imageView2, textView, textView2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ParkingAdapter.ParkingViewHolder parkingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(parkingViewHolder, "holder");
        AffiliatedParking currentItem = getItem(i);
        // A null entry in the list fails here with a NullPointerException before bind is reached.
        Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
        parkingViewHolder.bind(currentItem);
    }

    public static final class ParkingDiffCallback extends DiffUtil.ItemCallback<AffiliatedParking> {
        /**
         * Identity is reference equality: an equal but newly built object counts as a different
         * item, so DiffUtil reports a removal plus an insertion rather than a change.
         */
        @Override
        public boolean areItemsTheSame(AffiliatedParking oldItem, AffiliatedParking newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }

        /**
         * DiffUtil calls this only for pairs that passed areItemsTheSame, which here means the
         * same instance; Intrinsics.areEqual is a null-tolerant equals.
         */
        @Override
        public boolean areContentsTheSame(AffiliatedParking oldItem, AffiliatedParking newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
