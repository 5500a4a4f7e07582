/*
 * Tooltip hide callback that clears the owning BeltanoStep1Fragment's tooltipShowing flag, pairing
 * with OnClickShowListener, which sets it.
 */
package app.beltano;

import android.view.View;

import transition.Tooltip;

public final class OnClickHideListener implements Tooltip.OnHideListener {

  public final BeltanoStep1Fragment owner;

  public OnClickHideListener(BeltanoStep1Fragment owner) {
    this.owner = owner;
  }

  @Override
  public void onHide(View view) {
    owner.tooltipShowing = false;
  }
}
