package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.R;

/**
 * Binds layout/confirm_host.xml, the phone-verified screen (app.auth.VerifyContactPhoneCompleteFragment).
 */
public final class ConfirmHostFragment implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public ConfirmHostFragment(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmHostFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ConfirmHostFragment((FrameLayout) root);
  }
}
