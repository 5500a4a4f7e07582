/*
 * Provides two shared click listeners, chosen by a type code: 0 for item clicks and any other
 * value for secondary clicks.
 */
package torledor.postvendita.ui;

import android.view.View;

import app.torledor.ui2.ModifyBusinessOffersFragment;

public final class PlaceholderClickListener implements View.OnClickListener {
    /**
     * Because these are static instances, adapters can attach them on every bind without creating
     * new objects.
     */
    public static final PlaceholderClickListener NOOP_ITEM_CLICK = new PlaceholderClickListener(0);
    public static final PlaceholderClickListener NOOP_SECONDARY_CLICK = new PlaceholderClickListener(1);

    public final int type;

    public PlaceholderClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Each branch only reads a static value into a local and returns, so a click calls no
        // listener and sets no field.
        switch (this.type) {
            case 0: {
                int defaultType = app.torledor.ui3.StepLineAdapter.StepLineViewHolder.DEFAULT_INDEX;
                return;
            }
            default: {
                ModifyBusinessOffersFragment.Companion companion = ModifyBusinessOffersFragment.Companion;
                return;
            }
        }
    }
}
