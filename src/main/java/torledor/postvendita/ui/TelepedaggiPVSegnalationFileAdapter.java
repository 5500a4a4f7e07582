/*
 * Lists files by name, each row with a label and a delete icon. onBindViewHolder puts the item's
 * file name on the label and gives the icon a ClickHandler built from the adapter's
 * OnSegnalationFileListener and that row's item. The adapter keeps the list by reference and reads
 * it directly for the count and for binding, so changes to the list appear only after the adapter
 * is notified.
 */
package torledor.postvendita.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;

import java.util.ArrayList;

import app.assistance.ui.ViewInflater;
import app.binding.PanelBinding;
import app.click.ClickHandler;
import androidx.viewbinding.ViewBindings;

public final class TelepedaggiPVSegnalationFileAdapter extends RecyclerView.Adapter {

    /**
     * Must not be null, since getItemCount calls size on it. Nothing in the adapter adds or
     * removes entries.
     */
    public ArrayList<TelepedaggiPVSegnalationFileModel> segnalationFiles;
    public final OnSegnalationFileListener listener;

    /**
     * Callback through which a row reports the file to delete. The adapter itself never changes
     * segnalationFiles.
     */
    public interface OnSegnalationFileListener {
        void onFileDelete(TelepedaggiPVSegnalationFileModel item);
    }

    public TelepedaggiPVSegnalationFileAdapter(ArrayList<TelepedaggiPVSegnalationFileModel> segnalationFiles, OnSegnalationFileListener multipleFileListener) {
        this.segnalationFiles = segnalationFiles;
        this.listener = multipleFileListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new SegnalationFileViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SegnalationFileViewHolder segnalationFileViewHolder = (SegnalationFileViewHolder) holder;
        TelepedaggiPVSegnalationFileModel item = segnalationFiles.get(position);
        OnSegnalationFileListener listener = this.listener;
        segnalationFileViewHolder.binding.labelView.setText(item.getNomeFile());
        // A new ClickHandler is made on every bind so that a reused row reports the item it shows
        // now, not the one it showed before.
        segnalationFileViewHolder.binding.iconView.setOnClickListener(new ClickHandler(listener, item));
    }

    @Override
    public int getItemCount() {
        return segnalationFiles.size();
    }

    public static final class SegnalationFileViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE;
        public final PanelBinding binding;

        static {
            DEFAULT_TYPE = 0;
        }

        public SegnalationFileViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.item_torledor_pv_denuncia_sinistro_documento, parent, false));
            View itemView = this.itemView;
            // Looks up the delete icon first and then the title. missingId follows each lookup so
            // the exception names the first view that is missing.
            int missingId = R.id.telepedaggipv_image_btn_delete;
            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipv_image_btn_delete);
            if (deleteButton != null) {
                missingId = R.id.telepedaggipv_image_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggipv_image_title);
                if (titleText != null) {
                    // onBindViewHolder uses iconView as the delete click target and labelView for
                    // the file name.
                    binding = new PanelBinding((ConstraintLayout) itemView, deleteButton, titleText, 2);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
