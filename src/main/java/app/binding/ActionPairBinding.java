package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import it.nornevel.move.widget.Button;

import o1.a_2;

/**
 * Keeps the root and both buttons; the QR code view and support view are accepted but not stored.
 */
public final class ActionPairBinding implements a_2 {
  public final FrameLayout rootView;

  public final Button firstPayButton;

  public final Button payUsWireTransferButton;

  public ActionPairBinding(FrameLayout rootView, Button firstPayButton,
      Button payUsWireTransferButton, ImageView qrCodeView,
      TextView supportView) {
    this.rootView = rootView;
    this.firstPayButton = firstPayButton;
    this.payUsWireTransferButton = payUsWireTransferButton;
  }

  @Override
  public View a() {
    return rootView;
  }
}
