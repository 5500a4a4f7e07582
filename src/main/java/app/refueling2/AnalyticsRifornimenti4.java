/*
 * Supplies screen identifier rifornimenti_4, tracked by PumpChosenHandler.
 */
package app.refueling2;

import tracking.ScreenIdProvider;

public final class AnalyticsRifornimenti4 implements ScreenIdProvider {
   @Override
   public String getScreenId() {
      return "rifornimenti_4";
   }
}
