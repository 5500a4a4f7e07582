/*
 * Inflates the zone list row layout and binds its three required child views into a TooltipBinding
 * that the holder exposes. Construction either finishes with a complete binding or throws, so a
 * created holder never has a partial binding.
 */
package app.parking.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.widget.CardButton;

import app.binding.TooltipBinding;

import app.assistance.ui.ViewInflater;

import androidx.viewbinding.ViewBindings;

public final class ZoneViewHolder extends RecyclerView.ViewHolder {
   public static final int ITEM_TYPE = 0;
   public final TooltipBinding binding;

   public ZoneViewHolder(ViewGroup parent) {
      super(ViewInflater.inflate2(parent, R.layout.item_zone_list, parent, false));
      // id always holds the ID of the lookup in progress, so when a lookup returns null the code
      // falls through with that ID still set. For example, a missing main_label leaves id at
      // R.id.main_label.
      int id = R.id.detail_label;
      TextView detailLabel = (TextView)ViewBindings.findChildViewById(this.itemView, R.id.detail_label);
      if(detailLabel != null) {
         id = R.id.main_label;
         TextView mainLabel = (TextView)ViewBindings.findChildViewById(this.itemView, R.id.main_label);
         if(mainLabel != null) {
            id = R.id.root_container;
            CardButton rootContainer = (CardButton)ViewBindings.findChildViewById(this.itemView, R.id.root_container);
            if(rootContainer != null) {
               // The row root is cast to ConstraintLayout, so the layout's root element must be of
               // that type.
               this.binding = new TooltipBinding((ConstraintLayout)this.itemView, detailLabel, mainLabel, rootContainer);
               return;
            }
         }
      }

      // Reached only when a required child is absent; the resource name of the failing ID goes
      // into the NullPointerException message so the missing view is named.
      String resourceName = this.itemView.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }
}
