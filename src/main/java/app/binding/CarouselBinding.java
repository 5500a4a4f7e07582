/*
 * Holds the three views of a carousel layout: a ConstraintLayout root, a ViewPager2 pager and a
 * dots indicator. The constructor stores them once in final fields and getRoot returns the root
 * for attaching. getPager and getDotsIndicator return the very same objects as carouselPager and
 * carouselDots, so both routes reach one pager and one indicator.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import it.nornevel.move.widget.DotsIndicator;

public final class CarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator carouselDots;

  @NonNull
  public final ViewPager2 carouselPager;

  public CarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator carouselDots, @NonNull ViewPager2 carouselPager) {
    this.rootView = rootView;
    this.carouselDots = carouselDots;
    this.carouselPager = carouselPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The pager, as PaymentCardsSlider reads it. */
  @NonNull
  public ViewPager2 getPager() {
    return carouselPager;
  }

  /** The dots, as PaymentCardsSlider reads them. */
  @NonNull
  public DotsIndicator getDotsIndicator() {
    return carouselDots;
  }
}
