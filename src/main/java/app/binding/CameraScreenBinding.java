/*
 * Holds the camera screen's root, camera view and submit button for a caller that already has
 * them, since there is no bind() or inflate() here; getRoot() returns the ConstraintLayout passed
 * in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.fotoapparat.view.CameraView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.CameraGuideLine;

public final class CameraScreenBinding implements ViewBinding {
    public final CameraView cameraView;
    public final ConstraintLayout rootLayout;
    public final Button submitButton;

    /**
     * Stores references only, so null arguments stay null in the fields.
     */
    public CameraScreenBinding(ConstraintLayout rootView, Button submitButton2, CameraView cameraView2, FrameLayout focusFrame, CameraGuideLine guideOverlay, TextView hintText) {
        this.rootLayout = rootView;
        this.cameraView = cameraView2;
        this.submitButton = submitButton2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
