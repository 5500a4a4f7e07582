/*
 * Click listener that opens a map at the refueling station's coordinates through
 * IntentUtils.openMap, using the fragment's context. The type field selects a switch branch, but
 * both branches run the same steps.
 */
package app.refueling2;

import android.content.Context;
import android.view.View;

import it.nornevel.move.core.refueling.model.RefuelingModel;

import app.core2.IntentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
   public final RefuelingDetailFragment fragment;
   public final RefuelingModel refueling;
   public final int type;

   public NavigateClickListener(RefuelingDetailFragment fragment, RefuelingModel refueling, int type) {
      this.fragment = fragment;
      this.refueling = refueling;
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      // Default used when the longitude is null; latitude uses its own 0.0 literal. A station with
      // latitude 45.1 and no longitude therefore opens the map at (45.1, 0.0).
      double fallbackLongitude = 0.0;
      switch(type) {
      case 0: {
         RefuelingDetailFragment fragment = this.fragment;
         RefuelingModel refueling = this.refueling;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Intrinsics.checkNotNullParameter(refueling, "$refueling");
         // getContext returns null once the fragment is detached; the click is then ignored
         // instead of throwing.
         Context context = fragment.getContext();
         if(context != null) {
            Double latitude = refueling.getLatitude();
            double latitudeValue = latitude == null ? 0.0 : latitude.doubleValue();
            Double longitude = refueling.getLongitude();
            IntentUtils.openMap(context, latitudeValue, longitude != null ? longitude.doubleValue() : fallbackLongitude);
         }
         return;
      }
      default: {
         RefuelingDetailFragment fragment = this.fragment;
         RefuelingModel refueling = this.refueling;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Intrinsics.checkNotNullParameter(refueling, "$refueling");
         Context context = fragment.getContext();
         if(context != null) {
            Double latitude = refueling.getLatitude();
            double latitudeValue = latitude == null ? 0.0 : latitude.doubleValue();
            Double longitude = refueling.getLongitude();
            IntentUtils.openMap(context, latitudeValue, longitude != null ? longitude.doubleValue() : fallbackLongitude);
         }
         return;
      }
      }
   }
}
