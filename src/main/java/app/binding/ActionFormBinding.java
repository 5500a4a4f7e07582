/*
 * Binds the action_form layout. inflate builds the view tree and passes its root to bind. bind
 * looks up eight children by id and wraps them, with the root, in an immutable holder. Only the
 * cancel button, the info field and the send button are kept, as firstButton, inputField and
 * secondButton. The other children must exist but are dropped after the check, and getRoot returns
 * the ConstraintLayout root that bind cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;

import androidx.viewbinding.ViewBinding;

public final class ActionFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button firstButton;

  public final TextField inputField;

  public final Button secondButton;

  /**
   * Takes every view that bind found but stores only four; the button container, icon, content
   * container and both texts are parameters only so that bind requires them.
   */
  public ActionFormBinding(ConstraintLayout rootView,
      LinearLayout buttonContainer, Button cancelButton,
      TextField infoField, Button sendButton,
      AppCompatImageView messageIcon,
      ConstraintLayout contentContainer, TextView messageText,
      TextView titleText) {
    this.rootView = rootView;
    this.firstButton = cancelButton;
    this.inputField = infoField;
    this.secondButton = sendButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ActionFormBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the constructor call while id still holds
    // the id that failed. For example, if messageIcon is absent, id is left at R.id.messageIcon
    // and the message names that resource.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.infoField;
      TextField infoField = ViewBindings.findChildViewById(rootView, id);
      if (infoField == null) {
        break missingId;
      }
      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.messageIcon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here, even after every child was found.
      return new ActionFormBinding((ConstraintLayout) rootView, buttonContainer, cancelButton, infoField, sendButton, messageIcon, contentContainer, messageText, titleText);
    }
    // getResourceName turns the id into its full resource name for the message, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActionFormBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActionFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the root is attached only
    // by the addView below, and attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.action_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
