package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.DialogHostFragment;
import it.nornevel.move.R;

/**
 * Binds layout/fragment_home_top_bar.xml; its views are binding.DialogHostFragment's, the name the
 * top bar's Java helpers cast this binding to.
 */
public final class FragmentHomeTopBarBinding extends DialogHostFragment {

  public FragmentHomeTopBarBinding(@NonNull ConstraintLayout rootView) {
    super(rootView);
  }

  @NonNull
  public static FragmentHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopBarBinding bind(@NonNull View rootView) {
    return new FragmentHomeTopBarBinding((ConstraintLayout) rootView);
  }
}
