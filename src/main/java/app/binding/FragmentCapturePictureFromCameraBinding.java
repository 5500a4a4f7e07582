package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.fotoapparat.view.CameraView;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/fragment_capture_picture_from_camera.xml.
 */
public final class FragmentCapturePictureFromCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView sinistriFlashIcon;

  @NonNull
  public final Button takePhotoBtn;

  public FragmentCapturePictureFromCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull CameraView camera,
      @NonNull ImageView sinistriFlashIcon,
      @NonNull Button takePhotoBtn) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.camera = camera;
    this.sinistriFlashIcon = sinistriFlashIcon;
    this.takePhotoBtn = takePhotoBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturePictureFromCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePictureFromCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_capture_picture_from_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming
   * its id.
   */
  @NonNull
  public static FragmentCapturePictureFromCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.sinistriFlashIcon;
      ImageView sinistriFlashIcon = ViewBindings.findChildViewById(rootView, id);
      if (sinistriFlashIcon == null) {
        break missingId;
      }

      id = R.id.takePhotoBtn;
      Button takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      return new FragmentCapturePictureFromCameraBinding((ConstraintLayout) rootView, navBar, camera, sinistriFlashIcon, takePhotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
