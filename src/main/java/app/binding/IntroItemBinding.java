package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/item_intro_onboarding.xml; IntroAdapter looks up the background itself and passes
 * it in.
 */
public final class IntroItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pageBackground;

  // The layout variant the caller built this binding for.
  public final int variant;

  public IntroItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pageBackground, int variant) {
    this.rootView = rootView;
    this.pageBackground = pageBackground;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
