/*
 * Shows a list of contracts in a RecyclerView, picking one of three row layouts from each
 * contract's status and reporting row taps to a single callback as an action plus a string.
 * setContracts stores the list and forces a full rebind, getItemViewType maps a status to a view
 * type, onCreateViewHolder inflates the matching holder and onBindViewHolder hands the contract to
 * that holder's bind. Every holder gets the callback the adapter was built with. Active rows show
 * a euro balance, pending rows a last-modified date, and incomplete rows a message plus buttons
 * for whichever of IBAN or device is not yet valid.
 */
package it.nornevel.move.core.home.ui;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.teletoll.model.TorledorContract;
import it.nornevel.move.core.teletoll.model.TorledorDeviceStatus;
import it.nornevel.move.core.teletoll.model.TorledorIbanStatus;
import it.nornevel.move.core.teletoll.model.TorledorStatus;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.click.ResumeClickListener;
import app.click.ValidateClickListener;

import app.resource.DateUtils;

import app.core2.TextStyler;

import app.payments.history.ViewInflater;


public final class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ContractViewHolder> {

    /**
     * Actions delivered to onAction together with a string; in the shown code only the active row
     * sends ENTER directly, while the other rows hand the holder and item to the click listener
     * classes.
     */
    public enum ContractAction {
        ENTER,
        DELETE_RESTART,
        RESUME,
        VALIDATE_IBAN,
        VALIDATE_DEVICE
    }

    /**
     * Base for the three row holders, so the adapter can bind any row through one abstract call
     * without knowing its layout.
     */
    public static abstract class ContractViewHolder extends RecyclerView.ViewHolder {
        public ContractViewHolder(View view) {
            super(view);
        }

        public abstract void bind(TorledorContract item);
    }

    /**
     * Shared with every holder created in onCreateViewHolder, so all rows report through the same
     * callback.
     */
    public final Function2<ContractAction, String, Unit> onAction;
    /**
     * Stays null until setContracts is first called; getItemCount and the bind paths treat null as
     * an empty list.
     */
    public List<TorledorContract> contracts;

    /**
     * The unchecked cast lets a callback declared with wider parameter types be stored and passed
     * on as the narrower type the holders expect.
     */
    public ContractAdapter(Function2<? super ContractAction, ? super String, Unit> onAction) {
        this.onAction = (Function2<ContractAction, String, Unit>) onAction;
    }

    @Override
    public int getItemCount() {
        List<TorledorContract> list = this.contracts;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    // View types: 0 = active, 1 = pending, 2 = incomplete
    @Override
    public int getItemViewType(int i) {
        List<TorledorContract> list = this.contracts;
        // Reading a position while the list is null gives no contract, which falls through to -1
        // below.
        TorledorContract contract = list != null ? list.get(i) : null;
        TorledorStatus status = contract != null ? contract.getStatus() : null;
        if (status == null) {
            return -1;
        }
        switch (status) {
            case PENDING:
                return 1;
            case INCOMPLETE:
                return 2;
            case ACTIVE:
                return 0;
            // Any other status gives -1, which onCreateViewHolder does not match as 0 or 2 and so
            // inflates as a pending row.
            default:
                return -1;
        }
    }

    /**
     * The lint warning is suppressed because the whole list is replaced at once, so every row is
     * rebound rather than diffed.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void setContracts(List<TorledorContract> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The caller's list is kept as given, so later changes to it show up only after the next
        // notify call.
        this.contracts = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ContractViewHolder contractViewHolder, int i) {
        Intrinsics.checkNotNullParameter(contractViewHolder, "holder");
        List<TorledorContract> list = this.contracts;
        TorledorContract menuItem = list != null ? list.get(i) : null;
        // A null list leaves the holder unbound, keeping whatever it showed before.
        if (menuItem != null) {
            contractViewHolder.bind(menuItem);
        }

    }

    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            return new ActiveViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_torledor_contract_active, viewGroup, false, "from(parent.context).inflate(R.layout.item_torledor_contract_active, parent, false)"), this.onAction);
        }
        // Every type other than 0 and 2 lands here, including the -1 returned for a missing or
        // unknown status, so those contracts render as pending rows.
        if (i != 2) {
            return new PendingViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_torledor_contract_pending, viewGroup, false, "from(parent.context).inflate(R.layout.item_torledor_contract_pending, parent, false)"), this.onAction);
        }
        return new IncompleteViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_torledor_contract_incomplete, viewGroup, false, "from(parent.context).inflate(R.layout.item_torledor_contract_incomplete, parent, false)"), this.onAction);
    }

    public static final class ActiveViewHolder extends ContractViewHolder {
        /**
         * Matches the 0 that getItemViewType returns for an ACTIVE contract.
         */
        public static final int VIEW_TYPE = 0;
        public final Function2<ContractAction, String, Unit> onAction;
        public final TextView balanceText;
        public final View enterView;

        public ActiveViewHolder(View view,
                Function2<? super ContractAction, ? super String, Unit> onClick) {
            super(view);
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.onAction = (Function2<ContractAction, String, Unit>) onClick;
            View findViewById = view.findViewById(R.id.itemTorledorActiveBalance_textView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.itemTorledorActiveBalance_textView)");
            this.balanceText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.itemTorledorActiveEnter_textView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.itemTorledorActiveEnter_textView)");
            this.enterView = findViewById2;
        }

