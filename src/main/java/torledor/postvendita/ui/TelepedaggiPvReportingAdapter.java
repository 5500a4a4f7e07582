/*
 * Displays paged reporting tickets, followed by an optional footer row for loading or error. The
 * PagedListAdapter supplies the items and applies the diff rules, while the state field, changed
 * through setState, decides whether one footer row follows the items. getItemViewType marks item
 * positions as type 0 and the footer as type 1, and onCreateViewHolder inflates a matching layout.
 * Binding fills ticket number, localized status, subject and date on each item row and installs a
 * ReportClickListener that forwards ticket number and state to the constructor's callback.
 */
package torledor.postvendita.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TicketItemBinding;
import app.ui.util.FormatUtils;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;
import it.nornevel.move.widget.CardButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PagedListAdapter;

public final class TelepedaggiPvReportingAdapter extends PagedListAdapter<TelepedaggiPVReportingModel, RecyclerView.ViewHolder> {
    public final Function2<String, String, Unit> callback;
    /**
     * Used by the paging diff: two items count as the same when equals holds, and their contents
     * as the same when their ids are equal.
     */
    public static final DiffUtil.ItemCallback<TelepedaggiPVReportingModel> diffCallback = new DiffUtil.ItemCallback<TelepedaggiPVReportingModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull TelepedaggiPVReportingModel oldItem, @NonNull TelepedaggiPVReportingModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TelepedaggiPVReportingModel oldItem, @NonNull TelepedaggiPVReportingModel newItem) {
            return Intrinsics.areEqual((Object)oldItem.getId(), newItem.getId());
        }
    };
    public State state;

    public TelepedaggiPvReportingAdapter(Function2<? super String, ? super String, Unit> callback) {
        super(diffCallback);
        this.callback = (Function2<String, String, Unit>) callback;
        // Starts in LOADING, so a footer row shows as soon as the paged list has items, until
        // setState changes it.
        this.state = State.LOADING;
    }

    // One extra footer row while loading or after an error, only when there are items.
    @Override
    public int getItemCount() {
        // Example: 20 items with LOADING or ERROR give 21; 20 items in any other state give 20; an
        // empty list gives 0 whatever the state.
        int count = super.getItemCount();
        boolean hasExtraRow = (super.getItemCount() != 0) && (this.state == State.LOADING || this.state == State.ERROR);
        int count2 = hasExtraRow ? 1 : 0;
        return count + count2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 20 items, positions 0 to 19 are type 0 and position 20, the footer, is type 1.
        return position < super.getItemCount() ? 0 : 1;
    }

    public final void setState(@NonNull State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The footer size must be measured before the state is assigned, because getItemCount
        // reads state; the before and after difference picks the notification.
        int footerBefore = this.getItemCount() - super.getItemCount();
        this.state = state;
        int footerAfter = this.getItemCount() - super.getItemCount();
        // The footer always sits at index super.getItemCount(). With 20 items: leaving LOADING for
        // a state without a footer removes row 20, the reverse inserts it, and LOADING to ERROR
        // keeps the footer and reports row 20 as changed.
        if (footerBefore > footerAfter) {
            this.notifyItemRemoved(super.getItemCount());
        } else if (footerBefore < footerAfter) {
            this.notifyItemInserted(super.getItemCount());
        } else {
            this.notifyItemChanged(super.getItemCount());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int viewType = this.getItemViewType(position);
        // Only item rows are filled; footer rows keep their inflated layout.
        if (viewType == 0) {
            ReportItemViewHolder reportItemViewHolder = (ReportItemViewHolder)holder;
            TelepedaggiPVReportingModel item = this.getItem(position);
            Function2 callback = this.callback;
            Intrinsics.checkNotNullParameter(callback, "callback");
            // The views are resolved from the item view on each bind rather than stored in the
            // holder.
            TicketItemBinding binding = TicketItemBinding.bindTicket(reportItemViewHolder.itemView);
            // getItem may return null for a paged placeholder; then no text or listener is set and
            // the row keeps whatever it showed before.
            if (item != null) {
                ((TextView) binding.secondaryView).setText(reportItemViewHolder.itemView.getContext().getString(R.string.torledor_post_vendita_assistenza_numero_ticket, new Object[]{item.getNumTicket() == null ? "" : item.getNumTicket()}));
                TextView statusView = (TextView) binding.statusView;
                Context statusContext = reportItemViewHolder.itemView.getContext();
                Object[] statusArgs = new Object[1];
                String status = item.getState();
                if (status == null) {
                    status = "";
                }
                // Maps the raw state to its display label.
                String statusLabel;
                // The raw state is compared, in order, with seven localized status strings, and
                // the first match picks the label. Most matches map to a separate placeholder
                // string, while the tlpd_presainConsegna_status and tlpd_scaduto_status matches
                // show the status string itself; a state matching none gives an empty label.
                if (StatusMatcher.matchesStatus(reportItemViewHolder.itemView, R.string.tlpd_inLavorazione_status, status)) {
                    statusLabel = reportItemViewHolder.itemView.getContext().getString(R.string.tlpd_inLavorazione_placeholder);
                } else if (StatusMatcher.matchesStatus(reportItemViewHolder.itemView, R.string.tlpd_presainConsegna_status, status)) {
                    statusLabel = reportItemViewHolder.itemView.getContext().getString(R.string.tlpd_presainConsegna_status);
                } else if (StatusMatcher.matchesStatus(reportItemViewHolder.itemView, R.string.tlpd_chiusoEsitoNeg_status, status)) {
                    statusLabel = reportItemViewHolder.itemView.getContext().getString(R.string.tlpd_chiusoEsitoNeg_placeholder);
                } else if (StatusMatcher.matchesStatus(reportItemViewHolder.itemView, R.string.tlpd_chiusoEsitoPos_status, status)) {
                    statusLabel = reportItemViewHolder.itemView.getContext().getString(R.string.tlpd_chiusoEsitoPos_placeholder);
                } else {
                    Context matchContext = reportItemViewHolder.itemView.getContext();
                    // From here each lookup checks for a null context and falls back to an empty
                    // label when the string comes back null.
                    if (Intrinsics.areEqual(status, matchContext != null ? matchContext.getString(R.string.tlpd_dispRitrovato_status) : null)) {
                        Context labelContext = reportItemViewHolder.itemView.getContext();
                        statusLabel = labelContext != null ? labelContext.getString(R.string.tlpd_dispRitrovato_placeholder) : null;
                        if (statusLabel == null) {
                            statusLabel = "";
                        }
                    } else {
                        matchContext = reportItemViewHolder.itemView.getContext();
                        if (Intrinsics.areEqual(status, matchContext != null ? matchContext.getString(R.string.tlpd_documentazioneMancante_status) : null)) {
                            Context labelContext = reportItemViewHolder.itemView.getContext();
                            statusLabel = labelContext != null ? labelContext.getString(R.string.tlpd_documentazioneMancante_placeholder) : null;
                            if (statusLabel == null) {
                                statusLabel = "";
                            }
                        } else {
                            matchContext = reportItemViewHolder.itemView.getContext();
                            if (Intrinsics.areEqual(status, matchContext != null ? matchContext.getString(R.string.tlpd_scaduto_status) : null)) {
                                Context labelContext = reportItemViewHolder.itemView.getContext();
                                statusLabel = labelContext != null ? labelContext.getString(R.string.tlpd_scaduto_status) : null;
                                if (statusLabel == null) {
                                    statusLabel = "";
                                }
                            } else {
                                statusLabel = "";
                            }
                        }
                    }
                }

                // Example: a state equal to the tlpd_chiusoEsitoPos_status text yields the
                // tlpd_chiusoEsitoPos_placeholder text, which is then formatted into the
                // torledor_post_vendita_assistenza_stato template.
                statusArgs[0] = statusLabel;
                statusView.setText(statusContext.getString(R.string.torledor_post_vendita_assistenza_stato, statusArgs));
                ((TextView) binding.tertiaryView).setText(reportItemViewHolder.itemView.getContext().getString(R.string.torledor_post_vendita_assistenza_oggetto, new Object[]{item.getMotivation() == null ? "" : item.getMotivation()}));
                // A null reporting date becomes an empty string before
                // FormatUtils.isoToItalianDate converts it. The click listener set next uses kind
                // 0, so a click passes empty strings in place of a null ticket number or state.
                binding.textView.setText(reportItemViewHolder.itemView.getContext().getString(R.string.torledor_post_vendita_assistenza_data, new Object[]{FormatUtils.isoToItalianDate(item.getReportingDate() != null ? item.getReportingDate() : "")}));
                ((CardButton) binding.cardView).setOnClickListener(new ReportClickListener(callback, item, 0));
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        // Type 0 inflates the ticket row and type 1 the loading footer, both unattached;
        // getItemViewType returns only these two values, so any other value throws.
        switch(viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_segnalazione_torledor_assistenza, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return (RecyclerView.ViewHolder)(new ReportItemViewHolder(view));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_torledor_loading, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return (RecyclerView.ViewHolder)(new LoadingViewHolder(view));
            }
            default:
                throw new IllegalArgumentException("unknown view type reporting adapter");
        }
    }

    /**
     * Plain wrapper; the ticket views are found at bind time through TicketItemBinding.bindTicket.
     */
    public static final class ReportItemViewHolder extends RecyclerView.ViewHolder {
        public ReportItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the footer row, which onBindViewHolder leaves untouched.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
