package app.assistance.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import it.nornevel.move.R;
import it.nornevel.move.widget.Card;

/**
 * A question card's tap (kind 2 of app.account2.ClickDispatcher, moved here): opens or closes the
 * answer. The answer text, its card and the chevron direction are switched together so they always
 * agree.
 */
public final class QuestionClickListener implements View.OnClickListener {

    public final QuestionAdapter.QuestionViewHolder holder;

    public QuestionClickListener(QuestionAdapter.QuestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // In the holder's binding: textView is the answer, tertiaryView its card, secondaryView the chevron.
        if (holder.binding.textView.getVisibility() == View.GONE) {
            holder.binding.textView.setVisibility(View.VISIBLE);
            ((Card) holder.binding.tertiaryView).setVisibility(View.VISIBLE);
            ((AppCompatImageView) holder.binding.secondaryView).setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
        } else {
            holder.binding.textView.setVisibility(View.GONE);
            ((Card) holder.binding.tertiaryView).setVisibility(View.GONE);
            ((AppCompatImageView) holder.binding.secondaryView).setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
        }
    }
}