        @Override
        public void bind(TorledorContract item) {
            TextView textView = this.balanceText;
            // The balance goes through its string form so BigDecimal keeps the exact decimal
            // digits instead of binary floating-point error.
            String valueOf = String.valueOf(item.getBalance());
            Currency currency = Currency.getInstance("EUR");
            Object formatted;
            try {
                // Text that BigDecimal cannot parse makes this throw; the catch turns it into a
                // failure value, and the row then shows N/A.
                BigDecimal amount = new BigDecimal(valueOf);
                // Uses the device's default locale for symbol placement and separators, with the
                // currency forced to euro.
                NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
                currencyFormat.setCurrency(currency);
                // Lifting the cap means a balance with more decimals than the currency's usual two
                // is shown with all of them instead of being rounded.
                currencyFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
                formatted = currencyFormat.format(amount);
            } catch (Throwable e) {
                formatted = ResultKt.createFailure(e);
            }
            // formatted holds either the formatted String or a failure, so the cast runs only on
            // the success branch.
            String currencyToFormattedPrice = (String) (formatted instanceof Result.Failure ? null : formatted);
            if (currencyToFormattedPrice == null) {
                currencyToFormattedPrice = "N/A";
            }
            textView.setText(currencyToFormattedPrice);
            // ENTER with the contract's id, "" for none (the click hub's kind 1, kept here).
            this.enterView.setOnClickListener(view -> this.onAction.invoke(ContractAction.ENTER, item.getId() != null ? item.getId() : ""));
        }
    }

    public static final class PendingViewHolder extends ContractViewHolder {
        public final Function2<ContractAction, String, Unit> onAction;
        public final TextView dateText;
        public final View restartView;
        public final View resumeButton;

        public PendingViewHolder(View view,
                Function2<? super ContractAction, ? super String, Unit> onClick) {
            super(view);
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.onAction = (Function2<ContractAction, String, Unit>) onClick;
            View findViewById = view.findViewById(R.id.itemTorledorPendingDate_textView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.itemTorledorPendingDate_textView)");
            this.dateText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.itemTorledorPendingRestart_textView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.itemTorledorPendingRestart_textView)");
            this.restartView = findViewById2;
            View findViewById3 = view.findViewById(R.id.itemTorledorPendingResume_button);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.itemTorledorPendingResume_button)");
            this.resumeButton = findViewById3;
        }

        @Override
        public void bind(TorledorContract item) {
            TextView textView = this.dateText;
            Context context = textView.getContext();
            Object[] objArr = new Object[1];
            String lastModified = item.getLastModified();
            Lazy lazyFormatter = DateUtils.dateFormat;
            if (lastModified == null) {
                lastModified = null;
            } else {
                try {
                    // The stored timestamp is read as GMT, but the output formatter below uses the
                    // device's time zone, so a time late in the GMT day can show as the next
                    // calendar day east of GMT.
                    Calendar instance = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    instance.setTime(simpleDateFormat.parse(lastModified));
                    // Only the day, month and year survive; the time of day is dropped from the
                    // row.
                    String parsedDate = new SimpleDateFormat("dd/MM/yyyy").format(instance.getTime());
                    Intrinsics.checkNotNullExpressionValue(parsedDate, "SimpleDateFormat(\"dd/MM/yyyy\").format(calendar.time)");
                    lastModified = parsedDate;
                } catch (Exception e) {
                    // keep the unparsed value
                }
            }
            // This holds the formatted day, or the raw stored text when parsing failed, or null
            // when the contract has no last-modified value.
            objArr[0] = lastModified;
            String string =
                    context.getString(R.string.home_topbar_torledor_acquisto_in_sospeso_date,
                            objArr);
            Intrinsics.checkNotNullExpressionValue(string,
                    "pendingDate.context.getString(R.string.home_topbar_torledor_acquisto_in_sospeso_date, formatCalendarInIso8601FormatStringtoDateForOrder(item.lastModified))");
            // The resource string carries HTML markup, so it is parsed into spans before the bold
            // styling is applied on top.
            Spanned fromHtml = HtmlCompat.fromHtml(string, 0, null, null);
            Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(this, flags, imageGetter, tagHandler)");
            Context context2 = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            textView.setText(TextStyler.applyBoldTypeface$default(fromHtml, context2, 0, 2));
            // Restart and resume get the same listener class, told apart by the kind argument 0 or
            // 1, each holding this holder and the bound contract.
            this.restartView.setOnClickListener(new ResumeClickListener(this, item, 0));
            this.resumeButton.setOnClickListener(new ResumeClickListener(this, item, 1));
        }
    }

    public static final class IncompleteViewHolder extends ContractViewHolder {
        public final Function2<ContractAction, String, Unit> onAction;
        public final TextView messageText;
        /**
         * Captured once from the inflated layout, in pixels, so each bind can undo the smaller
         * size a previous contract may have set on this recycled view.
         */
        private final float defaultMessageTextSize;
        public final View validateIbanButton;
        public final View validateDeviceButton;

        public IncompleteViewHolder(View view,
                Function2<? super ContractAction, ? super String, Unit> onClick) {
            super(view);
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.onAction = (Function2<ContractAction, String, Unit>) onClick;
            View findViewById = view.findViewById(R.id.itemTorledorIncomplete_textView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.itemTorledorIncomplete_textView)");
            this.messageText = (TextView) findViewById;
            this.defaultMessageTextSize = this.messageText.getTextSize();
            View findViewById2 = view.findViewById(R.id.itemTorledorIncompleteValidateIban_button);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.itemTorledorIncompleteValidateIban_button)");
            this.validateIbanButton = findViewById2;
            View findViewById3 = view.findViewById(R.id.itemTorledorIncompleteValidateDevice_button);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.itemTorledorIncompleteValidateDevice_button)");
            this.validateDeviceButton = findViewById3;
        }

        @Override
        public void bind(TorledorContract item) {
            TextView textView = this.messageText;
            // Resetting first matters because holders are reused; without it, a row last bound as
            // IBAN-only would keep the 14-unit size for the next contract.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.defaultMessageTextSize);
            String string =
                    this.itemView.getContext().getString(R.string.home_topbar_torledor_manca_poco);
            Intrinsics.checkNotNullExpressionValue(string, "itemView.context.getString(R.string.home_topbar_torledor_manca_poco)");
            Spanned fromHtml = HtmlCompat.fromHtml(string, 0, null, null);
            Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(this, flags, imageGetter, tagHandler)");
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            textView.setText(TextStyler.applyBoldTypeface$default(fromHtml, context, 0, 2));
            // The IBAN prompt appears only when the IBAN is not VALID and the block flag is off; a
            // blocked IBAN hides the button even though it is still invalid.
            if (item.getIbanStatus() != TorledorIbanStatus.VALID && !item.getBloccoValidaIban()) {
                TextView textView2 = this.messageText;
                String string2 =
                        this.itemView.getContext().getString(R.string.home_topbar_torledor_manca_poco_iban_only);
                Intrinsics.checkNotNullExpressionValue(string2,
                        "itemView.context.getString(R.string.home_topbar_torledor_manca_poco_iban_only)");
                Spanned fromHtml2 = HtmlCompat.fromHtml(string2, 0, null, null);
                Intrinsics.checkNotNullExpressionValue(fromHtml2, "fromHtml(this, flags, imageGetter, tagHandler)");
                Context context2 = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                textView2.setText(TextStyler.applyBoldTypeface$default(fromHtml2, context2, 0, 2));
                // This overload takes scaled pixels, unlike the pixel unit used for the default
                // size.
                this.messageText.setTextSize(14.0f);
                // 0 is VISIBLE and 8 is GONE, so the hidden button takes no space in the row.
                this.validateIbanButton.setVisibility(0);
                // Kind 0 is the IBAN button; the device button below uses kind 1 of the same
                // listener class.
                this.validateIbanButton.setOnClickListener(new ValidateClickListener(this, item, 0));
            } else {
                this.validateIbanButton.setVisibility(8);
            }
            // With a valid device the method ends here, so the message set above stays: the
            // IBAN-only text if the IBAN branch ran, else the general text.
            if (item.getDeviceStatus() == TorledorDeviceStatus.VALID) {
                this.validateDeviceButton.setVisibility(8);
                return;
            }
            // Reaching here means the device still needs validation, so the general message and
            // default size replace any IBAN-only text; with both IBAN and device pending, the row
            // shows the general text with both buttons visible.
            TextView textView3 = this.messageText;
            String string3 =
                    this.itemView.getContext().getString(R.string.home_topbar_torledor_manca_poco);
            Intrinsics.checkNotNullExpressionValue(string3, "itemView.context.getString(R.string.home_topbar_torledor_manca_poco)");
            Spanned fromHtml3 = HtmlCompat.fromHtml(string3, 0, null, null);
            Intrinsics.checkNotNullExpressionValue(fromHtml3, "fromHtml(this, flags, imageGetter, tagHandler)");
            Context context3 = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "itemView.context");
            textView3.setText(TextStyler.applyBoldTypeface$default(fromHtml3, context3, 0, 2));
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.defaultMessageTextSize);
            this.validateDeviceButton.setVisibility(0);
            // The listener receives this holder and the bound contract, so a tap acts on the
            // contract currently shown by this recycled row.
            this.validateDeviceButton.setOnClickListener(new ValidateClickListener(this, item, 1));
        }
    }
}
