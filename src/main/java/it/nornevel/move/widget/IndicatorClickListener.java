/*
 * Serves clicks on the dots of either a DotsIndicator or a ProgressDotsIndicator, passing the
 * stored dot position to the matching static onDotClicked. The constructor used sets kind to 0 or
 * 1, which tells onClick how to cast the shared Object target.
 */
package it.nornevel.move.widget;

import android.view.View;

/**
 * Click listener for an indicator dot; passes the dot position to the
 * indicator.
 */
public final class IndicatorClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;

    public IndicatorClickListener(DotsIndicator target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public IndicatorClickListener(ProgressDotsIndicator target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The casts hold because each constructor sets kind and target together.
        switch (kind) {
            case 0 -> DotsIndicator.onDotClicked((DotsIndicator) target, position, view);
            default -> ProgressDotsIndicator.onDotClicked((ProgressDotsIndicator) target, position, view);
        }
    }
}
