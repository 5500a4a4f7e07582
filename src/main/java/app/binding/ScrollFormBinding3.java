package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextField;

/**
 * Scrolling form binding. Only the root, action button, two text fields and the helper text are
 * kept; the secondary button, titles and card arguments are dropped.
 */
public final class ScrollFormBinding3 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextField firstNameField;

  @NonNull
  public final TextView nameInputHelperText;

  @NonNull
  public final TextField personalDataField;

  /**
   * Argument order must match the callers; actionButton is the third argument, after
   * secondaryButton, so swapping them would bind the wrong button.
   */
  public ScrollFormBinding3(@NonNull NestedScrollView rootView, @NonNull Button secondaryButton,
      @NonNull Button actionButton, @NonNull TextField firstNameField,
      @NonNull TextView firstNameTitle, @NonNull TextView nameInputHelperText,
      @NonNull TextField personalDataField, @NonNull Card personalDataCard,
      @NonNull TextView personalDataTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstNameField = firstNameField;
    this.nameInputHelperText = nameInputHelperText;
    this.personalDataField = personalDataField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
