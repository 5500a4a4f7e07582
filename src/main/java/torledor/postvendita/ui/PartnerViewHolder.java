/*
 * ViewHolder for a partner card. It inflates the partner item layout into the parent, then finds
 * the image view and the three text views with the IDs itemPartnerWebSiteCta,
 * telepedaggiPVPartnerDescription and telepedaggiPVPartnerTitle, and keeps them in a
 * CardItemBinding whose root is the inflated Card.
 */
package torledor.postvendita.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.CardItemBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;

public final class PartnerViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;
    
    public PartnerViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate2(parent, R.layout.item_partner_torledor_monitoring, parent, false));
        // i tracks the ID being looked up, and each successful lookup moves it to the next ID, so
        // after the first null result the exception reports the view missing from the layout.
        int i = R.id.itemPartnerImage;
        
        ImageView itemPartnerImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.itemPartnerImage);
        if (itemPartnerImage != null) {
            i = R.id.itemPartnerWebSiteCta;
            TextView itemPartnerWebSiteCta = (TextView) ViewBindings.findChildViewById(itemView, R.id.itemPartnerWebSiteCta);
            if (itemPartnerWebSiteCta != null) {
                i = R.id.telepedaggiPVPartnerDescription;
                TextView telepedaggiPVPartnerDescription = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggiPVPartnerDescription);
                if (telepedaggiPVPartnerDescription != null) {
                    i = R.id.telepedaggiPVPartnerTitle;
                    TextView telepedaggiPVPartnerTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedaggiPVPartnerTitle);
                    if (telepedaggiPVPartnerTitle != null) {
                        // The root view is cast to Card, so the layout's top-level view must be a
                        // Card or this throws ClassCastException.
                        binding = new CardItemBinding((Card) itemView, itemPartnerImage, itemPartnerWebSiteCta, telepedaggiPVPartnerDescription, telepedaggiPVPartnerTitle);
                        return;
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        
    }
    
    public static final int defaultValue = 0;
}
