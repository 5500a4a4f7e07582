/*
 * Binds a layout with a ViewPager2 and its dots indicator under a ConstraintLayout root. There is
 * bind() but no inflate(), so the caller supplies an already inflated root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import it.nornevel.move.widget.DotsIndicator;

public final class PagerBinding implements ViewBinding {
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 pager;
    public final ConstraintLayout rootLayout;

    public PagerBinding(ConstraintLayout rootView, ViewPager2 pager2, DotsIndicator dotsIndicator2) {
        this.rootLayout = rootView;
        this.pager = pager2;
        this.dotsIndicator = dotsIndicator2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static PagerBinding bind(View rootView) {
    // id follows the lookups, so the error names the missing child.
    int id;
    missingId: {
      id = R.id.pager2;
      ViewPager2 pager2 = ViewBindings.findChildViewById(rootView, id);
      if (pager2 == null) {
        break missingId;
      }
      // Checked after the pager: if both are missing, the message names pager2.
      id = R.id.dotsIndicator2;
      DotsIndicator dotsIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator2 == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; a different root throws ClassCastException.
      return new PagerBinding((ConstraintLayout) rootView, pager2, dotsIndicator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
