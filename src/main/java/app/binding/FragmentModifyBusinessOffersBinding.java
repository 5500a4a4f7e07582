package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_modify_business_offers.xml.
 */
public final class FragmentModifyBusinessOffersBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout deviceAddDeviceContainer;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final Button decreaseButton;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final Button increaseButton;

  @NonNull
  public final ConstraintLayout tldpModOffersDeviceAddedContainer;

  @NonNull
  public final ConstraintLayout promiscuoServiceInfoContainer;

  @NonNull
  public final Button telepedaggiAddPromiscuoServiceButton;

  @NonNull
  public final ConstraintLayout promiscuoServiceAddedContainer;

  @NonNull
  public final ConstraintLayout promiscuoServiceRemovedContainer;

  @NonNull
  public final ConstraintLayout loadingLayout;

  public FragmentModifyBusinessOffersBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout infoLayout,
      @NonNull LinearLayout deviceAddDeviceContainer,
      @NonNull ConstraintLayout actionsLayout,
      @NonNull Button decreaseButton,
      @NonNull TextView quantityText,
      @NonNull Button increaseButton,
      @NonNull ConstraintLayout tldpModOffersDeviceAddedContainer,
      @NonNull ConstraintLayout promiscuoServiceInfoContainer,
      @NonNull Button telepedaggiAddPromiscuoServiceButton,
      @NonNull ConstraintLayout promiscuoServiceAddedContainer,
      @NonNull ConstraintLayout promiscuoServiceRemovedContainer,
      @NonNull ConstraintLayout loadingLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.deviceAddDeviceContainer = deviceAddDeviceContainer;
    this.actionsLayout = actionsLayout;
    this.decreaseButton = decreaseButton;
    this.quantityText = quantityText;
    this.increaseButton = increaseButton;
    this.tldpModOffersDeviceAddedContainer = tldpModOffersDeviceAddedContainer;
    this.promiscuoServiceInfoContainer = promiscuoServiceInfoContainer;
    this.telepedaggiAddPromiscuoServiceButton = telepedaggiAddPromiscuoServiceButton;
    this.promiscuoServiceAddedContainer = promiscuoServiceAddedContainer;
    this.promiscuoServiceRemovedContainer = promiscuoServiceRemovedContainer;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyBusinessOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyBusinessOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modify_business_offers, parent, false);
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
  public static FragmentModifyBusinessOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.deviceAddDeviceContainer;
      LinearLayout deviceAddDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddDeviceContainer == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.decreaseButton;
      Button decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.increaseButton;
      Button increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.tldpModOffersDeviceAddedContainer;
      ConstraintLayout tldpModOffersDeviceAddedContainer = ViewBindings.findChildViewById(rootView, id);
      if (tldpModOffersDeviceAddedContainer == null) {
        break missingId;
      }

      id = R.id.promiscuoServiceInfoContainer;
      ConstraintLayout promiscuoServiceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promiscuoServiceInfoContainer == null) {
        break missingId;
      }

      id = R.id.telepedaggiAddPromiscuoServiceButton;
      Button telepedaggiAddPromiscuoServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiAddPromiscuoServiceButton == null) {
        break missingId;
      }

      id = R.id.promiscuoServiceAddedContainer;
      ConstraintLayout promiscuoServiceAddedContainer = ViewBindings.findChildViewById(rootView, id);
      if (promiscuoServiceAddedContainer == null) {
        break missingId;
      }

      id = R.id.promiscuoServiceRemovedContainer;
      ConstraintLayout promiscuoServiceRemovedContainer = ViewBindings.findChildViewById(rootView, id);
      if (promiscuoServiceRemovedContainer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new FragmentModifyBusinessOffersBinding((NestedScrollView) rootView, contentContainer, contentLayout, infoLayout, deviceAddDeviceContainer, actionsLayout, decreaseButton, quantityText, increaseButton, tldpModOffersDeviceAddedContainer, promiscuoServiceInfoContainer, telepedaggiAddPromiscuoServiceButton, promiscuoServiceAddedContainer, promiscuoServiceRemovedContainer, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
