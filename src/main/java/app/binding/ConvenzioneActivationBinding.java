package app.binding;

import android.view.View;
import it.nornevel.move.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/brebemi_activation.xml (a request form of the Brebemi screen).
 */
public final class ConvenzioneActivationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final Spinner plateSpinner;

  @NonNull
  public final DocumentUploadBinding moduloCard;

  @NonNull
  public final DocumentUploadBinding identityDocumentCard;

  @NonNull
  public final DocumentUploadBinding librettoCard;

  @NonNull
  public final Button activationButton;

  @NonNull
  public final Button actionButton;

  public ConvenzioneActivationBinding(@NonNull NestedScrollView root, @NonNull Spinner plateSpinner,
      @NonNull DocumentUploadBinding moduloCard, @NonNull DocumentUploadBinding identityDocumentCard,
      @NonNull DocumentUploadBinding librettoCard, @NonNull Button activationButton,
      @NonNull Button actionButton) {
    this.root = root;
    this.plateSpinner = plateSpinner;
    this.moduloCard = moduloCard;
    this.identityDocumentCard = identityDocumentCard;
    this.librettoCard = librettoCard;
    this.activationButton = activationButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConvenzioneActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plateSpinner;
      Spinner plateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (plateSpinner == null) {
        break missingId;
      }

      id = R.id.tlpdLayoutBrebemiModuloCard;
      View moduloCard = ViewBindings.findChildViewById(rootView, id);
      if (moduloCard == null) {
        break missingId;
      }

      id = R.id.tlpdLayoutBrebemiIdentityDocumentCard;
      View identityDocumentCard = ViewBindings.findChildViewById(rootView, id);
      if (identityDocumentCard == null) {
        break missingId;
      }

      id = R.id.tlpdLayoutBrebemiLibrettoCard;
      View librettoCard = ViewBindings.findChildViewById(rootView, id);
      if (librettoCard == null) {
        break missingId;
      }

      id = R.id.activationButton;
      Button activationButton = ViewBindings.findChildViewById(rootView, id);
      if (activationButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ConvenzioneActivationBinding((NestedScrollView) rootView, plateSpinner,
          DocumentUploadBinding.bind(moduloCard), DocumentUploadBinding.bind(identityDocumentCard),
          DocumentUploadBinding.bind(librettoCard), activationButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
