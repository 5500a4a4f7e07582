package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.TextField;

/**
 * The residential address screen's binding as the registration watchers (ViaTextWatcher,
 * CivicoTextWatcher, CapTextWatcher) read it: the three fields they check.
 * FragmentRegistrationStep1ResidentialAddressBinding is the one the screen builds.
 */
public abstract class ResidentialAddressBinding implements ViewBinding {
  @NonNull
  public final TextField viaLayout;

  @NonNull
  public final TextField civicoLayout;

  @NonNull
  public final TextField capLayout;

  protected ResidentialAddressBinding(@NonNull TextField viaLayout, @NonNull TextField civicoLayout,
      @NonNull TextField capLayout) {
    this.viaLayout = viaLayout;
    this.civicoLayout = civicoLayout;
    this.capLayout = capLayout;
  }
}
