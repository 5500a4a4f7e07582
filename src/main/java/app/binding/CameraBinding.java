package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.fotoapparat.view.CameraView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.CameraGuideLine;

import viewbinding.ViewBinding;

public final class CameraBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final CameraView cameraView;

    /**
     * Two CameraViews are passed, and the second one is the one kept as cameraView.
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
}
