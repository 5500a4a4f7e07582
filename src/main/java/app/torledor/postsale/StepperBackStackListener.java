/*
 * Keeps the stepper UI of LanroTorActivity in step with fragment back-stack changes. After each
 * change it looks up the current fragment's tag in the activity's fragmentTags: a match refreshes
 * the button label, and no match hides the expandable stepper line.
 */
package app.torledor.postsale;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;

import java.util.Iterator;

import app.binding.StepperBinding;

import timber.log.Timber;

import extensions.ViewExtensions;

public final class StepperBackStackListener implements FragmentManager.OnBackStackChangedListener {

  public final LanroTorActivity activity;

  public StepperBackStackListener(LanroTorActivity lanroTorActivity) {
    this.activity = lanroTorActivity;
  }

  @Override
  public final void onBackStackChanged() {
    String str;
    LanroTorActivity activity = this.activity;
    int startIndex = LanroTorActivity.START_INDEX;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    try {
      Fragment fragmentByTag = activity.getCurrentFragment();
      // Linear search that stops at the first tag equal to the current fragment's tag, a missing
      // fragment counting as a null tag; str stays null when nothing matches.
      Iterator<String> it = activity.fragmentTags.iterator();
      while (true) {
        if (!it.hasNext()) {
          str = null;
          break;
        }
        str = it.next();
        if (Intrinsics.areEqual(fragmentByTag == null ? null : fragmentByTag.getTag(), str)) {
          break;
        }
      }

      if (str != null) {
        activity.updateButtonLabel();
      }
      if (str == null) {
        ExpandableStepperLine expandableStepperLine =
                ((StepperBinding) activity.getBinding()).expandableStepperLineView;
        Intrinsics.checkNotNullExpressionValue(expandableStepperLine, "binding.expandableStepperLineView");
        ViewExtensions.hide(expandableStepperLine);
      }
    } catch (Exception e) {
      String stackTraceString = Log.getStackTraceString(e);
      Object[] args = new Object[0];
      Timber.d(stackTraceString, args);
    }
  }
}
