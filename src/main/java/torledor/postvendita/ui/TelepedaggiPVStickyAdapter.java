/*
 * Shows sticky cards from a list of models. Each card is either a regular card with a title,
 * subtitle and action button or, for type 101, a see-all entry. Taps go to the listener field,
 * which callers set after construction: the button reports the model's type through onActionAt and
 * the see-all entry calls onAction. Holders inflate the card layout and bind five required child
 * views, throwing with the name of the first one missing.
 */
package torledor.postvendita.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.assistance.ui.ViewInflater;
import app.binding.TicketItemBinding;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

import java.util.List;

public final class TelepedaggiPVStickyAdapter extends RecyclerView.Adapter<TelepedaggiPVStickyAdapter.StickyViewHolder> {
    /**
     * Set from outside after construction; each bind captures its current value in the click
     * lambdas, so a later assignment only reaches rows bound after it.
     */
    public StickyActionListener listener;
    public List<TelepedaggiPVStickyModel> items;

    public TelepedaggiPVStickyAdapter(List<TelepedaggiPVStickyModel> items) {
        this.items = items;
    }

    public interface StickyActionListener {
        void onAction();

        void onActionAt(int pos);
    }

    @NonNull
    @Override
    public StickyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull StickyViewHolder holder, int position) {
        TelepedaggiPVStickyModel telepedaggiPVStickyModel = items.get(position);
        StickyActionListener listener = this.listener;
        Integer type = telepedaggiPVStickyModel.getType();
        // type 101 replaces the card content with the "see all" entry
        if (type == null || type.intValue() != 101) {
            ((View) holder.binding.primaryView).setVisibility(View.VISIBLE);
            ((View) holder.binding.tertiaryView).setVisibility(View.GONE);
            ((TextView) holder.binding.statusView).setText(telepedaggiPVStickyModel.getTitle());
            holder.binding.textView.setText(telepedaggiPVStickyModel.getSubTitle());
            // With no button text the button is cleared, so a recycled holder shows no stale
            // text.
            if (telepedaggiPVStickyModel.getTextButton() != null) {
                String textButton = telepedaggiPVStickyModel.getTextButton();
                ((Button) holder.binding.secondaryView).setText(textButton == null ? "" : textButton);
            } else {
                ((Button) holder.binding.secondaryView).setText("");
            }
            ((View) holder.binding.secondaryView).setOnClickListener(click -> {
                // The argument is the card's type, not its list position; for example, a card of
                // type 3 reports 3 wherever it sits.
                listener.onActionAt(telepedaggiPVStickyModel.getType());
            });
        } else {
            ((View) holder.binding.primaryView).setVisibility(View.INVISIBLE);
            ((View) holder.binding.tertiaryView).setVisibility(View.VISIBLE);
            ((View) holder.binding.tertiaryView).setOnClickListener(click -> {
                // The see-all entry hides the primary view as INVISIBLE rather than GONE, so that
                // view still takes up its space in the card.
                listener.onAction();
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class StickyViewHolder extends RecyclerView.ViewHolder {
        public final TicketItemBinding binding;
        /**
         * A constant 0, assigned in the static initializer.
         */
        public static final int viewType;

        static {
            viewType = 0;
        }

        public StickyViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.item_telepedaggipv_sticky, parent, false));
            View itemView = this.itemView;
            // id follows the lookup in progress, so the thrown message names the first missing
            // view; the lookups run button, description, layout, seeAll, then title.
            int id = R.id.telepedaggipv_stycky_button;
            Button button = ViewBindings.findChildViewById(itemView, R.id.telepedaggipv_stycky_button);
            if (button != null) {
                id = R.id.telepedaggipv_stycky_description;
                TextView description = ViewBindings.findChildViewById(itemView, R.id.telepedaggipv_stycky_description);
                if (description != null) {
                    id = R.id.telepedaggipv_stycky_layout;
                    LinearLayout layout = ViewBindings.findChildViewById(itemView, R.id.telepedaggipv_stycky_layout);
                    if (layout != null) {
                        id = R.id.telepedaggipv_stycky_seeAll;
                        LinearLayout seeAll = ViewBindings.findChildViewById(itemView, R.id.telepedaggipv_stycky_seeAll);
                        if (seeAll != null) {
                            id = R.id.telepedaggipv_stycky_title;
                            TextView title = ViewBindings.findChildViewById(itemView, R.id.telepedaggipv_stycky_title);
                            if (title != null) {
                                // The root is cast to Card, so the layout's root must be that
                                // widget.
                                binding = new TicketItemBinding((Card) itemView, button, description, layout, seeAll, title);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }
}
