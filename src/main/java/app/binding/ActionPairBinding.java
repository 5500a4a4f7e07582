/*
 * Binds the action_pair layout to an immutable holder. inflate builds the tree, and bind requires
 * four children under a FrameLayout root. It keeps the two buttons and checks the QR image and the
 * support text only for presence. Each button is exposed under two names, so firstPayButton and
 * annullaButton are the same object, as are payUsWireTransferButton and attivaButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ActionPairBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Button firstPayButton;

  public final Button payUsWireTransferButton;

  /** The Bluetooth prompt's names for the two buttons: cancel, then switch Bluetooth on. */
  public final Button annullaButton;

  public final Button attivaButton;

  /**
   * qrCodeView and supportView are accepted but not stored, so they cannot be reached through this
   * binding.
   */
  public ActionPairBinding(FrameLayout rootView, Button firstPayButton,
      Button payUsWireTransferButton, ImageView qrCodeView,
      TextView supportView) {
    this.rootView = rootView;
    this.firstPayButton = firstPayButton;
    this.payUsWireTransferButton = payUsWireTransferButton;
    this.annullaButton = firstPayButton;
    this.attivaButton = payUsWireTransferButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ActionPairBinding bind(View rootView) {
    int id;
    // The first child missing in this lookup order decides the message, because id is left at that
    // child's id after the break.
    missingId: {
      id = R.id.firstPayButton;
      Button firstPayButton = ViewBindings.findChildViewById(rootView, id);
      if (firstPayButton == null) {
        break missingId;
      }
      id = R.id.payUsWireTransferButton;
      Button payUsWireTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (payUsWireTransferButton == null) {
        break missingId;
      }
      id = R.id.qrCodeView;
      ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }
      id = R.id.supportView;
      TextView supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }
      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // the lookups succeeded.
      return new ActionPairBinding((FrameLayout) rootView, firstPayButton, payUsWireTransferButton, qrCodeView, supportView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActionPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; addView does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
