/*
 * Lists contract documents as cards, each showing the title and, when one is present, an update
 * date formatted through a string resource. DocumentViewHolder binds the card layout once, when it
 * is created. onBindViewHolder fills that binding for the document at the position and sets a
 * click handler carrying the listener, the document and the holder.
 */
package torledor.postvendita.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.CardItemBinding;
import app.parking.ui2.DispatchingClickListener;
import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;

import java.util.List;

public final class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given and read by position; the adapter never changes it.
     */
    public List<TelepedaggiContractDocumentModel> items;
    public DocumentClickListener listener;

    public DocumentListAdapter(List<TelepedaggiContractDocumentModel> items, DocumentClickListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates DocumentViewHolder.
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) viewHolder;
        TelepedaggiContractDocumentModel document = this.items.get(i);
        DocumentClickListener listener = this.listener;
        documentViewHolder.binding.contrattoCardText.setText(document.getTitle() != null ? document.getTitle()  : "");
        // A null or empty date hides the date line instead of showing the resource with a blank
        // date. The line is shown or hidden on every bind because rows are recycled.
        if(document.getUpdateDate() != null && document.getUpdateDate().length() > 0) {
            ((TextView) documentViewHolder.binding.contrattoTimeTextView).setText(documentViewHolder.itemView.getContext().getString(R.string.telepedaggipv_document_pdf_date, document.getUpdateDate() != null ? document.getUpdateDate() : ""));
            TextView textView = (TextView) documentViewHolder.binding.contrattoTimeTextView;
            ViewExtensions.show(textView);
        } else {
            TextView textView = (TextView) documentViewHolder.binding.contrattoTimeTextView;
            ViewExtensions.hide(textView);
        }

        // Replaced on each bind so a recycled row reports the document it currently shows.
        documentViewHolder.itemView.setOnClickListener(new DispatchingClickListener(listener, document, documentViewHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new DocumentViewHolder(parent);
    }


    public interface DocumentClickListener {
        void onDocumentClick(TelepedaggiContractDocumentModel document, int position);
    }

    public final static class DocumentViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultValue = 0;

        /**
         * Field initializers run after super(...) returns, so itemView is already the inflated
         * layout when it is bound here.
         */
        public final CardItemBinding binding = CardItemBinding.bind(itemView) ;

        public DocumentViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate2(parent, R.layout.item_torledor_pv_documento, parent, false));

        }

    }


}
