/*
 * Shows a caller-supplied list of documents as rows, each with a name and a remove icon. There is
 * no diffing, so getItemCount and onBindViewHolder read the list directly. After any change to
 * that list, a RecyclerView notify call is needed for the rows to update. A tap on the remove icon
 * goes to a TorledorClickHandler built from this adapter and the row's document.
 */
package app.obnovia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ItemRowBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import kotlin.jvm.internal.Intrinsics;
import torledor.postvendita.ui.TorledorClickHandler;

import java.util.ArrayList;

public final class ConvenzioneDocumentAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference from the constructor; its size is the item count, and
     * positions index into it.
     */
    public final ArrayList<TlpdObnoviaDocumentModel> documents;
    /**
     * The listener is not set by the constructor, so it stays null until a caller assigns it.
     */
    public OnDocumentRemoveListener listener;

    public final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ItemRowBinding binding;

        public DocumentViewHolder(ItemRowBinding binding) {
            super(binding.getRootLinearLayout());
            this.binding = binding;
        }
    }

    public interface OnDocumentRemoveListener {
        void onRemove(TlpdObnoviaDocumentModel tlpdObnoviaDocumentModel);
    }

    public ConvenzioneDocumentAdapter(ArrayList<TlpdObnoviaDocumentModel> documents) {
        this.documents = documents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tlpd_obnovia_document, parent, false);
        // id tracks the view being looked up, so the exception message below names the first
        // missing child.
        int id = R.id.tlpd_document_name_textview;
        TextView nameTextView = (TextView) ViewBindings.findChildViewById(v, id);
        if (nameTextView != null) {
            id = R.id.tlpd_remove_imageView;
            AppCompatImageView removeImageView = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
            if (removeImageView != null) {
                ItemRowBinding binding = new ItemRowBinding((LinearLayout) v, nameTextView, removeImageView);
                return new DocumentViewHolder(binding);
            }
        }
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        TlpdObnoviaDocumentModel item = this.documents.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "dataList[position]");
        TlpdObnoviaDocumentModel document = item;
        Intrinsics.checkNotNullParameter(document, "item");
        TextView nameView = (TextView) holder.binding.firstChild;
        String name = document.getName();
        // A null name is shown as an empty string, so a recycled row does not keep the previous
        // document's name.
        if (name == null) {
            name = "";
        }
        nameView.setText(name);
        ImageView removeView = (AppCompatImageView) holder.binding.secondChild;
        // A new handler is set on every bind, replacing the one left on a recycled row, so the tap
        // refers to the document now shown.
        removeView.setOnClickListener(new TorledorClickHandler(ConvenzioneDocumentAdapter.this, document));
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }
}
