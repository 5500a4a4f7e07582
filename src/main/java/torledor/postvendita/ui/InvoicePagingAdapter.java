/*
 * Shows paged invoices and credit notes, plus one footer row while a page loads or has failed, and
 * gives each row a label from its date through LabelProvider. As in the document adapter,
 * hasExtraRow adds the footer only beside at least one loaded item and only in the LOADING or
 * ERROR state. setState and onCurrentListChanged keep the RecyclerView in step with that row when
 * the state or the list changes. onCreateViewHolder stores the parent's Context, which item rows
 * use to load their strings, so row text relies on a holder having been created first. Each
 * invoice row shows a title by type, a euro amount and a payment-state text; the footer is bound
 * with the current state.
 */
package torledor.postvendita.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.CardItemBinding;
import app.binding.TabBinding;
import app.click.ClickHandler;
import app.torledor.ui3.PriceTextFormatter;
import extensions.ViewExtensions;
import format.AmountFormatter;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVInvoceModel;
import it.nornevel.move.widget.CardButton;
import androidx.viewbinding.ViewBindings;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import java.util.Objects;

public final class InvoicePagingAdapter extends PagedListAdapter<TelepedaggiPVInvoceModel, RecyclerView.ViewHolder> implements LabelProvider  {

    /**
     * Read at each bind and handed to that row's click handler.
     */
    public InvoiceClickListener invoiceClickListener;
    public final Function0<Unit> retryCallback;
    /**
     * Null until the first holder is created, then overwritten by each creation.
     */
    public Context context;
    /**
     * Starts at INIT, which shows no footer.
     */
    public State state;

