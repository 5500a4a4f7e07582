package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_privacy_and_consents.xml (the privacy menu, app.privacy.PrivacyAndConsentsFragment):
 * the consents option, also named firstButton, and the terms option, also named secondButton.
 */
public final class TelepedaggioOffersFragment implements ViewBinding {
  @NonNull public final NestedScrollView rootView;
  @NonNull public final Button modificaPrivacy;
  @NonNull public final Button terminiECondizioni;
  @NonNull public final Button firstButton;
  @NonNull public final Button secondButton;

  public TelepedaggioOffersFragment(@NonNull NestedScrollView rootView, @NonNull Button modificaPrivacy,
      @NonNull Button terminiECondizioni) {
    this.rootView = rootView;
    this.modificaPrivacy = modificaPrivacy;
    this.terminiECondizioni = terminiECondizioni;
    this.firstButton = modificaPrivacy;
    this.secondButton = terminiECondizioni;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
