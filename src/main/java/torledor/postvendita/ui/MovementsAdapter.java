/*
 * Adapts a paged list of toll, parking and Area C movements into RecyclerView rows, with an
 * optional trailing loading row. The host calls setState to show or remove that footer, and
 * setState works out which single insert, remove or change notification to send.
 * onCreateViewHolder creates a movement card or a loading row from the view type, and stores the
 * parent's Context for onBindViewHolder to use when it resolves strings. onBindViewHolder fills
 * one card from a movement model in a fixed order, so the later, type-specific steps override the
 * general ones. Checkbox and select-booth clicks go to the current MovementListener, and the
 * isCheckboxVisible function chooses between selection mode and row-click mode on each bind.
 */
package torledor.postvendita.ui;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.soltefen.mobile.Glassbox;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import format.AmountFormatter;
import app.binding.DetailCardBinding;
import app.resource.DateUtils;
import app.ui.util.FormatUtils;
import app.assistance.ui.ViewInflater;
import listeners.MovementItemClickListener;
import androidx.paging.PagedListAdapter;
import text.StringUtils;
import androidx.viewbinding.ViewBindings;
import extensions.ViewExtensions;
import app.torledor.ui3.TextAreaUtils;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as a LabelProvider, so each position can give a month-and-year section label taken
 * from its movement's trip date.
 */
