/*
 * Shows a list of question-and-answer cards in a RecyclerView. Each view holder inflates the
 * expandable card layout and looks up its child views once, in its constructor. onBindViewHolder
 * then fills the title and answer text from the model's string resource ids. It hides the answer
 * and its card, and gives the outer card a click listener built around the holder.
 */
package app.assistance.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TicketItemBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.core.assistance.model.QuestionModel;
import it.nornevel.move.widget.Card;

import java.util.List;

public final class QuestionAdapter extends RecyclerView.Adapter {
    /**
     * Held as given, not copied; the item count and each bind read it directly, so changes to the
     * list show only after the adapter is notified.
     */
    public final List<QuestionModel> questions;

    public QuestionAdapter(List<QuestionModel> list) {
        this.questions = list;
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder, which builds only
        // QuestionViewHolder.
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        Intrinsics.checkNotNullParameter(questionViewHolder, "holder");
        QuestionModel model = this.questions.get(position);
        Intrinsics.checkNotNullParameter(model, "item");
        ((TextView) questionViewHolder.binding.statusView).setText(questionViewHolder.itemView.getContext().getString(model.getDomanda()));
        questionViewHolder.binding.textView.setText(questionViewHolder.itemView.getContext().getString(model.getRisposta()));
        // The answer starts collapsed; tapping the card expands it
        questionViewHolder.binding.textView.setVisibility(8);
        ((Card) questionViewHolder.binding.tertiaryView).setVisibility(8);
        ((Card) questionViewHolder.binding.cardView).setOnClickListener(new QuestionClickListener(questionViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is ignored: every row uses the same layout.
        return new QuestionViewHolder(viewGroup);
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_DEFAULT = 0;
        public final TicketItemBinding binding;

        public QuestionViewHolder(ViewGroup parent) {
            // Inflated with the parent for layout params but not attached, since RecyclerView
            // attaches rows itself.
            super(ViewInflater.inflate(parent, R.layout.view_item_assistance_expandable_card, parent, false));
            View itemView = this.itemView;
            // id always names the view about to be looked up, so when a lookup fails the exception
            // below reports that exact view; the five lookups run in a fixed order and stop at the
            // first missing one.
            int id = com.karumi.dexter.R.id.container;
            Card card = (Card) ViewBindings.findChildViewById(itemView, com.karumi.dexter.R.id.container);
            if (card != null) {
                id = R.id.item_assistance_arrow;
                AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.item_assistance_arrow);
                if (arrow != null) {
                    id = R.id.item_assistance_description;
                    TextView description = (TextView) ViewBindings.findChildViewById(itemView, R.id.item_assistance_description);
                    if (description != null) {
                        id = R.id.item_assistance_description_card;
                        Card descriptionCard = (Card) ViewBindings.findChildViewById(itemView, R.id.item_assistance_description_card);
                        if (descriptionCard != null) {
                            id = R.id.item_assistance_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.item_assistance_title);
                            if (title != null) {
                                // The root is cast to LinearLayout, so the layout's root view must
                                // be one.
                                this.binding = new TicketItemBinding((LinearLayout) itemView, card, arrow, description, descriptionCard, title);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a required child is missing; the resource name of the failing id
            // goes into the message.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
