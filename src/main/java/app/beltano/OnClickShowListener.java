/*
 * Tooltip show callback that sets tooltipShowing on the owning BeltanoStep1Fragment;
 * OnClickHideListener clears it again when the tooltip hides.
 */
package app.beltano;

import android.view.View;

import transition.Tooltip;

public final class OnClickShowListener implements Tooltip.OnShowListener {

  public final BeltanoStep1Fragment owner;

  public OnClickShowListener(BeltanoStep1Fragment owner) {
    this.owner = owner;
  }

  @Override
  public void onShow(View view) {
    owner.tooltipShowing = true;
  }
}
