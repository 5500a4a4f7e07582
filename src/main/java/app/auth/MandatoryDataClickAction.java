/*
 * Click handler for the KYC screen. When the host activity is a MissingMandatoryDataActivity, it
 * cancels and finishes it; in any other activity the click does nothing. requireActivity throws if
 * the fragment is not attached.
 */
package app.auth;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

public final class MandatoryDataClickAction extends Lambda<Unit> implements Function1<View, Unit> {
   public final KycFragment fragment;

   public MandatoryDataClickAction(KycFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(View value) {
      if (this.fragment.requireActivity() instanceof MissingMandatoryDataActivity) {
         ((MissingMandatoryDataActivity) this.fragment.requireActivity()).cancelAndFinish();
      }

      return Unit.INSTANCE;
   }
}