public final class MovementsAdapter extends PagedListAdapter<TelepedaggiPVMovimentModel, RecyclerView.ViewHolder> implements LabelProvider {
    public static final DiffUtil.ItemCallback<TelepedaggiPVMovimentModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<TelepedaggiPVMovimentModel>() {
        // Two items count as the same row only when the whole models are equal under equals, not
        // just when their ids match.
        @Override
        public boolean areItemsTheSame(TelepedaggiPVMovimentModel oldItem, TelepedaggiPVMovimentModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Contents count as unchanged when the ids match, so DiffUtil rebinds a row only when its
        // id changes between the old and new model.
        @Override
        public boolean areContentsTheSame(TelepedaggiPVMovimentModel oldItem, TelepedaggiPVMovimentModel newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };
    /**
     * Set from the parent in onCreateViewHolder and read on every bind; until a holder has been
     * created it is null, and every string lookup below then yields null or an empty string.
     */
    public Context context;
    /**
     * Invoked on every bind, so a change in selection mode shows up only after the affected rows
     * are rebound.
     */
    public final Function0<Boolean> isCheckboxVisible;
    /**
     * May be null; it is handed as is to the click listeners built in onBindViewHolder.
     */
    public MovementListener listener;
    /**
     * Decides, together with the data count, whether getItemCount adds the footer row; change it
     * only through setState so that RecyclerView is notified.
     */
    public State state;

    /**
     * Holder for the footer row; onBindViewHolder binds nothing into it.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(ViewGroup viewGroup) {
            // Inflates the loading layout with the parent only for layout parameters, since
            // RecyclerView attaches the view itself.
            super(ViewInflater.inflate(viewGroup, R.layout.view_item_torledor_loading, viewGroup, false));
        }
    }

    /**
     * Callback the host implements to react to the two clickable controls of a movement card.
     */
    public interface MovementListener {
        /**
         * Fired from the card's checkbox.
         */
        void onCheckboxClick(TelepedaggiPVMovimentModel item);

        /**
         * Fired from the card's select-booth button, which is shown only for toll movements that
         * lack an entry booth.
         */
        void onSelectCasello(TelepedaggiPVMovimentModel item);
    }

    public MovementsAdapter(Function0<Boolean> isCheckboxVisible) {
        // Gives the paging base class the diff rules above for working out changes when a new
        // paged list is submitted.
        super(DIFF_CALLBACK);
        this.isCheckboxVisible = isCheckboxVisible;
        // INIT is neither LOADING nor ERROR, so no footer row is shown until setState is called.
        this.state = State.INIT;
    }

    @Override
    public int getItemCount() {
        // Count of the paged data items alone; the extra footer row is added on top of it.
        int itemCount = super.getItemCount();
        boolean showStateRow = true;
        // The footer appears only when there is at least one data item and the state is LOADING or
        // ERROR. For example, 20 items in LOADING give 21 rows, 20 items in INIT give 20, and 0
        // items in LOADING give 0.
        if (super.getItemCount() == 0 || !(this.state == State.LOADING || this.state == State.ERROR)) {
            showStateRow = false;
        }
        return itemCount + (showStateRow ? 1 : 0);
    }

    @Override
    public int getItemViewType(int i) {
        // Every position below the data count is a movement row (type 1); the single position just
        // past the data is the footer (type 2), and onCreateViewHolder maps these types back to
        // holders.
        return i < super.getItemCount() ? 1 : 2;
    }

    @Override
    public String getLabel(int i) {
        // Area C movements are labelled by their trip start date, and every other type by its trip
        // end date.
        TelepedaggiPVMovimentModel item = getItem(i);
        // A null item, as paging can return for a slot not yet loaded, has a null tipology, so it
        // goes to the end-date branch and then returns an empty label.
        if (Intrinsics.areEqual(item == null ? null : item.getTipology(), TorledorSupportConstantsKt.getAREA_C_TIPOLOGY())) {
            TelepedaggiPVMovimentModel areaCItem = getItem(i);
            if (areaCItem != null) {
                String dateTripStart = areaCItem.getDateTripStart();
                if (dateTripStart != null) {
                    // Parses a yyyy-MM-dd string to epoch milliseconds; when the parse returns
                    // null the code falls back to 0, the start of the epoch.
                    Long millis = DateUtils.dateStringToLong(dateTripStart, "yyyy-MM-dd");
                    // Formats the full Italian month name followed by the four-digit year, using
                    // the device's default time zone.
                    String format = new SimpleDateFormat("MMMM yyyy", Locale.ITALY).format(new Date(millis != null ? millis.longValue() : 0L));
                    // Upper-cases with the default locale, so the label reads as the month name in
                    // capitals, then a space and the year.
                    String upperCase = format.toUpperCase();
                    return upperCase;
                }
            }
            // Area C item with no start date, or not loaded, gets an empty label.
            return "";
        }
        TelepedaggiPVMovimentModel item2 = getItem(i);
        if (item2 != null) {
            String dateTripEnd = item2.getDateTripEnd();
            if (dateTripEnd != null) {
                // Same parsing and fallback to epoch 0 as the Area C branch, applied to the end
                // date.
                Long millis = DateUtils.dateStringToLong(dateTripEnd, "yyyy-MM-dd");
                String format2 = new SimpleDateFormat("MMMM yyyy", Locale.ITALY).format(new Date(millis != null ? millis.longValue() : 0L));
                String upperCase2 = format2.toUpperCase();
                return upperCase2;
            }
        }
        // Non-Area C item with no end date, or not loaded, gets an empty label.
        return "";
    }

    public final void setState(State state) {
        // Footer size (0 or 1) under the old state, found as the total count minus the data count.
        int footerBefore = getItemCount() - super.getItemCount();
        this.state = state;
        // Footer size under the new state; comparing it with the old one picks the single
        // notification that matches the change.
        int footerAfter = getItemCount() - super.getItemCount();
        // The footer always sits at the position equal to the data count, so all three
        // notifications use that index. For example, with 10 items, moving from LOADING to INIT
        // removes position 10, INIT to ERROR inserts at 10, and LOADING to ERROR changes position
        // 10.
        if (footerBefore > footerAfter) {
            notifyItemRemoved(super.getItemCount());
        } else if (footerBefore < footerAfter) {
            notifyItemInserted(super.getItemCount());
        } else {
            notifyItemChanged(super.getItemCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Footer rows have nothing to bind, so only view type 1 goes on.
        if ((i < super.getItemCount() ? 1 : 2) != 1) {
            return;
        }
        MovementViewHolder movementViewHolder = (MovementViewHolder) viewHolder;
        // Can be null for a paged slot not yet loaded; the whole body is then skipped and the
        // holder keeps whatever it showed before.
        TelepedaggiPVMovimentModel item = getItem(i);
        MovementListener movementListener = this.listener;
        Context context = this.context;
        Function0<Boolean> isCheckboxVisible = this.isCheckboxVisible;
        // Fields are set in a fixed order: route, icon and select button, amount with state,
        // dates, optional text areas, times, then type-specific overrides, price and discounts,
        // and finally selection mode. Later steps can overwrite earlier ones, such as the icon and
        // the route text.
        if (item != null) {
            Card card = movementViewHolder.binding.cardContratto;
            // This card view is hidden on every bind and never shown by this adapter.
            ViewExtensions.hide(card);
            ((CheckBox) movementViewHolder.binding.buttons).setOnClickListener(new MovimentClickListener2(movementListener, item, 0));
            ((Button) movementViewHolder.binding.premiums).setOnClickListener(new MovimentClickListener2(movementListener, item, 1));
            // Registers the route text view with the Glassbox library as sensitive before its text
            // is set.
            Glassbox.setViewAsSensitive(movementViewHolder.binding.attivpm);
            TextView textView = movementViewHolder.binding.attivpm;
            String roadTripInizio = item.getRoadTripInizio();
            // When the entry booth is missing, the text falls back to the missing-booth string
            // resource, or to null when there is no context.
            if (roadTripInizio == null) {
                roadTripInizio = context == null ? null : context.getString(R.string.tlpd_casello_mancante);
            }
            String roadTripFine = item.getRoadTripFine();
            // Route shown as "entry - exit", with an empty exit part when the exit booth is null.
            textView.setText(roadTripInizio + " - " + (roadTripFine == null ? "" : roadTripFine));

            // A toll movement to be charged without an entry toll booth lets the user pick one
            String entryBooth = item.getRoadTripInizio();
            // All three conditions must hold: an empty or null entry booth, a state equal to
            // DA_ADDEBITARE, and the toll tipology. Only then do the warning icon and the select
            // button appear; any other movement gets the plain icon and no button.
            if ((entryBooth == null || entryBooth.length() == 0)
                    && Intrinsics.areEqual(item.getStateBalance(), TorledorSupportConstantsKt.getDA_ADDEBITARE())
                    && Intrinsics.areEqual(item.getTipology(), TorledorSupportConstantsKt.getPEDAGGI_TIPOLOGY())) {
                ((ImageView) movementViewHolder.binding.cardTitlePolizza).setImageResource(R.drawable.ic_assets_icon_l_torledor_warning_positive);
                // Shown here, and clicks reach the listener through the handler set a few lines
                // above.
                Button selectCaselloButton = ((Button) movementViewHolder.binding.premiums);
                ViewExtensions.show(selectCaselloButton);
            } else {
                ((ImageView) movementViewHolder.binding.cardTitlePolizza).setImageResource(R.drawable.ic_assets_icon_l_torledor_positive);
                // Hidden in the other case, so a recycled holder does not keep a button left over
                // from a toll movement.
                Button selectCaselloButton = ((Button) movementViewHolder.binding.premiums);
                ViewExtensions.hide(selectCaselloButton);
            }

            // Maps the balance state to its localized label by exact equality. DA_ADDEBITARE and
            // DA_ADDEBITARE_UNDERSCORE share the same label, and an unknown or null state gives an
            // empty label.
            String stateBalance = item.getStateBalance();
            String stateLabel;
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
            } else if (Intrinsics.areEqual(stateBalance, TorledorSupportConstantsKt.getDA_ADDEBITARE_UNDERSCORE())) {
                stateLabel = context == null ? null : context.getString(R.string.lanrotor_da_addebitare);
                if (stateLabel == null) {
                    stateLabel = "";
                }
            } else {
                stateLabel = "";
            }
            // A null price is formatted as an empty string rather than skipped.
            String price = item.getPrice();
            String format = AmountFormatter.format(price == null ? "" : price);
            // The price string resource takes the formatted amount and then the state label; with
            // no context the result is null.
            String string = context == null ? null : context.getString(R.string.tlpd_movement_price, format, stateLabel);

            // Deleted and refunded movements show their amount struck through
            String deletedBalance = item.getStateBalance();
            // Unlike the label mapping above, these checks use a case-sensitive substring match,
            // so any state text that contains ELIMINATO, DA_RIMBORSARE or RIMBORSATO is struck
            // through.
            boolean struckThrough = deletedBalance != null
                    && StringsKt.contains(deletedBalance, TorledorSupportConstantsKt.getELIMINATO(), false);
            // Each check runs only if the previous ones failed, so the first match decides and the
            // rest are skipped.
            if (!struckThrough) {
                String toRefundBalance = item.getStateBalance();
                struckThrough = toRefundBalance != null
                        && StringsKt.contains(toRefundBalance, TorledorSupportConstantsKt.getDA_RIMBORSARE(), false);
            }
            if (!struckThrough) {
                String refundedBalance = item.getStateBalance();
                struckThrough = refundedBalance != null
                        && StringsKt.contains(refundedBalance, TorledorSupportConstantsKt.getRIMBORSATO(), false);
            }
            if (struckThrough) {
                SpannableString spannableString = new SpannableString(string);
                // The span begins at offset 0 and covers the formatted amount plus two more
                // characters of the resource string, so it depends on the amount coming first in
                // that string resource.
                spannableString.setSpan(new StrikethroughSpan(), 0, format.length() + 2, 0);
                movementViewHolder.binding.cardSubtitlePolizza.setText(spannableString);
            } else {
                movementViewHolder.binding.cardSubtitlePolizza.setText(string);
            }

            // Shows the trip end date converted from ISO form to the Italian date form; the Area C
            // branch below replaces it with the start date.
            TextView tripDateView = movementViewHolder.binding.capital;
            String dateTripEnd = item.getDateTripEnd();
            tripDateView.setText(FormatUtils.isoToItalianDate(dateTripEnd == null ? "" : dateTripEnd));
            ((CheckBox) movementViewHolder.binding.buttons).setChecked(item.getSelected());

            // Shows the type area only for a non-empty tipology and hides it otherwise, so
            // recycled holders do not keep an earlier value.
            String tipology = item.getTipology();
            if (tipology != null && tipology.length() > 0) {
                TextArea tipologyArea = ((TextArea) movementViewHolder.binding.premeio);
                ViewExtensions.show(tipologyArea);
                // Starts empty, so a tipology that matches none of the three known constants shows
                // an empty value in a visible area.
                String tipologyLabel = new String();
                String tipologyValue = item.getTipology();
                if (Intrinsics.areEqual(tipologyValue, TorledorSupportConstantsKt.getAREA_C_TIPOLOGY())) {
                    tipologyLabel = context == null ? null : context.getString(R.string.tlpd_movement_areaC);
                    if (tipologyLabel == null) {
                        tipologyLabel = "";
                    }
                } else if (Intrinsics.areEqual(tipologyValue, TorledorSupportConstantsKt.getPARCHEGGI_TIPOLOGY())) {
                    tipologyLabel = context == null ? null : context.getString(R.string.tlpd_movement_parcheggio_conv);
                    if (tipologyLabel == null) {
                        tipologyLabel = "";
                    }
                } else if (Intrinsics.areEqual(tipologyValue, TorledorSupportConstantsKt.getPEDAGGI_TIPOLOGY())) {
                    tipologyLabel = context == null ? null : context.getString(R.string.tlpd_movement_pedaggio_autostradale);
                    if (tipologyLabel == null) {
                        tipologyLabel = "";
                    }
                }
                ((TextArea) movementViewHolder.binding.premeio).setValue(tipologyLabel);
            } else {
                TextArea tipologyArea = ((TextArea) movementViewHolder.binding.premeio);
                ViewExtensions.hide(tipologyArea);
            }

            // The device area follows the same rule: shown with its value when non-empty, hidden
            // otherwise.
            String device = item.getDevice();
            if (device != null && device.length() > 0) {
                TextArea deviceArea = ((TextArea) movementViewHolder.binding.labelCaricamento);
                ViewExtensions.show(deviceArea);
                String deviceValue = item.getDevice();
                ((TextArea) movementViewHolder.binding.labelCaricamento).setValue(deviceValue == null ? "" : deviceValue);
            } else {
                TextArea deviceArea = ((TextArea) movementViewHolder.binding.labelCaricamento);
                ViewExtensions.hide(deviceArea);
            }

            // Likewise for the plate area.
            String plate = item.getPlate();
            if (plate != null && plate.length() > 0) {
                TextArea plateArea = ((TextArea) movementViewHolder.binding.expirationBox);
                ViewExtensions.show(plateArea);
                String plateValue = item.getPlate();
                ((TextArea) movementViewHolder.binding.expirationBox).setValue(plateValue == null ? "" : plateValue);
            } else {
                TextArea plateArea = ((TextArea) movementViewHolder.binding.expirationBox);
                ViewExtensions.hide(plateArea);
            }

            String timeStart = item.getTimeStart();
            // A missing start or end time appears as "--" on its side of the range.
            String startTime = timeStart == null ? "--" : timeStart;
            String timeEnd = item.getTimeEnd();
            // Builds "start - end", for example a start of 08:15 and a missing end give "08:15 -
            // --".
            String timeRange = StringUtils.concat(startTime, " - ", timeEnd != null ? timeEnd : "--");
            // Shown on every bind; the parking and Area C branches below then change its label and
            // value.
            TextArea tripTimeArea = ((TextArea) movementViewHolder.binding.footerList);
            ViewExtensions.show(tripTimeArea);
            ((TextArea) movementViewHolder.binding.footerList).setValue(timeRange);

            String tipology2 = item.getTipology();
            // Parking movements replace the route with the facility name. They show two labelled
            // areas, start date and time and end date and time, and switch to the parking icon,
            // which overrides the icon chosen earlier.
            if (Intrinsics.areEqual(tipology2, TorledorSupportConstantsKt.getPARCHEGGI_TIPOLOGY())) {
                // Overwrites the booth route text set earlier with the facility name, or an empty
                // string.
                TextView subtitleView = movementViewHolder.binding.attivpm;
                String nomeStruttura = item.getNomeStruttura();
                subtitleView.setText(nomeStruttura == null ? "" : nomeStruttura);
                // The end area is shown only in this branch.
                TextArea endTimeArea = ((TextArea) movementViewHolder.binding.labelScadenza);
                ViewExtensions.show(endTimeArea);
                ((TextArea) movementViewHolder.binding.footerList).setLabel(context == null ? null
                        : context.getString(R.string.torledor_post_vendita_storico_movimenti_data_ora_inzio));
                ((TextArea) movementViewHolder.binding.labelScadenza).setLabel(context == null ? null
                        : context.getString(R.string.torledor_post_vendita_storico_movimenti_data_ora_fine));
                // Each area gets "date - time", with an empty part when the date or time is null.
                TextArea startArea = ((TextArea) movementViewHolder.binding.footerList);
                String dateTripStart = item.getDateTripStart();
                String startDate = FormatUtils.isoToItalianDate(dateTripStart == null ? "" : dateTripStart);
                String timeStart2 = item.getTimeStart();
                TextAreaUtils.setJoinedValue(startDate, " - ", timeStart2 == null ? "" : timeStart2, startArea);
                TextArea endArea = ((TextArea) movementViewHolder.binding.labelScadenza);
                String dateTripEnd2 = item.getDateTripEnd();
                String endDate = FormatUtils.isoToItalianDate(dateTripEnd2 == null ? "" : dateTripEnd2);
                String timeEnd2 = item.getTimeEnd();
                TextAreaUtils.setJoinedValue(endDate, " - ", timeEnd2 == null ? "" : timeEnd2, endArea);
                ((ImageView) movementViewHolder.binding.cardTitlePolizza).setImageResource(R.drawable.ic_assets_icon_l_parcheggi_convenzionati_positive);
            } else if (Intrinsics.areEqual(tipology2, TorledorSupportConstantsKt.getAREA_C_TIPOLOGY())) {
                // Area C movements also show the facility name, label the time area as a single
                // time holding only the start time, show the start date instead of the end date,
                // and use the Area C icon.
                TextView subtitleView = movementViewHolder.binding.attivpm;
                String nomeStruttura = item.getNomeStruttura();
                subtitleView.setText(nomeStruttura == null ? "" : nomeStruttura);
                ((TextArea) movementViewHolder.binding.footerList).setVisibility(0);
                ((TextArea) movementViewHolder.binding.footerList).setLabel(context == null ? null
                        : context.getString(R.string.torledor_post_vendita_storico_movimenti_orario));
                // Replaces the time range set earlier with the start time alone.
                TextArea startArea = ((TextArea) movementViewHolder.binding.footerList);
                String timeStart2 = item.getTimeStart();
                startArea.setValue(timeStart2 == null ? "" : timeStart2);
                // Overwrites the end date written earlier, to match getLabel, which groups Area C
                // by start date.
                TextView areaCDateView = movementViewHolder.binding.capital;
                String dateTripStart = item.getDateTripStart();
                areaCDateView.setText(FormatUtils.isoToItalianDate(dateTripStart == null ? "" : dateTripStart));
                ((ImageView) movementViewHolder.binding.cardTitlePolizza).setImageResource(R.drawable.ic_assets_icon_l_area_c_positive);
            }

            // The full-price footer is always shown, with the formatted full price followed by a
            // space and the euro sign.
            LinearLayout linearLayout = movementViewHolder.binding.footerContratto;
            ViewExtensions.show(linearLayout);
            String pricefull = item.getPricefull();
            String fullPrice = StringUtils.concat(AmountFormatter.format(pricefull == null ? "" : pricefull), " €");
            movementViewHolder.binding.caricamento.setText(fullPrice);

            // With at least one discount, the discounts are listed one per line and the discounted
            // price appears next to the full price; otherwise both are cleared.
            Collection scontiList = item.getScontiList();
            if (scontiList != null && !scontiList.isEmpty()) {
                List<String> sconti = item.getScontiList();
                // No prefix or postfix and a limit of -1, so every discount is joined and the
                // truncation marker is never used.
                String scontiText = sconti == null ? null
                        : CollectionsKt.joinToString(sconti, "\n", "", "", -1, "...", null);
                ((TextArea) movementViewHolder.binding.labelAttivazione).setValue(scontiText);
                TextArea scontoArea = ((TextArea) movementViewHolder.binding.labelAttivazione);
                ViewExtensions.show(scontoArea);
                // The discounted price needs a non-empty price as well as discounts; without one
                // its text is cleared and its view made invisible.
                String discountedPrice = item.getPrice();
                if (discountedPrice != null && discountedPrice.length() != 0) {
                    String priceValue = item.getPrice();
                    // Shown as " - amount €" after the full price.
                    String discountedText = StringUtils.concat(" - ", AmountFormatter.format(priceValue != null ? priceValue : ""), " €");
                    movementViewHolder.binding.attivpy.setText(discountedText);
                    ((View) movementViewHolder.binding.rootView).setVisibility(0);
                } else {
                    // Cleared and made invisible rather than hidden, through a separate helper
                    // from the one used for the discount area.
                    movementViewHolder.binding.attivpy.setText("");
                    View view = ((View) movementViewHolder.binding.rootView);
                    ViewExtensions.invisible(view);
                }
            } else {
                // No discounts: hide the discount area and clear and make invisible the discounted
                // price, so recycled rows show nothing left over.
                TextArea scontoArea = ((TextArea) movementViewHolder.binding.labelAttivazione);
                ViewExtensions.hide(scontoArea);
                movementViewHolder.binding.attivpy.setText("");
                View view = ((View) movementViewHolder.binding.rootView);
                ViewExtensions.invisible(view);
            }

            // Selection mode shows the checkbox, hides the arrow and removes the row click. Normal
            // mode does the reverse and opens the movement on a row click.
            if (isCheckboxVisible.invoke().booleanValue()) {
                CheckBox checkBox = ((CheckBox) movementViewHolder.binding.buttons);
                ViewExtensions.show(checkBox);
                ImageView arrow = ((ImageView) movementViewHolder.binding.cardListContratto);
                ViewExtensions.hide(arrow);
                // Clearing the listener keeps a recycled holder from still opening the movement
                // while in selection mode.
                movementViewHolder.itemView.setOnClickListener(null);
            } else {
                movementViewHolder.itemView.setOnClickListener(new MovementItemClickListener(movementViewHolder));
                CheckBox checkBox = ((CheckBox) movementViewHolder.binding.buttons);
                ViewExtensions.hide(checkBox);
                ImageView arrow = ((ImageView) movementViewHolder.binding.cardListContratto);
                ViewExtensions.show(arrow);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stores the parent's Context for later binds; it is overwritten each time a holder is
        // created.
        this.context = viewGroup.getContext();
        // Type 1 from getItemViewType gives a movement card.
        if (i == 1) {
            return new MovementViewHolder(viewGroup);
        }
        // Any type other than 1 or 2 fails at once.
        if (i != 2) {
            throw new IllegalArgumentException("unknown view type reporting adapter");
        }
        // Type 2 gives the footer loading row.
        return new LoadingViewHolder(viewGroup);
    }

    /**
     * Holds the binding for one movement card, resolved once at creation so that binds do not look
     * views up again.
     */
    public static final class MovementViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_ID = 0;
        /**
         * Built only once every required child view has been found; otherwise the constructor
         * throws before it is assigned.
         */
        public final DetailCardBinding binding;

        public MovementViewHolder(ViewGroup viewGroup) {
            // Inflates the movement item layout without attaching it, since RecyclerView attaches
            // the view itself.
            super(ViewInflater.inflate(viewGroup, R.layout.item_torledor_post_vendita_movimento, viewGroup, false));
            View itemView = this.itemView;
            // Tracks the id being looked up, so that when a lookup fails it names the first
            // missing view in the order checked below.
            int missingId = R.id.barra_sconto;
            // Each required child is looked up in turn, and missingId moves forward before each
            // lookup. The first null lookup leaves the chain and ends at the throw below.
            View barraSconto = ViewBindings.findChildViewById(itemView, R.id.barra_sconto);
            if (barraSconto != null) {
                missingId = R.id.tariffa_field;
                TextView tariffaField = (TextView) ViewBindings.findChildViewById(itemView, R.id.tariffa_field);
                if (tariffaField != null) {
                    missingId = R.id.tariffa_layout;
                    LinearLayout tariffaLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.tariffa_layout);
                    if (tariffaLayout != null) {
                        missingId = R.id.telepedaggipvMovimentiCheckBox;
                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvMovimentiCheckBox);
                        if (checkBox != null) {
                            missingId = R.id.telepedaggipvMovimentiItemArrow;
                            ImageView itemArrow = (ImageView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvMovimentiItemArrow);
                            if (itemArrow != null) {
                                missingId = R.id.telepedaggipvMovimentiItemDetailLayout;
                                Card detailLayout = (Card) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvMovimentiItemDetailLayout);
                                if (detailLayout != null) {
                                    missingId = R.id.telepedaggipvMovimentiItemImage;
                                    ImageView itemImage = (ImageView) ViewBindings.findChildViewById(itemView,
                                            R.id.telepedaggipvMovimentiItemImage);
                                    if (itemImage != null) {
                                        missingId = R.id.telepedaggipvMovimentiItemRoadTrip;
                                        TextView roadTrip = (TextView) ViewBindings.findChildViewById(itemView,
                                                R.id.telepedaggipvMovimentiItemRoadTrip);
                                        if (roadTrip != null) {
                                            missingId = R.id.telepedaggipvMovimentiItemSconto;
                                            TextArea sconto = (TextArea) ViewBindings.findChildViewById(itemView,
                                                    R.id.telepedaggipvMovimentiItemSconto);
                                            if (sconto != null) {
                                                missingId = R.id.telepedaggipvMovimentiItemTariffa;
                                                TextView tariffa = (TextView) ViewBindings.findChildViewById(itemView,
                                                        R.id.telepedaggipvMovimentiItemTariffa);
                                                if (tariffa != null) {
                                                    missingId = R.id.telepedaggipvMovimentiItemTariffaSconto;
                                                    TextView tariffaSconto = (TextView) ViewBindings.findChildViewById(itemView,
                                                            R.id.telepedaggipvMovimentiItemTariffaSconto);
                                                    if (tariffaSconto != null) {
                                                        missingId = R.id.telepedaggipvMovimentiItemTripDate;
                                                        TextView tripDate = (TextView) ViewBindings.findChildViewById(itemView,
                                                                R.id.telepedaggipvMovimentiItemTripDate);
                                                        if (tripDate != null) {
                                                            missingId = R.id.telepedaggipvMovimentiItemTripDevice;
                                                            TextArea tripDevice = (TextArea) ViewBindings.findChildViewById(itemView,
                                                                    R.id.telepedaggipvMovimentiItemTripDevice);
                                                            if (tripDevice != null) {
                                                                missingId = R.id.telepedaggipvMovimentiItemTripEndTime;
                                                                TextArea tripEndTime = (TextArea) ViewBindings.findChildViewById(itemView,
                                                                        R.id.telepedaggipvMovimentiItemTripEndTime);
                                                                if (tripEndTime != null) {
                                                                    missingId = R.id.telepedaggipvMovimentiItemTripPlate;
                                                                    TextArea tripPlate = (TextArea) ViewBindings.findChildViewById(itemView,
                                                                            R.id.telepedaggipvMovimentiItemTripPlate);
                                                                    if (tripPlate != null) {
                                                                        missingId = R.id.telepedaggipvMovimentiItemTripPrice;
                                                                        TextView tripPrice = (TextView) ViewBindings.findChildViewById(itemView,
                                                                                R.id.telepedaggipvMovimentiItemTripPrice);
                                                                        if (tripPrice != null) {
                                                                            missingId = R.id.telepedaggipvMovimentiItemTripTime;
                                                                            TextArea tripTime = (TextArea) ViewBindings.findChildViewById(itemView,
                                                                                    R.id.telepedaggipvMovimentiItemTripTime);
                                                                            if (tripTime != null) {
                                                                                missingId = R.id.telepedaggipvMovimentiItemTripTipology;
                                                                                TextArea tripTipology = (TextArea) ViewBindings.findChildViewById(itemView,
                                                                                        R.id.telepedaggipvMovimentiItemTripTipology);
                                                                                if (tripTipology != null) {
                                                                                    missingId = R.id.telepedaggipvMovimentiSelectCaselloButton;
                                                                                    Button selectCaselloButton = (Button) ViewBindings.findChildViewById(itemView,
                                                                                            R.id.telepedaggipvMovimentiSelectCaselloButton);
                                                                                    if (selectCaselloButton != null) {
                                                                                        // All nineteen children were found, so the binding
                                                                                        // wraps the root and them in this fixed argument
                                                                                        // order.
                                                                                        binding = new DetailCardBinding((LinearLayout) itemView, barraSconto,
                                                                                                tariffaField, tariffaLayout, checkBox, itemArrow, detailLayout,
                                                                                                itemImage, roadTrip, sconto, tariffa, tariffaSconto, tripDate,
                                                                                                tripDevice, tripEndTime, tripPlate, tripPrice, tripTime,
                                                                                                tripTipology, selectCaselloButton);
                                                                                        // Default model built with every field at its default; the instance is not stored
                                                                                        new TelepedaggiPVMovimentModel();
                                                                                        // Returns before the throw, which only a failed
                                                                                        // lookup reaches.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Resolves the recorded id to its full resource name for the error message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            // Fails fast when the inflated layout lacks any required view, instead of leaving a
            // holder with a partial binding.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
