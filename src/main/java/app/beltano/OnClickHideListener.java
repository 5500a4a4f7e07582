package app.beltano;

import android.view.View;

import tooltip.TooltipView;

/**
 * Marks the owning fragment's tooltip as hidden.
 */
public final class OnClickHideListener implements TooltipView.OnHideListener {

  public final BeltanoStep1Fragment owner;

  public OnClickHideListener(BeltanoStep1Fragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.tooltipShowing = false;
  }
}
