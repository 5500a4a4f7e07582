package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/dialog_telepedaggi_delete_iban_privato_promiscuo.xml.
 */
public final class FragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardItemBinding otpLayout;

  @NonNull
  public final ModifyIbanBinding otpSuccessLayout;

  @NonNull
  public final TicketItemBinding smsLayout;

  /** The success step under the name StateObserver2 reads. */
  @NonNull
  public final ModifyIbanBinding confirmLayout;

  public FragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CardItemBinding otpLayout,
      @NonNull ModifyIbanBinding otpSuccessLayout,
      @NonNull TicketItemBinding smsLayout) {
    this.rootView = rootView;
    this.otpLayout = otpLayout;
    this.otpSuccessLayout = otpSuccessLayout;
    this.confirmLayout = otpSuccessLayout;
    this.smsLayout = smsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
