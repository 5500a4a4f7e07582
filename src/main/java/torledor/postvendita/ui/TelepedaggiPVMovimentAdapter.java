/*
 * Shows movement rows, each with a radio button, a route or structure name, a trip date, and a
 * price together with its balance state. Selection is a single static position. Binding checks the
 * radio button of the row at that position, and the MovimentClickListener on the row and on its
 * button writes the clicked position before calling the listener. The context is taken from the
 * parent in onCreateViewHolder and is then used to resolve the labels during binding. The typology
 * string chooses between the PEDAGGI layout and the PARCHEGGI layout of the texts.
 */
package torledor.postvendita.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltefen.mobile.Glassbox;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;

import java.util.List;

import app.assistance.ui.ViewInflater;
import app.binding.TicketItemBinding;
import app.ui.util.FormatUtils;
import format.AmountFormatter;
import textviews.TextJoiner;
import androidx.viewbinding.ViewBindings;

public final class TelepedaggiPVMovimentAdapter extends RecyclerView.Adapter {

    // Shared across adapter instances: the row whose radio button is checked
    public static int selectedPosition = -1;

    public interface OnMovimentClickListener {
        void onMovimentClick(TelepedaggiPVMovimentModel item);
    }

    /**
     * Null until onCreateViewHolder runs. While it is null, the state label is empty and priceText
     * is null.
     */
    public Context context;
    public List<TelepedaggiPVMovimentModel> datalist;
    /**
     * Compared with the PEDAGGI and PARCHEGGI typology constants. Any other value leaves the route
     * and price texts as they were last bound, and only the radio button and date are updated.
     */
    public String typology;
    public final OnMovimentClickListener listener;

