/*
 * Shows paged contract documents and, while a page is loading or has failed, one footer row after
 * them. The paging base class supplies the items and their count. This class adds the footer
 * through hasExtraRow, which needs at least one loaded item and the LOADING or ERROR state, and
 * maps each position to the item or footer type. setState changes the state and reports to the
 * RecyclerView how the footer moved. Item rows bind through DocumentViewHolder.bind with the click
 * listener read at bind time; the footer only shows its inflated layout.
 */
package torledor.postvendita.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.CardItemBinding;
import app.parking.ui2.DispatchingClickListener;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import androidx.paging.PagedListAdapter;

import java.util.Objects;

public final class DocumentPagingAdapter extends PagedListAdapter<TelepedaggiContractDocumentModel, RecyclerView.ViewHolder> {

    public DocumentClickListener documentClickListener;
    public final Function0<Unit> retryCallback;
    /**
     * Starts as INIT, which shows no footer; change it through setState so the list is notified.
     */
    public State state;

    public DocumentPagingAdapter(Function0<Unit> retryCallback) {
        super(DIFF_CALLBACK);
        this.retryCallback = retryCallback;
        this.state = State.INIT;
    }

    @Override
    public int getItemCount() {
        // For example, 20 loaded documents in state LOADING give 21 rows, the last being the
        // footer; with 0 documents the count stays 0 whatever the state.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the paged count is the footer, which can only be the last row
        // because at most one row is added.
        return (position < super.getItemCount()) ? FlatItemViewType.TYPE_ITEM : FlatItemViewType.TYPE_FOOTER;
    }

    private boolean hasExtraRow() {
        // An empty list never gets a footer, so a first load shows no loading row.
        return super.getItemCount() != 0 && (state == State.LOADING || state == State.ERROR);
    }

    public final void setState(State s) {
        // The footer's presence must be read before the state changes, because hasExtraRow depends
        // on the state.
        boolean hadExtra = hasExtraRow();
        state = s;
        // Notifies the footer position, which equals the paged item count; hasExtraRow is not
        // taken as unchanged: a footer that appears or disappears is reported as an
        // insert or removal.
        if (hadExtra && !hasExtraRow()) {
            notifyItemRemoved(super.getItemCount());
        } else if (!hadExtra && hasExtraRow()) {
            notifyItemInserted(super.getItemCount());
        } else {
            notifyItemChanged(super.getItemCount());
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows are the positions below the paged count; the footer holder needs nothing
        // bound.
        if(getItemViewType(position) == FlatItemViewType.TYPE_ITEM) {
            DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
            // The paging list can return null for a position not yet loaded; bind then leaves the
            // row as it is.
            TelepedaggiContractDocumentModel document = getItem(position);
            DocumentClickListener cnt = this.documentClickListener;
            documentViewHolder.bind(document, cnt);
        }
        else if (getItemViewType(position) == FlatItemViewType.TYPE_FOOTER) {
            // the footer row has nothing to bind
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        // Any other type throws, since getItemViewType returns only the two constants.
        if(viewType == FlatItemViewType.TYPE_ITEM)
            return new DocumentViewHolder(parent);
        else if(viewType == FlatItemViewType.TYPE_FOOTER)
            return new LoadingViewHolder(parent);
        else
            throw new IllegalArgumentException("unknown view type reporting adapter");
    }

    public interface DocumentClickListener {
        void onDocumentClick(TelepedaggiContractDocumentModel document, int position);
    }

    /**
     * A single shared, stateless callback given to the paging base class to compare old and new
     * lists. Items match by whole-object equality, and contents match by document id.
     */
    public static final DiffUtil.ItemCallback<TelepedaggiContractDocumentModel> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<TelepedaggiContractDocumentModel>() {
                @Override
                public boolean areItemsTheSame(
                        TelepedaggiContractDocumentModel oldReportingModel, TelepedaggiContractDocumentModel newReportingModel) {
                    return Objects.equals(oldReportingModel, newReportingModel);
                }
                @Override
                public boolean areContentsTheSame(
                        TelepedaggiContractDocumentModel oldReportingModel, TelepedaggiContractDocumentModel newReportingModel) {
                    // Two ids that are both null count as equal.
                    return Objects.equals(oldReportingModel.getDocumentId(), newReportingModel.getDocumentId());
                }
            };

    /**
     * Holds only the two type constants; the private constructor stops instances.
     */
    private static final class FlatItemViewType {

        static final int TYPE_ITEM = 1;

        static final int TYPE_FOOTER = 2;

        private FlatItemViewType() {
        }
    }


    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultValue = 0;

        public final CardItemBinding binding = CardItemBinding.bind(itemView) ;

        public DocumentViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate2(parent, R.layout.item_torledor_pv_documento, parent, false));
            new TelepedaggiContractDocumentModel(null, null, null, null);
        }

        void bind(TelepedaggiContractDocumentModel document,final DocumentClickListener cnt) {
            // A null document, as for a not-yet-loaded position, leaves the views and click
            // handler as they were.
            if (document != null) {
                binding.contrattoCardText.setText(document.getTitle() != null ? document.getTitle()  : "");
                // The date line follows the same rule as in the list adapter: shown with the
                // formatted resource when non-empty, hidden otherwise.
                if(document.getUpdateDate() != null && document.getUpdateDate().length() > 0) {
                    ((TextView) binding.contrattoTimeTextView).setText(itemView.getContext().getString(R.string.telepedaggipv_document_pdf_date, document.getUpdateDate() != null ? document.getUpdateDate() : ""));
                    ((TextView) binding.contrattoTimeTextView).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.contrattoTimeTextView).setVisibility(View.GONE);
                }

                // A new handler holding the listener, the document and this holder replaces the
                // old one on each bind.
                itemView.setOnClickListener(new DispatchingClickListener(cnt, document, this));
            }
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(ViewGroup parent) {
            // The footer's layout has no binding in this adapter.
            super(ViewInflater.inflate2(parent, R.layout.view_item_torledor_loading, parent, false));
        }
    }

}
