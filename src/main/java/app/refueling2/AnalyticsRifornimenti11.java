/*
 * Supplies screen identifier rifornimenti_11 for analytics view tracking.
 */
package app.refueling2;

import tracking.ScreenIdProvider;

public final class AnalyticsRifornimenti11 implements ScreenIdProvider {
   @Override
   public String getScreenId() {
      return "rifornimenti_11";
   }
}
