/*
 * Binds the camera screen layout. inflate() builds fragment_beltano_scanner and passes its root to
 * bind(). bind() requires the manual button, camera view, focus frame, guide overlay and hint
 * text, checks them in that order, and then builds the binding. The binding keeps the root, the
 * camera view and the manual button, which it stores as submitButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.fotoapparat.view.CameraView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.CameraGuideLine;

public final class CameraLayoutBinding implements ViewBinding {
    public final CameraView cameraView;
    public final ConstraintLayout rootLayout;
    public final Button submitButton;

    /**
     * Takes the views as bind() found them and does no lookup or check of its own.
     */
    public CameraLayoutBinding(ConstraintLayout rootView, Button submitButton, CameraView cameraView, FrameLayout focusFrame, CameraGuideLine guideOverlay, TextView hintText) {
        this.rootLayout = rootView;
        this.cameraView = cameraView;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static CameraLayoutBinding bind(View rootView) {
    // id is set before each lookup, so after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.btn_manual;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.camera;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }
      id = R.id.corners_container;
      FrameLayout focusFrame = ViewBindings.findChildViewById(rootView, id);
      if (focusFrame == null) {
        break missingId;
      }
      id = R.id.guideline;
      CameraGuideLine guideOverlay = ViewBindings.findChildViewById(rootView, id);
      if (guideOverlay == null) {
        break missingId;
      }
      id = R.id.pagopa_scanner_instruction;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new CameraLayoutBinding((ConstraintLayout) rootView, submitButton, cameraView, focusFrame, guideOverlay, hintText);
    }
    // getResourceName gives the full package:type/entry name, so a missing camera view produces a
    // message ending in id/camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CameraLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static CameraLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then attached by hand, so bind() gets the same
    // root either way. If attachToParent is true and parent is null, addView throws before bind()
    // runs.
    View root = inflater.inflate(R.layout.fragment_beltano_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
