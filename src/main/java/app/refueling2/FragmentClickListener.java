/*
 * Click listener that forwards clicks to the detail fragment's onButtonClicked.
 */
package app.refueling2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
   public final RefuelingDetailFragment fragment;
   public final int type;

   public FragmentClickListener(RefuelingDetailFragment fragment, int type) {
      this.fragment = fragment;
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
      // Both branches call onButtonClicked, so the type given at construction does not change what
      // a click does.
      switch(this.type) {
      case 0: {
         RefuelingDetailFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.onButtonClicked();
         return;
      }
      default: {
         RefuelingDetailFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.onButtonClicked();
         return;
      }
      }
   }
}
