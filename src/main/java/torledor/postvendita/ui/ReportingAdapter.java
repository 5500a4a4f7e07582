/*
 * Shows assistance report tickets in a RecyclerView, one card per report, and hands clicks on a
 * card to a two-string callback. Binding formats four lines from the report: the ticket number, a
 * state label, the subject, and the report date converted by isoToItalianDate. Each line goes
 * through a string resource with one placeholder. Null fields become empty strings before
 * formatting, so a missing value prints as an empty argument rather than the word null. The state
 * is matched against four status strings and mapped to its display text, and any other state shows
 * an empty label.
 */
package torledor.postvendita.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;
import it.nornevel.move.widget.CardButton;

import java.util.List;

import app.binding.TicketItemBinding;
import app.ui.util.FormatUtils;

public final class ReportingAdapter extends RecyclerView.Adapter {
    public final List<TelepedaggiPVReportingModel> contracts;
    /**
     * Callback that receives two strings from the clicked report through a ReportClickListener.
     */
    public final Function2<String, String, Unit> onItemClick;

    public ReportingAdapter(List<TelepedaggiPVReportingModel> list, Function2<? super String, ? super String, Unit> onItemClick) {
        // A null list is rejected here; the callback is not checked until binding.
        Intrinsics.checkNotNullParameter(list, "contractsList");
        this.contracts = list;
        this.onItemClick = (Function2<String, String, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.contracts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        ReportingViewHolder reportingViewHolder = (ReportingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(reportingViewHolder, "holder");
        TelepedaggiPVReportingModel telepedaggiPVReportingModel = this.contracts.get(i);
        Function2<String, String, Unit> clickHandler = this.onItemClick;
        Intrinsics.checkNotNullParameter(telepedaggiPVReportingModel, "item");
        Intrinsics.checkNotNullParameter(clickHandler, "onItemClick");
        TextView textView = (TextView) reportingViewHolder.binding.secondaryView;
        Context context2 = reportingViewHolder.itemView.getContext();
        Object[] objArr = new Object[1];
        String numTicket = telepedaggiPVReportingModel.getNumTicket();
        // A missing ticket number is formatted as empty; without this step, getString would print
        // null.
        if (numTicket == null) {
            numTicket = "";
        }
        objArr[0] = numTicket;
        textView.setText(context2.getString(R.string.torledor_post_vendita_assistenza_numero_ticket, objArr));
        TextView textView2 = (TextView) reportingViewHolder.binding.statusView;
        Context context3 = reportingViewHolder.itemView.getContext();
        Object[] objArr2 = new Object[1];
        String state = telepedaggiPVReportingModel.getState();
        // A null state becomes empty, which matches none of the status strings and so shows an
        // empty label.
        if (state == null) {
            state = "";
        }
        Context context4 = reportingViewHolder.itemView.getContext();
        String str2 = null;
        // The state is compared with the localized status resources, so it must equal their text
        // exactly. For example, a state equal to the tlpd_inLavorazione_status string shows
        // tlpd_inLavorazione_placeholder.
        if (Intrinsics.areEqual(state, context4 == null ? null : context4.getString(R.string.tlpd_inLavorazione_status))) {
            str = reportingViewHolder.itemView.getContext().getString(R.string.tlpd_inLavorazione_placeholder);
        } else {
            Context context5 = reportingViewHolder.itemView.getContext();
            if (Intrinsics.areEqual(state, context5 == null ? null : context5.getString(R.string.tlpd_presainConsegna_status))) {
                str = reportingViewHolder.itemView.getContext().getString(R.string.tlpd_presainConsegna_status);
            } else {
                Context context6 = reportingViewHolder.itemView.getContext();
                if (Intrinsics.areEqual(state, context6 == null ? null : context6.getString(R.string.tlpd_chiusoEsitoNeg_status))) {
                    str = reportingViewHolder.itemView.getContext().getString(R.string.tlpd_chiusoEsitoNeg_placeholder);
                } else {
                    Context context7 = reportingViewHolder.itemView.getContext();
                    if (context7 != null) {
                        str2 = context7.getString(R.string.tlpd_chiusoEsitoPos_status);
                    }
                    // A state that matches none of the four status strings shows an empty status
                    // value.
                    str = Intrinsics.areEqual(state, str2) ? reportingViewHolder.itemView.getContext().getString(R.string.tlpd_chiusoEsitoPos_placeholder) : "";
                }
            }
        }
        objArr2[0] = str;
        textView2.setText(context3.getString(R.string.torledor_post_vendita_assistenza_stato, objArr2));
        TextView textView3 = (TextView) reportingViewHolder.binding.tertiaryView;
        Context context8 = reportingViewHolder.itemView.getContext();
        Object[] objArr3 = new Object[1];
        String motivation = telepedaggiPVReportingModel.getMotivation();
        if (motivation == null) {
            motivation = "";
        }
        objArr3[0] = motivation;
        textView3.setText(context8.getString(R.string.torledor_post_vendita_assistenza_oggetto, objArr3));
        TextView textView4 = reportingViewHolder.binding.textView;
        Context context9 = reportingViewHolder.itemView.getContext();
        Object[] objArr4 = new Object[1];
        String reportingDate = telepedaggiPVReportingModel.getReportingDate();
        // A null date is passed to isoToItalianDate as an empty string before formatting.
        objArr4[0] = FormatUtils.isoToItalianDate(reportingDate == null ? "" : reportingDate);
        textView4.setText(context9.getString(R.string.torledor_post_vendita_assistenza_data, objArr4));
        ((CardButton) reportingViewHolder.binding.cardView).setOnClickListener(new ReportClickListener(clickHandler, telepedaggiPVReportingModel, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each inflated row is bound once here; attachToRoot is false so that RecyclerView adds
        // the row itself.
        return new ReportingViewHolder(TicketItemBinding.bindTicket(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_segnalazione_torledor_assistenza, viewGroup, false)));
    }

    public static final class ReportingViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;
        public final TicketItemBinding binding;

        static {
            viewType = 0;
        }

        public ReportingViewHolder(TicketItemBinding binding2) {
            // The binding's root view becomes the holder's itemView.
            super(binding2.getConstraintRoot());
            this.binding = binding2;
        }
    }
}
