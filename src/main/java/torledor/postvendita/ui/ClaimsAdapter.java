/*
 * Binds a list of reporting models into RecyclerView rows that show the ticket number, motivation,
 * device code, reporting date and a localized state label. ClaimViewHolder inflates the row layout
 * and resolves its text views into a TicketItemBinding when it is created. onBindViewHolder then
 * reads the model at each position, fills those views and wires the card click to the listener.
 * The list is kept by reference, so the item count and row contents follow whatever it holds at
 * bind time.
 */
package torledor.postvendita.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.TicketItemBinding;
import app.ui.util.FormatUtils;
import app.assistance.ui.ViewInflater;
import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;
import it.nornevel.move.widget.CardButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClaimsAdapter extends RecyclerView.Adapter<ClaimsAdapter.ClaimViewHolder> {
    /**
     * Stored as given, not copied, so edits to this list show up in getItemCount and in later
     * binds; the RecyclerView only redraws after the adapter is notified.
     */
    public final List<TelepedaggiPVReportingModel> items;
    public final OnClaimClickListener listener;

    public ClaimsAdapter(@NotNull List<TelepedaggiPVReportingModel> list, @NotNull OnClaimClickListener onClaimClickListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        // The listener is not checked here. A null one is accepted at construction and is rejected
        // by the check in onBindViewHolder the first time a row is bound.
        this.listener = onClaimClickListener;
    }

    @NotNull
    @Override
    public ClaimViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is ignored, so every row uses the same layout and holder class.
        return new ClaimViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NotNull ClaimViewHolder claimViewHolder, int position) {
        String str;
        Intrinsics.checkNotNullParameter(claimViewHolder, "holder");
        TelepedaggiPVReportingModel telepedaggiPVReportingModel = items.get(position);
        OnClaimClickListener onClaimClickListener = listener;
        Intrinsics.checkNotNullParameter(telepedaggiPVReportingModel, "item");
        Intrinsics.checkNotNullParameter(onClaimClickListener, "listener");
        View itemView = claimViewHolder.itemView;
        TicketItemBinding ticketItemBinding = claimViewHolder.binding;
        TextView textView = (TextView) ticketItemBinding.tertiaryView;
        Context context = itemView.getContext();
        int i = R.string.torledor_post_vendita_garanzie_sinistri_item_sinistro;
        Object[] objArr = new Object[1];
        String numTicket = telepedaggiPVReportingModel.getNumTicket();
        // One empty string is the fallback for every null text field below. Since it is never
        // reassigned before the state check, it is also the default state; a null ticket number,
        // for example, is formatted as an empty argument rather than as the text "null".
        String str2 = "";
        if (numTicket == null) {
            numTicket = str2;
        }
        objArr[0] = numTicket;
        textView.setText(context.getString(i, objArr));
        TextView textView2 = (TextView) ticketItemBinding.statusView;
        Context context2 = itemView.getContext();
        int i2 = R.string.torledor_post_vendita_garanzie_sinistri_item_poliza;
        Object[] objArr2 = new Object[1];
        String motivation = telepedaggiPVReportingModel.getMotivation();
        if (motivation == null) {
            motivation = str2;
        }
        objArr2[0] = motivation;
        textView2.setText(context2.getString(i2, objArr2));
        TextView dispositivo = (TextView) ticketItemBinding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(dispositivo, "binding.dispositivo");
        // Visibility is left to a DeviceCodePresentFunction built from this item; the text on the
        // next line is set whatever that function decides.
        ViewExtensions.visibleIf(dispositivo, new DeviceCodePresentFunction(telepedaggiPVReportingModel));
        ((TextView) ticketItemBinding.secondaryView).setText(itemView.getContext().getString(R.string.torledor_post_vendita_garanzie_sinistri_item_dispositivo, telepedaggiPVReportingModel.getDeviceCode()));
        TextView textView3 = ticketItemBinding.textView;
        Context context3 = itemView.getContext();
        int i3 = R.string.torledor_post_vendita_garanzie_sinistri_item_data;
        Object[] objArr3 = new Object[1];
        String reportingDate = telepedaggiPVReportingModel.getReportingDate();
        if (reportingDate == null) {
            reportingDate = str2;
        }
        // A null reporting date reaches isoToItalianDate as an empty string rather than null.
        objArr3[0] = FormatUtils.isoToItalianDate(reportingDate);
        textView3.setText(context3.getString(i3, objArr3));
        TextView textView4 = (TextView) ticketItemBinding.cardView;
        String state = telepedaggiPVReportingModel.getState();
        if (state != null) {
            str2 = state;
        }
        // The checks run in order, and the first matching state resource picks the placeholder, so
        // an earlier entry wins if two would match. A state that matches none of the six leaves
        // the label blank.
        if (StatusMatcher.matchesStatus(itemView, R.string.torledor_post_vendita_garanzie_sinistri_item_stato_in_lavorazione, str2)) {
            str = itemView.getContext().getString(R.string.torledor_post_vendita_garanzie_sinistri_item_stato_in_lavorazione_placeholder);
        } else if (StatusMatcher.matchesStatus(itemView, R.string.torledor_post_vendita_garanzie_sinistri_item_stato_aperto, str2)) {
            str = itemView.getContext().getString(R.string.torledor_post_vendita_garanzie_sinistri_item_stato_aperto_placeholder);
        } else if (StatusMatcher.matchesStatus(itemView, R.string.torledor_post_vendita_garanzie_sinistri_item_stato_chiuso_negativo, str2)) {
            str = itemView.getContext().getString(R.string.torledor_post_vendita_garanzie_sinistri_item_stato_chiuso_negativo_placeholder);
        } else if (StatusMatcher.matchesStatus(itemView, R.string.torledor_post_vendita_garanzie_sinistri_item_stato_chiuso_positivo, str2)) {
            str = itemView.getContext().getString(R.string.torledor_post_vendita_garanzie_sinistri_item_stato_chiuso_positivo_placeholder);
        } else if (StatusMatcher.matchesStatus(itemView, R.string.torledor_post_vendita_garanzie_sinistri_item_stato_dispositivo_ritrovato, str2)) {
            str = itemView.getContext().getString(R.string.torledor_post_vendita_garanzie_sinistri_item_stato_dispositivo_ritrovato_placeholder);
        } else {
            str = StatusMatcher.matchesStatus(itemView, R.string.torledor_post_vendita_garanzie_sinistri_item_stato_documentazione_mancante, str2) ? itemView.getContext().getString(R.string.torledor_post_vendita_garanzie_sinistri_item_stato_documentazione_mancante_placeholder) : "";
        }
        // The click handler set next captures this item and listener, so a recycled row reports
        // the model it was last bound to.
        textView4.setText(str);
        ((CardButton) ticketItemBinding.primaryView).setOnClickListener(new TorledorClickHandler(onClaimClickListener, telepedaggiPVReportingModel));
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list.
        return items.size();
    }

    /**
     * Declares no methods; it is only handed to TorledorClickHandler as the click target.
     */
    public interface OnClaimClickListener {
    }

    public static final class ClaimViewHolder extends RecyclerView.ViewHolder {
        public final TicketItemBinding binding;

        public ClaimViewHolder(@NotNull ViewGroup viewGroup) {
            // attachToRoot is false because RecyclerView attaches rows itself. The layout root
            // must be a CardButton, since it is cast to one when the binding is built.
            super(ViewInflater.inflate(viewGroup, R.layout.item_torledor_post_vendita_sinistro, viewGroup, false));
            View itemView = this.itemView;
            // Looks up every child view, remembering the id of the one that is missing
            int id = R.id.data;
            TextView data = (TextView) ViewBindings.findChildViewById(itemView, R.id.data);
            if (data != null) {
                id = R.id.dispositivo;
                TextView dispositivo = (TextView) ViewBindings.findChildViewById(itemView, R.id.dispositivo);
                if (dispositivo != null) {
                    id = R.id.numero;
                    TextView numero = (TextView) ViewBindings.findChildViewById(itemView, R.id.numero);
                    if (numero != null) {
                        id = R.id.stato;
                        TextView stato = (TextView) ViewBindings.findChildViewById(itemView, R.id.stato);
                        if (stato != null) {
                            id = R.id.tipologia;
                            TextView tipologia = (TextView) ViewBindings.findChildViewById(itemView, R.id.tipologia);
                            if (tipologia != null) {
                                // Reached only when all five lookups succeed. This is the sole
                                // assignment of the final binding field; every other path throws.
                                this.binding = new TicketItemBinding((CardButton) itemView, data, dispositivo, numero, stato, tipologia);
                                return;
                            }
                        }
                    }
                }
            }
            // id still holds the last id tried. If data and dispositivo are found but numero is
            // absent, id is R.id.numero and the message names that resource.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
