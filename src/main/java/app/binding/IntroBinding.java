package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.CustomTouchView;
import it.nornevel.move.widget.ProgressDotsIndicator;
import it.nornevel.move.widget.TimerViewPager;

/**
 * Binds layout/fragment_intro.xml.
 */
public final class IntroBinding extends databinding.OnboardingBinding {
  /** The pager, its dots and the continue button under the names the page loader uses. */
  @NonNull
  public final TimerViewPager imageCarousel;

  @NonNull
  public final ProgressDotsIndicator pageIndicator;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bigPageTitle;

  @NonNull
  public final LinearLayout bigTextContainer;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ProgressDotsIndicator dots;

  @NonNull
  public final TimerViewPager introViewPager;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView pageDescription;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView skip;

  @NonNull
  public final LinearLayout smallTextContainer;

  @NonNull
  public final CustomTouchView stickyContainer;

  public IntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigPageTitle,
      @NonNull LinearLayout bigTextContainer,
      @NonNull Button buttonContinue,
      @NonNull ProgressDotsIndicator dots,
      @NonNull TimerViewPager introViewPager,
      @NonNull ImageView marker,
      @NonNull TextView pageDescription,
      @NonNull TextView pageTitle,
      @NonNull TextView skip,
      @NonNull LinearLayout smallTextContainer,
      @NonNull CustomTouchView stickyContainer) {
    super(bigPageTitle, bigTextContainer, dots, introViewPager, marker, pageDescription, pageTitle, smallTextContainer);
    this.imageCarousel = introViewPager;
    this.pageIndicator = dots;
    this.skipButton = buttonContinue;
    this.rootView = rootView;
    this.bigPageTitle = bigPageTitle;
    this.bigTextContainer = bigTextContainer;
    this.buttonContinue = buttonContinue;
    this.dots = dots;
    this.introViewPager = introViewPager;
    this.marker = marker;
    this.pageDescription = pageDescription;
    this.pageTitle = pageTitle;
    this.skip = skip;
    this.smallTextContainer = smallTextContainer;
    this.stickyContainer = stickyContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
