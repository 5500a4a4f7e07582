package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.fotoapparat.view.CameraView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.CameraGuideLine;

/**
 * Holds the views of a camera screen. Only the root, the camera view and the submit button are
 * kept as fields; the other constructor arguments are accepted but not stored.
 */
public final class CameraLayoutBinding implements ViewBinding {
    public final CameraView cameraView;
    public final ConstraintLayout rootLayout;
    public final Button submitButton;

    public CameraLayoutBinding(ConstraintLayout rootView, Button submitButton, CameraView cameraView, FrameLayout focusFrame, CameraGuideLine guideOverlay, TextView hintText) {
        this.rootLayout = rootView;
        this.cameraView = cameraView;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        // The root is the ConstraintLayout passed as the first constructor argument.
        return this.rootLayout;
    }
}
