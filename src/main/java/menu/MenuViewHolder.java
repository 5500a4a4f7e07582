/*
 * Inflates the options-menu row and gathers its icon, subtitle and title child views into the
 * TooltipBinding that MenuAdapter reads when binding. The three views are looked up in that order.
 * The first one not found stops construction with an exception that names its resource.
 */
package menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.TooltipBinding;

import it.nornevel.move.R;
import it.nornevel.move.widget.CardButton;

import androidx.viewbinding.ViewBindings;

public final class MenuViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final TooltipBinding binding;

    public MenuViewHolder(ViewGroup parent) {
        // The row is inflated against parent without being attached to it. The root is later cast
        // to CardButton, so the layout root must be that widget.
        super(ViewInflater.inflate2(parent, R.layout.item_options_menu, parent, false));
        View itemView = this.itemView;
        // missingId always holds the id currently being searched, so the lookup that returns null
        // leaves its own id for the message. For example, a found icon with an absent subtitle
        // reports the subtitle id.
        int missingId = com.karumi.dexter.R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, com.karumi.dexter.R.id.icon);
        if (icon != null) {
            missingId = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.subtitle);
            if (subtitle != null) {
                missingId = com.karumi.dexter.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(itemView, com.karumi.dexter.R.id.title);
                if (title != null) {
                    this.binding = new TooltipBinding((CardButton) itemView, icon, subtitle, title);
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        VIEW_TYPE = 0;
    }
}
