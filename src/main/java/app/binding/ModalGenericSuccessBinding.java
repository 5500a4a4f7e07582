package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/modal_generic_success.xml.
 */
public final class ModalGenericSuccessBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  public ModalGenericSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container,
      @NonNull Button continueButton,
      @NonNull TextView description,
      @NonNull AppCompatImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.continueButton = continueButton;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