    public TelepedaggiPVMovimentAdapter(List<TelepedaggiPVMovimentModel> datalist, String typology, OnMovimentClickListener listener) {
        this.datalist = datalist;
        this.typology = typology;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovimentViewHolder movimentHolder = (MovimentViewHolder) holder;
        TelepedaggiPVMovimentModel item = datalist.get(position);
        OnMovimentClickListener listener = this.listener;
        Context context = this.context;
        String typology = this.typology;

        RadioButton radioButton = (RadioButton) movimentHolder.binding.statusView;
        // The check is recomputed on every bind so a reused holder does not keep the previous
        // row's check. Rows that were checked before stay checked until they are bound again.
        radioButton.setChecked(movimentHolder.getAdapterPosition() == selectedPosition);
        // The row and its radio button each get a listener, with types 0 and 1.
        // MovimentClickListener handles both types the same way.
        movimentHolder.binding.getRoot().setOnClickListener(new MovimentClickListener(movimentHolder, listener, item, 0));
        ((RadioButton) movimentHolder.binding.statusView).setOnClickListener(new MovimentClickListener(movimentHolder, listener, item, 1));

        String stateBalance = item.getStateBalance();
        String stateLabel;
        // The balance state is matched exactly against five constants, each mapped to its string
        // resource. A null or unknown state gives an empty label.
        if (Intrinsics.areEqual(stateBalance, TorledorSupportConstantsKt.getDA_ADDEBITARE())) {
            stateLabel = context == null ? null : context.getString(R.string.lanrotor_da_addebitare);
            if (stateLabel == null) {
                stateLabel = "";
            }
        } else if (Intrinsics.areEqual(stateBalance, TorledorSupportConstantsKt.getADDEBITATO())) {
            stateLabel = context == null ? null : context.getString(R.string.lanrotor_addebitato);
            if (stateLabel == null) {
                stateLabel = "";
            }
        } else if (Intrinsics.areEqual(stateBalance, TorledorSupportConstantsKt.getELIMINATO())) {
            stateLabel = context == null ? null : context.getString(R.string.lanrotor_eliminato);
            if (stateLabel == null) {
                stateLabel = "";
            }
        } else if (Intrinsics.areEqual(stateBalance, TorledorSupportConstantsKt.getDA_RIMBORSARE())) {
            stateLabel = context == null ? null : context.getString(R.string.lanrotor_da_rimborsare);
            if (stateLabel == null) {
                stateLabel = "";
            }
        } else if (Intrinsics.areEqual(stateBalance, TorledorSupportConstantsKt.getRIMBORSATO())) {
            stateLabel = context == null ? null : context.getString(R.string.lanrotor_rimborsato);
            if (stateLabel == null) {
                stateLabel = "";
            }
        } else {
            stateLabel = new String();
        }

        Glassbox.setViewAsSensitive(movimentHolder.binding.textView);
        String price = item.getPrice();
        // A null price is formatted from an empty string; an empty result later shows the state
        // label alone.
        String formattedPrice = AmountFormatter.formatAmount(price == null ? "" : price);
        // Puts the formatted price and the state label into one format resource. The result is
        // null when there is no context.
        String priceText = context == null ? null : context.getString(R.string.tlpd_movement_price, formattedPrice, stateLabel);

        TextView tripDateText = (TextView) movimentHolder.binding.tertiaryView;
        String dateTripEnd = item.getDateTripEnd();
        // A null end date is formatted from an empty string.
        tripDateText.setText(FormatUtils.formatDate(dateTripEnd == null ? "" : dateTripEnd));

        // The strike-through test below looks for each constant as a case-sensitive substring,
        // checked in the order ELIMINATO, DA_RIMBORSARE, RIMBORSATO. It stops at the first match.
        if (Intrinsics.areEqual(typology, TorledorSupportConstantsKt.getPEDAGGI_TIPOLOGY())) {
            // Deleted or refunded tolls show their price struck through
            String eliminatedState = item.getStateBalance();
            boolean struckThrough = eliminatedState != null
                    && StringsKt.contains(eliminatedState, TorledorSupportConstantsKt.getELIMINATO(), false);
            if (!struckThrough) {
                String toRefundState = item.getStateBalance();
                struckThrough = toRefundState != null
                        && StringsKt.contains(toRefundState, TorledorSupportConstantsKt.getDA_RIMBORSARE(), false);
            }
            if (!struckThrough) {
                String refundedState = item.getStateBalance();
                struckThrough = refundedState != null
                        && StringsKt.contains(refundedState, TorledorSupportConstantsKt.getRIMBORSATO(), false);
            }
            if (struckThrough) {
                SpannableString spannable = new SpannableString(priceText);
                // The span runs from 0 to the formatted price's length plus 2, so the format
                // resource must put the price first. For example, a 5-character price strikes out
                // the first 7 characters of priceText.
                spannable.setSpan(new StrikethroughSpan(), 0, formattedPrice.length() + 2, 0);
                ((TextView) movimentHolder.binding.cardView).setText(spannable);
            } else if (formattedPrice.length() > 0) {
                ((TextView) movimentHolder.binding.cardView).setText(priceText);
            } else {
                ((TextView) movimentHolder.binding.cardView).setText(stateLabel);
            }

            // A missing start point shows "-- - " followed by the end point. It also replaces the
            // price text set above with the tlpd_mancato_ingresso string, so this step must come
            // after the price step.
            String roadTripInizio = item.getRoadTripInizio();
            if (roadTripInizio == null || roadTripInizio.length() == 0) {
                TextView roadTripText = movimentHolder.binding.textView;
                String roadTripFine = item.getRoadTripFine();
                roadTripText.setText("-- - " + (roadTripFine != null ? roadTripFine : ""));
                ((TextView) movimentHolder.binding.cardView).setText(context != null ? context.getString(R.string.tlpd_mancato_ingresso) : null);
            } else {
                TextView roadTripText = movimentHolder.binding.textView;
                String tripStart = item.getRoadTripInizio();
                String tripStartText = tripStart == null ? "--" : tripStart;
                String roadTripFine = item.getRoadTripFine();
                TextJoiner.setJoinedText(tripStartText, " - ", roadTripFine != null ? roadTripFine : "", roadTripText);
            }
        } else if (Intrinsics.areEqual(typology, TorledorSupportConstantsKt.getPARCHEGGI_TIPOLOGY())) {
            // A null name is shown as empty text.
            movimentHolder.binding.textView.setText(item.getNomeStruttura() != null ? String.valueOf(item.getNomeStruttura()) : "");
            // PARCHEGGI rows never strike out the price, whatever the state. They show the price
            // text, or the state label alone when there is no price.
            if (formattedPrice.length() > 0) {
                ((TextView) movimentHolder.binding.cardView).setText(priceText);
            } else {
                ((TextView) movimentHolder.binding.cardView).setText(stateLabel);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context for onBindViewHolder; each new holder overwrites it.
        this.context = parent.getContext();
        return new MovimentViewHolder(parent);
    }

    /**
     * MovimentClickListener also reads the adapter position from this holder when a click happens.
     */
    public static final class MovimentViewHolder extends RecyclerView.ViewHolder {
        public final TicketItemBinding binding;

        public MovimentViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.view_item_telepedaggipv_tools, parent, false));
            View itemView = this.itemView;
            // Lookups stop at the first null. missingId is updated before each lookup, so the
            // exception reports the view that was missing.
            int missingId = R.id.telepedaggipvMovimentiItemTextsLayout;
            LinearLayout textsLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvMovimentiItemTextsLayout);
            if (textsLayout != null) {
                missingId = R.id.telepedaggipvToolsItemRoadTrip;
                TextView roadTripText = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvToolsItemRoadTrip);
                if (roadTripText != null) {
                    missingId = R.id.telepedaggipvToolsItemTripDate;
                    TextView tripDateText = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvToolsItemTripDate);
                    if (tripDateText != null) {
                        missingId = R.id.telepedaggipvToolsItemTripPrice;
                        TextView tripPriceText = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvToolsItemTripPrice);
                        if (tripPriceText != null) {
                            missingId = R.id.telepedaggipvToolsRadioButton;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvToolsRadioButton);
                            if (radioButton != null) {
                                // onBindViewHolder uses textView for the route or name,
                                // tertiaryView for the date, cardView for the price and statusView
                                // as the radio button.
                                binding = new TicketItemBinding((ConstraintLayout) itemView, textsLayout, roadTripText, tripDateText, tripPriceText, radioButton);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
