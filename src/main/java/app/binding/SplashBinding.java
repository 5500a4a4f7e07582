package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/fragment_splash.xml; SplashFragment looks up the logo itself and passes it in.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  // The layout variant the caller built this binding for.
  public final int variant;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo, int variant) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
