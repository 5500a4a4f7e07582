/*
 * Holds the views of a label layout: a LinearLayout root, an inner LinearLayout container and a
 * TextView label. The constructor keeps its first argument as the root that getRoot returns, and
 * stores the container and the label alongside it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  public SimpleLabelBinding(@NonNull LinearLayout rootView2, @NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView labelText) {
    this.rootView = rootView2;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
