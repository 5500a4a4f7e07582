/*
 * Holds the scanner screen's views after they are looked up by id. bind() checks six children of a
 * ConstraintLayout root in a fixed order and throws on the first one absent. The inflate overloads
 * build the pagopa_scanner layout and pass its root to bind(). Of the six children, only the
 * button and one camera view are kept in fields.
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

import io.fotoapparat.view.CameraView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.CameraGuideLine;

import androidx.viewbinding.ViewBinding;

public final class CameraBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button button;
    /**
     * Holds the view found under R.id.camera_pagopa, which is the constructor's fourth argument,
     * not the view under R.id.camera.
     */
    public final CameraView cameraView;

    /**
     * Only the root, the button and the second CameraView are stored. The first CameraView, the
     * frame, the guideline and the text view must be present for bind() to succeed, but they are
     * dropped here.
     */
    public CameraBinding(ConstraintLayout constraintLayout, Button button, CameraView cameraView, CameraView cameraView2, FrameLayout frameLayout, CameraGuideLine cameraGuideLine, TextView textView) {
        this.root = constraintLayout;
        this.button = button;
        this.cameraView = cameraView2;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static CameraBinding bind(View rootView) {
    int id;
    // A break leaves this block with id still holding the lookup that failed, so the message below
    // names that view's resource.
    missingId: {
      id = R.id.btn_manual;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.camera;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }
      id = R.id.camera_pagopa;
      CameraView cameraView2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraView2 == null) {
        break missingId;
      }
      id = R.id.corners_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.guideline;
      CameraGuideLine cameraGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (cameraGuideLine == null) {
        break missingId;
      }
      id = R.id.pagopa_scanner_instruction;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CameraBinding((ConstraintLayout) rootView, button, cameraView, cameraView2, frameLayout, cameraGuideLine, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is done by
    // hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.pagopa_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
