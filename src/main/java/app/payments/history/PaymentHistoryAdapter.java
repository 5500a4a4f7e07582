/*
 * Binds a list of payment history records to RecyclerView rows that all share one inflated layout.
 * onCreateViewHolder inflates the row, and the nested holder looks up every child view once.
 * onBindViewHolder reads the record at a position and picks a branch by its PaymentType to fill
 * the title, amount, icon and one type-specific detail block. It then writes the fields common to
 * every record and applies per-record flags for the expanded card, the selection radio and the
 * highlighted style. Clicks on the radio container, arrow and pay button go through
 * PaymentClickListener to the one callback the adapter holds, and updateIcon runs last, so its
 * icon is the one shown.
 */
package app.payments.history;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.DateUtils;

import extensions.ViewExtensions;
import format.AmountFormatter;


import it.nornevel.move.R;
import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;
import it.nornevel.move.core.paymentsManagement.model.PaymentType;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;



/**
 * Row state such as open, checked and checkbox-shown is read from each PaymentHistory item on
 * every bind rather than kept in the adapter, so redrawing a row rebuilds it from the item alone.
 */
public final class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed in, without a copy in this class, so getItemCount and onBindViewHolder read
     * the caller's list directly at the time they run.
     */
    public final List<PaymentHistory> items;
    /**
     * Shared by every row and handed to each PaymentClickListener built in onBindViewHolder; the
     * adapter itself never invokes it.
     */
    public final Function3<Integer, PaymentHistory, PaymentHistoryAction, Unit> listener;

    public PaymentHistoryAdapter(
            @NonNull List<PaymentHistory> items,
            @NonNull Function3<? super Integer, ? super PaymentHistory, ? super PaymentHistoryAction, Unit> listener
    ) {
        super();
        // Only items is checked here; the listener is checked on each bind instead.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        // The cast narrows the wildcard parameter types. A function that accepts supertypes of
        // Integer, PaymentHistory and PaymentHistoryAction also accepts those exact types, so
        // calls through the narrowed type stay valid.
        this.listener = (Function3<Integer, PaymentHistory, PaymentHistoryAction, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PaymentHistoryViewHolder;
        // any other holder type would throw ClassCastException here.
        var holder = (PaymentHistoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        PaymentHistory item = items.get(position);
        Function3<Integer, PaymentHistory, PaymentHistoryAction, Unit> paymentActionListener = this.listener;
        Intrinsics.checkNotNullParameter(item, "paymentItem");
        Intrinsics.checkNotNullParameter(paymentActionListener, "listener");

        // A null type skips the whole switch, so the type-specific views keep whatever this
        // recycled holder last showed, while the common fields after the switch are still written.
        PaymentType paymentType = item.getTipoOrdine();
        if (paymentType != null) {
            switch (paymentType) {
                // Each branch sets the visibility of all four detail layouts, because holders are
                // reused and a row may still show another type's block from its previous record.
                case FEE_PA: {
                    TextBinder.bindText(holder.itemView, R.string.gestione_pagamenti_bollo_e_altri_pagamenti, holder.getNameText());
                    // The total is turned into a String before formatAmount. The same formatted
                    // amount also goes into amountText after the switch.
                    holder.getDescriptionText().setText(ViewExtensions.formatAmount(String.valueOf(item.getImportoTotale()), null, false));
                    holder.getTypeIcon().setImageResource(R.drawable.ic_assets_icon_l_multe_e_bollo_positive);
                    holder.getParkingDetailLayout().setVisibility(View.GONE);
                    holder.getRefuelingDetailLayout().setVisibility(View.GONE);
                    holder.getBluLinesDetailLayout().setVisibility(View.GONE);
                    holder.getBluLinesTopLayout().setVisibility(View.GONE);
                    // formatDateTime returns a pair. Its first part fills the date field and its
                    // second the hour field, and it is called once for each part on the same
                    // input.
                    holder.getPaymentDateText().setValue(DateUtils.formatDateTime(item.getDataPagamento()).getFirst());
                    holder.getPaymentHourText().setValue(DateUtils.formatDateTime(item.getDataPagamento()).getSecond());
                    break;
                }
                // Only this branch shows both blue-lines layouts, and it is the only one that
                // fills the start, end and top text areas.
                case BLULINES: {
                    TextBinder.bindText(holder.itemView, R.string.gestione_pagamenti_strisce_blu, holder.getNameText());
                    holder.getDescriptionText().setText(ViewExtensions.formatAmount(String.valueOf(item.getImportoTotale()), null, false));
                    holder.getTypeIcon().setImageResource(R.drawable.ic_assets_icon_l_parcheggio_strisce_blu_positive);
                    holder.getParkingDetailLayout().setVisibility(View.GONE);
                    holder.getRefuelingDetailLayout().setVisibility(View.GONE);
                    holder.getBluLinesDetailLayout().setVisibility(View.VISIBLE);
                    holder.getBluLinesTopLayout().setVisibility(View.VISIBLE);
                    holder.getPaymentDateText().setValue(DateUtils.formatDateTime(item.getDataPagamento()).getFirst());
                    holder.getPaymentHourText().setValue(DateUtils.formatDateTime(item.getDataPagamento()).getSecond());
                    // Start and end show only the second part of formatDateTime, the same part
                    // used for the hour fields.
                    holder.getBluLinesStartDateText().setValue(DateUtils.formatDateTime(item.getBluLinesStartDate()).getSecond());
                    holder.getBluLinesEndDateText().setValue(DateUtils.formatDateTime(item.getBluLinesEndDate()).getSecond());
                    // The top text area takes both its label and its value from the item, so both
                    // change with each record.
                    holder.getBluLinesTopText().setLabel(item.getBluLinesName());
                    holder.getBluLinesTopText().setValue(item.getBluLinesDescription());
                    break;
                }
                // Shows the parking detail block, the optional parking name and a duration
                // computed from the start and end values.
                case PARKING: {
                    TextBinder.bindText(holder.itemView, R.string.gestione_pagamenti_parcheggio, holder.getNameText());
                    holder.getDescriptionText().setText(ViewExtensions.formatAmount(String.valueOf(item.getImportoTotale()), null, false));
                    // The name row hides for null, blank or the "--" placeholder. Both visibility
                    // states are set so a recycled row never keeps the previous record's choice.
                    if (item.getNomeParcheggio() == null || StringsKt.isBlank(item.getNomeParcheggio()) || Intrinsics.areEqual(item.getNomeParcheggio(), "--")) {
                        holder.getParkingNameText().setVisibility(View.GONE);
                    } else {
                        holder.getParkingNameText().setVisibility(View.VISIBLE);
                        holder.getParkingNameText().setValue(item.getNomeParcheggio());
                    }
                    // updateIcon replaces this icon at the end of the bind. It keeps the negative
                    // variant only for a checked row with the checkbox shown.
                    holder.getTypeIcon().setImageResource(R.drawable.ic_assets_icon_l_parcheggio_in_struttura_negative);
                    holder.getParkingDetailLayout().setVisibility(View.VISIBLE);
                    holder.getRefuelingDetailLayout().setVisibility(View.GONE);
                    holder.getBluLinesDetailLayout().setVisibility(View.GONE);
                    holder.getBluLinesTopLayout().setVisibility(View.GONE);
                    holder.getPaymentDateText().setValue(DateUtils.formatDateTime(item.getDataPagamento()).getFirst());
                    holder.getPaymentHourText().setValue(DateUtils.formatDateTime(item.getDataPagamento()).getSecond());
                    // The parking date and start hour come from getDataInizio and the end hour
                    // from getDataFine, each split through formatDateTime.
                    holder.getParkingDateText().setValue(DateUtils.formatDateTime(item.getDataInizio()).getFirst());
                    holder.getParkingStartHourText().setValue(DateUtils.formatDateTime(item.getDataInizio()).getSecond());
                    holder.getParkingEndHourText().setValue(DateUtils.formatDateTime(item.getDataFine()).getSecond());
                    TextArea textArea = holder.getParkingTimeText();
                    String startDate = item.getDataInizio();
                    String endDate = item.getDataFine();
                    // Stays "--" unless both bounds are non-null and neither is empty or "--".
                    String result = "--";
                    if (endDate != null && startDate != null && !Intrinsics.areEqual(startDate, "") && !Intrinsics.areEqual(startDate, "--")
                            && !Intrinsics.areEqual(endDate, "") && !Intrinsics.areEqual(endDate, "--")) {
                        try {
                            // Parking timestamps must match "yyyy-MM-dd HH:mm:ss" exactly. A value
                            // that does not parse leaves the duration as "--".
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALIAN);
                            long startMillis = dateFormat.parse(startDate).getTime();
                            long endMillis = dateFormat.parse(endDate).getTime();
                            long timeInMillis = endMillis - startMillis;
                            // With a difference of 5,400,000 ms, toHours gives 1 and toMinutes
                            // gives 90, 90 % 60 = 30, so the text is "01h 30m". Hours are not
                            // wrapped into days, so 26 hours show as "26h 00m".
                            long hours = TimeUnit.MILLISECONDS.toHours(timeInMillis);
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis) % TimeUnit.HOURS.toMinutes(1);
                            // Durations under an hour drop the hour part: 2,700,000 ms gives 0
                            // hours and shows "45m".
                            if (hours > 0) {
                                result = String.format("%02dh %02dm", hours, minutes);
                            } else {
                                result = String.format("%02dm", minutes);
                            }
                        } catch (ParseException e) {
                            result = "--";
                        }
                    }
                    // Written on every parking bind, whatever the outcome, so a recycled row never
                    // keeps another record's duration.
                    textArea.setValue(result);

                    break;
                }
                case REFUELING: {
                    // Unlike the other branches, this one takes the payment date and hour from
                    // getDataCreazione rather than getDataPagamento.
                    TextBinder.bindText(holder.itemView, R.string.getsione_pagamenti_rifornimento, holder.getNameText());
                    holder.getDescriptionText().setText(ViewExtensions.formatAmount(String.valueOf(item.getImportoTotale()), null, false));
                    holder.getTypeIcon().setImageResource(R.drawable.ic_assets_icon_l_rifornimento_positive);
                    holder.getParkingDetailLayout().setVisibility(View.GONE);
                    holder.getRefuelingDetailLayout().setVisibility(View.VISIBLE);
                    holder.getBluLinesDetailLayout().setVisibility(View.GONE);
                    holder.getBluLinesTopLayout().setVisibility(View.GONE);
                    String date = item.getDataCreazione();
                    holder.getPaymentDateText().setValue(DateUtils.formatDateTime(date).getFirst());
                    holder.getPaymentHourText().setValue(DateUtils.formatDateTime(date).getSecond());
                    // The six refuelling values go from the item to the text areas as they are,
                    // with no formatting or placeholder handling here.
                    holder.getRefuelingAddressText().setValue(item.getIndirizzoRifornitore());
                    holder.getRefuelingPumpText().setValue(item.getNumeroErogatore());
                    holder.getRefuelingLiterText().setValue(item.getQuantitaErogata());
                    holder.getRefuelingFuelTypeText().setValue(item.getTipoCarburante());
                    holder.getRefuelingUnitTypeText().setValue(item.getPrezzoPerUnita());
                    holder.getRefuelingAuthCodeText().setValue(item.getCodiceAutorizzazione());

                    break;
                }
                // This branch sets no type icon and does not use DateUtils; it parses a compact
                // date-time string itself. updateIcon has no case for this type either.
                case SYMPTOM_CHECKER: {
                    TextBinder.bindText(holder.itemView, R.string.gestione_pagamenti_dimmi33, holder.getNameText());
                    holder.getDescriptionText().setText(ViewExtensions.formatAmount(String.valueOf(item.getImportoTotale()), null, false));
                    holder.getParkingDetailLayout().setVisibility(View.GONE);
                    holder.getRefuelingDetailLayout().setVisibility(View.GONE);
                    holder.getBluLinesDetailLayout().setVisibility(View.GONE);
                    holder.getBluLinesTopLayout().setVisibility(View.GONE);

                    String date = item.getDataPagamento();
                    String finalDate = "--";
                    String finalHour = "--";
                    // These formatters use the default locale, while the parking branch fixes
                    // Locale.ITALIAN. A 14-digit input such as the pattern describes yields a
                    // dd/MM/yyyy date and an HH:mm hour.
                    SimpleDateFormat sdfInputModel = new SimpleDateFormat("yyyyMMddHHmmss");
                    SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
                    SimpleDateFormat sdfHour = new SimpleDateFormat("HH:mm");

                    // Any parse failure, including a null date, falls back to "--", as in the
                    // parking branch.
                    try {
                        finalDate = sdfDate.format(sdfInputModel.parse(date));
                    } catch (Exception ignored) {
                        finalDate = "--";
                    }

                    // The input is parsed a second time for the hour, and this parse has its own
                    // fallback.
                    try {
                        finalHour = sdfHour.format(sdfInputModel.parse(date));
                    } catch (Exception ignored) {
                        finalHour = "--";
                    }

                    holder.getPaymentDateText().setValue(finalDate);
                    holder.getPaymentHourText().setValue(finalHour);

                    break;
                }
                // Any other PaymentType leaves the type-specific views as this holder last had
                // them.
                default: {

                }
            }
        }
        // These three fields are written for every record, including one with a null type.
        // dateText shows the first part of formatDateTime for getDataCreazione.
        holder.getDateText().setText(DateUtils.formatDateTime(item.getDataCreazione()).getFirst());
        // The formatted amount is passed through String.valueOf before it is set as the value.
        holder.getAmountText().setValue(String.valueOf(ViewExtensions.formatAmount(String.valueOf(item.getImportoTotale()), null, false)));
        holder.getPaymentIdText().setValue(item.getIdOrdine());

        // isItemOpen shows or hides the extra card and flips the chevron to match, top when open
        // and bottom when closed.
        if (item.isItemOpen()) {
            holder.getExtraCard().setVisibility(View.VISIBLE);
            holder.getArrowButton().setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
        } else {
            holder.getExtraCard().setVisibility(View.GONE);
            holder.getArrowButton().setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
        }

        // In selection mode the radio container takes the arrow's place. With the arrow GONE, the
        // extra card cannot be toggled from it until the checkbox is hidden again.
        if (item.isCheckboxShown()) {
            holder.getCheckBoxContainer().setVisibility(View.VISIBLE);
            holder.getCheckBox().setVisibility(View.VISIBLE);
            holder.getArrowButton().setVisibility(View.GONE);
        } else {
            holder.getCheckBoxContainer().setVisibility(View.GONE);
            holder.getCheckBox().setVisibility(View.GONE);
            holder.getArrowButton().setVisibility(View.VISIBLE);
        }

        // The RadioButton's checked state mirrors the item. The style chosen below reads the
        // item's flags, not the RadioButton.
        holder.getCheckBox().setChecked(item.isItemChecked());
        // New listener objects are built on every bind so each one captures the current holder and
        // item. The three listeners differ only in the trailing integer.
        holder.getCheckBoxContainer().setOnClickListener(new PaymentClickListener(paymentActionListener, holder, item, 0));
        holder.getArrowButton().setOnClickListener(new PaymentClickListener(paymentActionListener, holder, item, 1));
        holder.getPayButton().setOnClickListener(new PaymentClickListener(paymentActionListener, holder, item, 2));

        // The highlighted style needs both flags: a checked item whose checkbox is hidden still
        // gets the white style below.
        if (item.isItemChecked() && item.isCheckboxShown()) {
            ViewGroup blueBox = holder.getBlueBoxLayout();
            Context context = holder.itemView.getContext();
            // ContextCompat.getDrawable is passed the context and a resource id, and its result is used as a
            // Drawable.
            Drawable background = ContextCompat.getDrawable(context, R.drawable.primary_button_background);
            blueBox.setBackground(background);
            // White text is set on the name, description and date so they read against the
            // highlighted background.
            TextColorBinder.bindTextColor(holder.itemView, R.color.white, holder.getNameText());
            TextColorBinder.bindTextColor(holder.itemView, R.color.white, holder.getDescriptionText());
            TextColorBinder.bindTextColor(holder.itemView, R.color.white, holder.getDateText());

            Context buttonContext = holder.itemView.getContext();
            Drawable button = ContextCompat.getDrawable(buttonContext, R.drawable.ic_atom_controller_radiobox_negative_primary_selected_active);
            holder.getCheckBox().setButtonDrawable(button);
            // Runs after the switch, so the icon it picks replaces any icon set there. Here both
            // the checked flag and isCheckboxShown are true, so each of the four handled types
            // gets its negative variant.
            holder.updateIcon(item.isItemChecked(), item);
        } else {
            // Every property set in the highlighted branch is reset here, because a recycled
            // holder may still carry the blue look from a previous row.
            ViewGroup blueBox = holder.getBlueBoxLayout();
            Context context = holder.itemView.getContext();
            Drawable background = ContextCompat.getDrawable(context, R.color.white);
            blueBox.setBackground(background);
            // The name and date turn gray and the description gray_dark, undoing the white text of
            // the highlighted branch.
            TextColorBinder.bindTextColor(holder.itemView, R.color.gray, holder.getNameText());
            TextColorBinder.bindTextColor(holder.itemView, R.color.gray_dark, holder.getDescriptionText());
            TextColorBinder.bindTextColor(holder.itemView, R.color.gray, holder.getDateText());

            Context buttonContext = holder.itemView.getContext();
            Drawable button = ContextCompat.getDrawable(buttonContext, R.drawable.ic_atom_controller_radiobox_positive_primary_unselected_active);
            holder.getCheckBox().setButtonDrawable(button);
            // Either the checked flag or isCheckboxShown is false here, so updateIcon picks the
            // positive variant.
            holder.updateIcon(item.isItemChecked(), item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because the adapter has a single row type, and every holder is built
        // from item_payment_history.
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PaymentHistoryViewHolder(ViewInflater.inflateView(parent, R.layout.item_payment_history, parent, false, "from(parent.context).inflate(R.layout.item_payment_history, parent, false)"));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast is erased, so the
        // original throwable propagates as is. The method never returns normally; its return type
        // only lets callers write it after throw.
        throw (T) thrown;
    }

    /**
     * Looks up each child view once in the constructor so that binding does no lookups. The fields
     * are public and also exposed through getters, which onBindViewHolder uses throughout.
     */
    public static final class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final TextView nameText;

        @NonNull
        public final TextView descriptionText;

        @NonNull
        public final TextView dateText;

        @NonNull
        public final RadioButton checkBox;

        @NonNull
        public final FrameLayout checkBoxContainer;

        @NonNull
        public final ImageView arrowButton;

        @NonNull
        public final Card extraCard;

        @NonNull
        public final TextArea amountText;

        @NonNull
        public final TextArea paymentDateText;

        @NonNull
        public final TextArea paymentHourText;

        @NonNull
        public final TextArea paymentIdText;

        @NonNull
        public final Button payButton;

        @NonNull
        public final TextArea parkingNameText;

        @NonNull
        public final TextArea parkingDateText;

        @NonNull
        public final TextArea parkingStartHourText;

        @NonNull
        public final TextArea parkingEndHourText;

        @NonNull
        public final TextArea parkingTimeText;

        @NonNull
        public final ConstraintLayout blueBoxLayout;

        @NonNull
        public final TextArea refuelingAddressText;

        @NonNull
        public final TextArea refuelingPumpText;

        @NonNull
        public final TextArea refuelingLiterText;

        @NonNull
        public final TextArea refuelingFuelTypeText;

        @NonNull
        public final TextArea refuelingUnitTypeText;

        @NonNull
        public final TextArea refuelingAuthCodeText;

        @NonNull
        public final ImageView typeIcon;

        @NonNull
        public final LinearLayout parkingDetailLayout;

        @NonNull
        public final LinearLayout refuelingDetailLayout;

        @NonNull
        public final LinearLayout bluLinesDetailLayout;

        @NonNull
        public final LinearLayout bluLinesTopLayout;

        @NonNull
        public final TextArea bluLinesStartDateText;

        @NonNull
        public final TextArea bluLinesEndDateText;

        @NonNull
        public final TextArea bluLinesTopText;

        public PaymentHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each lookup is passed to checkNotNullExpressionValue, which throws with the quoted
            // expression in its message if the layout lacks that id. The result is then cast to
            // the expected widget type, and a different widget type in the layout throws
            // ClassCastException.
            View view = itemView.findViewById(R.id.paymentHistoryName);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryName)");
            this.nameText = (TextView) view;

            view = itemView.findViewById(R.id.paymentHistoryDescription);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryDescription)");
            this.descriptionText = (TextView) view;

            view = itemView.findViewById(R.id.paymentHistoryDate);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryDate)");
            this.dateText = (TextView) view;

            // The RadioButton comes from paymentHistoryRadioButton2. paymentHistoryRadioButton is
            // its FrameLayout container, and the click listener is attached to that container.
            view = itemView.findViewById(R.id.paymentHistoryRadioButton2);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRadioButton2)");
            this.checkBox = (RadioButton) view;

            view = itemView.findViewById(R.id.paymentHistoryRadioButton);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRadioButton)");
            this.checkBoxContainer = (FrameLayout) view;

            view = itemView.findViewById(R.id.paymentHistoryArrowButton);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryArrowButton)");
            this.arrowButton = (ImageView) view;

            view = itemView.findViewById(R.id.paymentHistoryExtra);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryExtra)");
            // The card that onBindViewHolder shows or hides according to isItemOpen.
            this.extraCard = (Card) view;

            view = itemView.findViewById(R.id.paymentHistoryAmount);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryAmount)");
            this.amountText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryExtraCost);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryExtraCost)");
            TextArea extraCostText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryPaymentDate);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryPaymentDate)");
            this.paymentDateText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryPaymentHour);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryPaymentHour)");
            this.paymentHourText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryPaymentID);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryPaymentID)");
            this.paymentIdText = (TextArea) view;

            view = itemView.findViewById(R.id.itemIvpCurrentParkingPayButton);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.itemIvpCurrentParkingPayButton)");
            this.payButton = (Button) view;

            view = itemView.findViewById(R.id.paymentHistoryParkingName);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryParkingName)");
            this.parkingNameText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryParkingDate);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryParkingDate)");
            this.parkingDateText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryParkingStarHour);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryParkingStarHour)");
            this.parkingStartHourText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryParkingEndHour);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryParkingEndHour)");
            this.parkingEndHourText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryParkingTime);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryParkingTime)");
            this.parkingTimeText = (TextArea) view;

            // The background of this layout is what onBindViewHolder swaps between the highlighted
            // drawable and white.
            view = itemView.findViewById(R.id.paymentHistoryBlueBox);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryBlueBox)");
            this.blueBoxLayout = (ConstraintLayout) view;

            view = itemView.findViewById(R.id.paymentHistoryRefuelingAddress);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRefuelingAddress)");
            this.refuelingAddressText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryRefuelingPumpNumber);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRefuelingPumpNumber)");
            this.refuelingPumpText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryRefuelingLiter);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRefuelingLiter)");
            this.refuelingLiterText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryRefuelingFuelType);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRefuelingFuelType)");
            this.refuelingFuelTypeText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryRefuelingUnitType);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRefuelingUnitType)");
            this.refuelingUnitTypeText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryRefuelingAuthCode);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRefuelingAuthCode)");
            this.refuelingAuthCodeText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryIcon);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryIcon)");
            this.typeIcon = (ImageView) view;

            // The four detail layouts found from here on are the blocks each PaymentType branch
            // shows or hides.
            view = itemView.findViewById(R.id.paymentHistoryParkingDetail);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryParkingDetail)");
            this.parkingDetailLayout = (LinearLayout) view;

            view = itemView.findViewById(R.id.paymentHistoryRefuelingDetail);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryRefuelingDetail)");
            this.refuelingDetailLayout = (LinearLayout) view;

            view = itemView.findViewById(R.id.paymentHistoryBluLinesDetail);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryBluLinesDetail)");
            this.bluLinesDetailLayout = (LinearLayout) view;

            view = itemView.findViewById(R.id.paymentHistoryBluLinesTopLayout);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryBluLinesTopLayout)");
            this.bluLinesTopLayout = (LinearLayout) view;

            // Start and end text areas inside the blue-lines detail block, filled only by the
            // BLULINES branch.
            view = itemView.findViewById(R.id.itemIvpBluLinesHistoryStartDate);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.itemIvpBluLinesHistoryStartDate)");
            this.bluLinesStartDateText = (TextArea) view;

            view = itemView.findViewById(R.id.itemIvpBluLinesHistoryEndDate);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.itemIvpBluLinesHistoryEndDate)");
            this.bluLinesEndDateText = (TextArea) view;

            view = itemView.findViewById(R.id.paymentHistoryBluLinesTopLayoutTextArea);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.paymentHistoryBluLinesTopLayoutTextArea)");
            this.bluLinesTopText = (TextArea) view;
        }

        /**
         * The getters below return the fields assigned in the constructor, which never change
         * after construction.
         */
        @NonNull
        public final TextArea getAmountText() {
            return amountText;
        }

        @NonNull
        public final Button getPayButton() {
            return payButton;
        }

        @NonNull
        public final TextArea getPaymentDateText() {
            return paymentDateText;
        }

        @NonNull
        public final TextArea getPaymentHourText() {
            return paymentHourText;
        }

        @NonNull
        public final TextArea getParkingNameText() {
            return parkingNameText;
        }

        @NonNull
        public final TextArea getParkingDateText() {
            return parkingDateText;
        }

        @NonNull
        public final TextArea getPaymentIdText() {
            return paymentIdText;
        }

        @NonNull
        public final LinearLayout getRefuelingDetailLayout() {
            return refuelingDetailLayout;
        }

        @NonNull
        public final LinearLayout getBluLinesDetailLayout() {
            return bluLinesDetailLayout;
        }

        @NonNull
        public final ImageView getArrowButton() {
            return arrowButton;
        }

        @NonNull
        public final RadioButton getCheckBox() {
            return checkBox;
        }

        @NonNull
        public final FrameLayout getCheckBoxContainer() {
            return checkBoxContainer;
        }

        @NonNull
        public final TextView getDateText() {
            return dateText;
        }

        @NonNull
        public final TextView getDescriptionText() {
            return descriptionText;
        }

        @NonNull
        public final TextView getNameText() {
            return nameText;
        }

        @NonNull
        public final Card getExtraCard() {
            return extraCard;
        }

        @NonNull
        public final ConstraintLayout getBlueBoxLayout() {
            return blueBoxLayout;
        }

        @NonNull
        public final LinearLayout getParkingDetailLayout() {
            return parkingDetailLayout;
        }

        @NonNull
        public final TextArea getRefuelingAddressText() {
            return refuelingAddressText;
        }

        @NonNull
        public final TextArea getRefuelingPumpText() {
            return refuelingPumpText;
        }

        @NonNull
        public final TextArea getRefuelingLiterText() {
            return refuelingLiterText;
        }

        @NonNull
        public final TextArea getParkingStartHourText() {
            return parkingStartHourText;
        }

        @NonNull
        public final TextArea getParkingEndHourText() {
            return parkingEndHourText;
        }

        @NonNull
        public final TextArea getParkingTimeText() {
            return parkingTimeText;
        }

        @NonNull
        public final TextArea getRefuelingFuelTypeText() {
            return refuelingFuelTypeText;
        }

        @NonNull
        public final TextArea getRefuelingUnitTypeText() {
            return refuelingUnitTypeText;
        }

        @NonNull
        public final TextArea getRefuelingAuthCodeText() {
            return refuelingAuthCodeText;
        }

        @NonNull
        public final ImageView getTypeIcon() {
            return typeIcon;
        }

        @NonNull
        public final LinearLayout getBluLinesTopLayout() {
            return bluLinesTopLayout;
        }

        @NonNull
        public final TextArea getBluLinesStartDateText() {
            return bluLinesStartDateText;
        }

        @NonNull
        public final TextArea getBluLinesEndDateText() {
            return bluLinesEndDateText;
        }

        @NonNull
        public final TextArea getBluLinesTopText() {
            return bluLinesTopText;
        }

        /**
         * Chooses the negative icon variant only when the checkbox is shown and flag is true, and
         * the positive variant otherwise. onBindViewHolder passes isItemChecked as flag.
         */
        public final void updateIcon(boolean flag, PaymentHistory item) {
            // Stays 0 for SYMPTOM_CHECKER, for a null type and for any type without a case below,
            // and 0 is then passed to setImageResource.
            int iconRes = 0;

            PaymentType paymentType = item.getTipoOrdine();
            if (paymentType != null) {
                switch (paymentType) {
                    case PARKING: {
                        // For PARKING, a checked item with the checkbox shown gets the negative
                        // icon. The same item with the checkbox hidden gets the positive one.
                        if (item.isCheckboxShown() && flag) {
                            iconRes = R.drawable.ic_assets_icon_l_parcheggio_in_struttura_negative;
                        } else {
                            iconRes = R.drawable.ic_assets_icon_l_parcheggio_in_struttura_positive;
                        }

                        break;
                    }
                    case FEE_PA: {
                        if (item.isCheckboxShown() && flag) {
                            iconRes = R.drawable.ic_assets_icon_l_multe_e_bollo_negative;
                        } else {
                            iconRes = R.drawable.ic_assets_icon_l_multe_e_bollo_positive;
                        }

                        break;
                    }
                    case REFUELING: {
                        if (item.isCheckboxShown() && flag) {
                            iconRes = R.drawable.ic_assets_icon_l_rifornimento_negative;
                        } else {
                            iconRes = R.drawable.ic_assets_icon_l_rifornimento_positive;
                        }

                        break;
                    }
                    case BLULINES: {
                        if (item.isCheckboxShown() && flag) {
                            iconRes = R.drawable.ic_assets_icon_l_parcheggio_strisce_blu_negative;
                        } else {
                            iconRes = R.drawable.ic_assets_icon_l_parcheggio_strisce_blu_positive;
                        }

                        break;
                    }
                }
            }

            // The resource is applied to typeIcon after the switch in onBindViewHolder has run, so
            // it overrides the icon set there.
            getTypeIcon().setImageResource(iconRes);
        }
    }
}
