package app.beltano;

import android.view.View;

import tooltip.TooltipView;

/**
 * Marks the owning fragment's tooltip as shown.
 */
public final class OnClickShowListener implements TooltipView.OnShowListener {

  public final BeltanoStep1Fragment owner;

  public OnClickShowListener(BeltanoStep1Fragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.tooltipShowing = true;
  }
}
