/*
 * Binds a scrolling form with two TextField inputs, a helper text, a text view for the current
 * email, and an action button. bind looks up nine children by id and passes them, with the
 * NestedScrollView root, to the constructor. The constructor keeps the root, the action button,
 * both fields, the helper text and the email text, and exposes the fields and the button under
 * second names. Those aliases point at the same objects, so reading emailNuovaLabel or firstField
 * gives exactly the view in firstNameField.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextField;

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

  @NonNull
  public final TextView emailAttualeTextView;

  /** Same view as firstNameField. */
  @NonNull
  public final TextField firstField;

  /** Same view as personalDataField. */
  @NonNull
  public final TextField secondField;

  /** Same view as firstNameField. */
  @NonNull
  public final TextField emailNuovaLabel;

  /** Same view as personalDataField. */
  @NonNull
  public final TextField confermaEmailNuovaLabel;

  /** Same view as actionButton. */
  @NonNull
  public final Button confermaButton;

  /**
   * Takes the root plus all nine looked-up views, in the order bind finds them.
   */
  public ScrollFormBinding3(@NonNull NestedScrollView rootView, @NonNull Button secondaryButton,
      @NonNull Button actionButton, @NonNull TextField firstNameField,
      @NonNull TextView firstNameTitle, @NonNull TextView nameInputHelperText,
      @NonNull TextField personalDataField, @NonNull Card personalDataCard,
      @NonNull TextView personalDataTitle,
      @NonNull TextView emailAttualeTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstNameField = firstNameField;
    this.nameInputHelperText = nameInputHelperText;
    this.personalDataField = personalDataField;
    this.emailAttualeTextView = emailAttualeTextView;
    // Each alias below is assigned the same object as a field above, not a copy, so a listener or
    // text set through either name acts on one view.
    this.firstField = firstNameField;
    this.secondField = personalDataField;
    this.emailNuovaLabel = firstNameField;
    this.confermaEmailNuovaLabel = personalDataField;
    this.confermaButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  @NonNull
  public static ScrollFormBinding3 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id just tried, so
    // the throw after the block names that id. For example, a layout without personalDataCard
    // fails on the seventh lookup, after six successes.
    missingId: {
      id = R.id.secondaryButton;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A child of
      // another type with this id throws ClassCastException here instead of reaching the null
      // check.
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.firstNameField;
      TextField firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }
      id = R.id.firstNameTitle;
      TextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }
      id = R.id.nameInputHelperText;
      TextView nameInputHelperText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputHelperText == null) {
        break missingId;
      }
      id = R.id.personalDataField;
      TextField personalDataField = ViewBindings.findChildViewById(rootView, id);
      if (personalDataField == null) {
        break missingId;
      }
      id = R.id.personalDataCard;
      Card personalDataCard = ViewBindings.findChildViewById(rootView, id);
      if (personalDataCard == null) {
        break missingId;
      }
      id = R.id.personalDataTitle;
      TextView personalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalDataTitle == null) {
        break missingId;
      }
      id = R.id.emailAttualeTextView;
      TextView emailAttualeTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailAttualeTextView == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a NestedScrollView. Any other root throws
      // ClassCastException even when all nine children were found.
      return new ScrollFormBinding3((NestedScrollView) rootView, secondaryButton, actionButton, firstNameField, firstNameTitle, nameInputHelperText, personalDataField, personalDataCard, personalDataTitle, emailAttualeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
