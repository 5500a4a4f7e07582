/*
 * Holds two FrameLayouts: the root that getRoot returns and a second one named listContainer. The
 * constructor stores both once, and the binding keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SplitFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  public SplitFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