    public InvoicePagingAdapter(Function0<Unit> retryCallback) {
        super(DIFF_CALLBACK);
        this.retryCallback = retryCallback;
        this.state = State.INIT;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    /**
     * The footer row stands only beside rows: when a new list empties or fills the adapter while
     * it shows (LOADING or ERROR), the footer goes or comes with the rows and the list is told so.
     */
    @Override
    public void onCurrentListChanged(PagedList<TelepedaggiPVInvoceModel> previous, PagedList<TelepedaggiPVInvoceModel> current) {
        boolean before = previous != null && !previous.isEmpty();
        boolean after = current != null && !current.isEmpty();
        // Only a change between empty and non-empty matters; a list growing from 10 to 20 rows
        // keeps its footer and reports nothing here.
        if ((state == State.LOADING || state == State.ERROR) && before != after) {
            if (before) {
                notifyItemRemoved(0);
            } else {
                notifyItemInserted(super.getItemCount());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the paged count are the footer, the single extra row.
        return (position < super.getItemCount()) ? InvoicePagingAdapter.FlatItemViewType.TYPE_ITEM : InvoicePagingAdapter.FlatItemViewType.TYPE_FOOTER;
    }

    private boolean hasExtraRow() {
        return super.getItemCount() != 0 && (state == State.LOADING || state == State.ERROR);
    }

    @Override
    public String getLabel(int position) {
        // Returns null for a not-yet-loaded position, and the label is then "".
        TelepedaggiPVInvoceModel item = getItem(position);
        String date = "";
        if (item != null) {
            String invoiceDate = item.getDate();
            if (invoiceDate != null) {
                // first four characters of the date
                date = invoiceDate.substring(0, 4);
            }
        }
        // Empty when the item is missing or has no date.
        return date;
    }

    public final void setState(State s) {
        boolean hadExtra = hasExtraRow();
        state = s;
        boolean hasExtra = hasExtraRow();
        // The footer sits at the paged item count. It is inserted or removed there when its
        // presence changes, and rebound there when it stays, so a LOADING-to-ERROR change with
        // items present makes LoadingViewHolder.bind run with the new state. Nothing is notified
        // when there is no footer before or after.
        if (hadExtra != hasExtra) {
            if (hadExtra) {
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (hasExtra) {
            notifyItemChanged(super.getItemCount());
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows get the Context saved in onCreateViewHolder, the last parent that created a
        // holder.
        if(getItemViewType(position) == InvoicePagingAdapter.FlatItemViewType.TYPE_ITEM) {
            InvoicePagingAdapter.InvoiceViewHolder documentViewHolder = (InvoicePagingAdapter.InvoiceViewHolder) holder;
            TelepedaggiPVInvoceModel document = getItem(position);
            InvoiceClickListener cnt = this.invoiceClickListener;
            Context mContext = context;
            documentViewHolder.bind(document, cnt, mContext);
        }
        else if (getItemViewType(position) == InvoicePagingAdapter.FlatItemViewType.TYPE_FOOTER) {
            InvoicePagingAdapter.LoadingViewHolder loadingViewHolder = (InvoicePagingAdapter.LoadingViewHolder) holder;
            // The footer is the only row whose look depends on state, so it is bound from the
            // field every time.
            loadingViewHolder.bind(state);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved so that bind can load strings from it.
        context = parent.getContext();

        if(viewType == InvoicePagingAdapter.FlatItemViewType.TYPE_ITEM)
            return new InvoiceViewHolder(parent);
        else if(viewType == InvoicePagingAdapter.FlatItemViewType.TYPE_FOOTER)
            return new LoadingViewHolder(parent);
        else
            throw new IllegalArgumentException("unknown view type reporting adapter");
    }

    private static final class FlatItemViewType {

        static final int TYPE_ITEM = 1;

        static final int TYPE_FOOTER = 2;

        private FlatItemViewType() {
        }
    }

    public interface InvoiceClickListener {
        void onInvoiceClick(TelepedaggiPVInvoceModel invoice);
    }

    /**
     * Shared by every instance: items match by whole-object equality, and contents are compared
     * through the invoice number.
     */
    public static final DiffUtil.ItemCallback<TelepedaggiPVInvoceModel> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<TelepedaggiPVInvoceModel>() {
                @Override
                public boolean areItemsTheSame(
                        TelepedaggiPVInvoceModel oldReportingModel, TelepedaggiPVInvoceModel newReportingModel) {
                    return Objects.equals(oldReportingModel, newReportingModel);
                }
                @Override
                public boolean areContentsTheSame(
                        TelepedaggiPVInvoceModel oldReportingModel, TelepedaggiPVInvoceModel newReportingModel) {
                    return Objects.equals(oldReportingModel.getNumberInvoice(), newReportingModel.getNumberInvoice()!= null ? newReportingModel.getNumberInvoice()  : "");
                }
            };

    public static final class InvoiceViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultValue = 0;

        /**
         * Built by hand in the constructor from views found by id.
         */
        public final CardItemBinding binding;

        public InvoiceViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate2(parent, R.layout.item_torledor_post_vendita_invoice, parent, false));
            View itemView = this.itemView;
            // id of the view being looked up, reported if it is missing
            int missingId = R.id.fattura_imageView_promisco;
            // Each lookup first moves missingId to the id it searches for, so a failure names the
            // first absent of the four views.
            ImageView promiscoImageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.fattura_imageView_promisco);
            if (promiscoImageView != null) {
                missingId = R.id.telepedaggipvInvoiceDescription;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvInvoiceDescription);
                if (descriptionView != null) {
                    missingId = R.id.telepedaggipvInvoiceState;
                    TextView stateView = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvInvoiceState);
                    if (stateView != null) {
                        missingId = R.id.telepedaggipvInvoiceTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipvInvoiceTitle);
                        if (titleView != null) {
                            // The root view is cast to CardButton, so the layout's root must be
                            // one.
                            binding = new CardItemBinding((CardButton) itemView, promiscoImageView, descriptionView, stateView, titleView);
                            new TelepedaggiPVInvoceModel(null, null, null, null, null, null, null);
                            // Returning here skips the throw, which is reached only when a lookup
                            // returned null.
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        void bind(TelepedaggiPVInvoceModel invoice,final InvoiceClickListener cnt, Context context) {
            if (invoice != null) {
                // Replaced on every bind with a handler holding the current listener and invoice.
                itemView.setOnClickListener(new ClickHandler(cnt, invoice));
                String tipology = invoice.getTipology();
                // equals is called on the literal, so a null type matches neither case. Only "NOTA
                // DI CREDITO" gets the credit-note title; "FATTURA", any other type and null all
                // get the invoice title.
                if ("FATTURA".equals(tipology)) {
                    // Without a Context the prefix passed is null; a missing number becomes "".
                    PriceTextFormatter.setFormattedText(( context != null ? context.getString(R.string.telepedaggipv_Invoice_n_placeholder) : null) , " ", invoice.getNumberInvoice() != null ? invoice.getNumberInvoice()  : "", (TextView) this.binding.contrattoCardIcon);
                } else if ("NOTA DI CREDITO".equals(tipology)) {
                    PriceTextFormatter.setFormattedText( (context != null ? context.getString(R.string.telepedaggipv_Nota_credito_n_placeholder) : null), " ", invoice.getNumberInvoice() != null ? invoice.getNumberInvoice()  : "", (TextView) this.binding.contrattoCardIcon);
                } else {
                    PriceTextFormatter.setFormattedText(( context != null ? context.getString(R.string.telepedaggipv_Invoice_n_placeholder) : null) , " ", invoice.getNumberInvoice() != null ? invoice.getNumberInvoice()  : "", (TextView) this.binding.contrattoCardIcon);
                }

                // The amount is shown after the euro sign and a space; a null import is formatted
                // as "".
                this.binding.contrattoCardText.setText("€ " + AmountFormatter.format(invoice.getImport() != null ? invoice.getImport() : ""));
                // States outside the three handled cases leave the tertiary text unchanged, so a
                // blank text is set first, or a recycled row would keep an earlier state's text.
                ((TextView) this.binding.contrattoTimeTextView).setText(null);
                // A null state, like any state not listed below, keeps the blank text set just
                // above.
                if(invoice.getState() != null){
                    switch (invoice.getState()){
                        case DA_ADDEBITARE:
                            ((TextView) this.binding.contrattoTimeTextView).setText(context != null ? context.getString(R.string.telepdaggipv_da_addebitare)  : null);
                        break;
                        case ERRORE_PAGAMENTO:
                            ((TextView) this.binding.contrattoTimeTextView).setText(context != null ? context.getString(R.string.telepdaggipv_pagamento_non_effettuato)  : null);
                        break;
                        case PAGATA:
                            ((TextView) this.binding.contrattoTimeTextView).setText(context != null ? context.getString(R.string.telepdaggipv_pagata)  : null);
                        break;
                    }
                }
            }
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound to the inflated footer view, since field initializers run after super(...)
         * returns.
         */
        public final TabBinding binding = TabBinding.bind(itemView) ;

        public LoadingViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate2(parent, R.layout.view_item_torledor_loading, parent, false));
        }
        void bind(State s) {
            // The footer's section is shown or hidden according to the check built from the state.
            LinearLayout errorParent = (LinearLayout) binding.section;
            ViewExtensions.visibleIf(errorParent, new LoadingOrErrorCheck(s));
        }
    }

}
