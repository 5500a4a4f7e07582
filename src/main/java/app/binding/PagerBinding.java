package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import it.nornevel.move.widget.DotsIndicator;

/**
 * Holds a ViewPager2 with its dots indicator. The indicator itself is not connected to the pager
 * here.
 */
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
}
