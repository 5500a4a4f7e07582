package listeners;

import android.view.View;
import android.widget.ImageView;

import extensions.ViewExtensions;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;
import torledor.postvendita.ui.MovementsAdapter;

/**
 * A movement row's click: opens its detail card with the chevron pointing up, or closes it with the
 * chevron pointing down.
 */
public final class MovementItemClickListener implements View.OnClickListener {
    public final MovementsAdapter.MovementViewHolder holder;

    public MovementItemClickListener(MovementsAdapter.MovementViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Card detail = holder.binding.cardContratto;
        ImageView chevron = (ImageView) holder.binding.cardListContratto;
        if (detail.getVisibility() == View.GONE) {
            ViewExtensions.show(detail);
            chevron.setImageResource(R.drawable.ic_assets_icon_s_chevron_top);
        } else {
            ViewExtensions.hide(detail);
            chevron.setImageResource(R.drawable.ic_assets_icon_s_chevron_bottom);
        }
    }
}
