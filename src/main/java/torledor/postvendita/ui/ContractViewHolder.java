/*
 * Inflates the monitoring contract card and binds its four required child views into a
 * CardItemBinding. If a view is not found, it throws with the resource name of the first missing
 * one.
 */
package torledor.postvendita.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.assistance.ui.ViewInflater;
import app.binding.CardItemBinding;

import it.nornevel.move.R;

public final class ContractViewHolder extends RecyclerView.ViewHolder {
    /**
     * A constant 0, assigned once in the static initializer.
     */
    public static final int viewType;
    public final CardItemBinding binding;

    public ContractViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate(parent, R.layout.item_contratto_torledor_monitoraggio, parent, false));
        View itemView = this.itemView;
        // id always holds the view currently being looked up, so the thrown message names the
        // first one missing. For example, if image_selected is absent, id already equals
        // image_selected when the chain falls through to the throw.
        int id = R.id.contratto_imageView;
        ImageView contractImage = ViewBindings.findChildViewById(itemView, R.id.contratto_imageView);
        if (contractImage != null) {
            id = R.id.image_selected;
            ImageView selectedImage = ViewBindings.findChildViewById(itemView, R.id.image_selected);
            if (selectedImage != null) {
                id = R.id.numero_contratto_label;
                TextView numberLabel = ViewBindings.findChildViewById(itemView, R.id.numero_contratto_label);
                if (numberLabel != null) {
                    id = R.id.numero_contratto_textView;
                    TextView numberText = ViewBindings.findChildViewById(itemView, R.id.numero_contratto_textView);
                    if (numberText != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one;
                        // returning here skips the throw below.
                        this.binding = new CardItemBinding((ConstraintLayout) itemView, contractImage, selectedImage, numberLabel, numberText);
                        return;
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        // This is reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        viewType = 0;
    }
}
