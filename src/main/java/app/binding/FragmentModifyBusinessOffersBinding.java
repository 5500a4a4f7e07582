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
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import it.nornevel.move.widget.Card;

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
  public final LinearLayout tldpModOffersDeviceAddedContainer;

  @NonNull
  public final ConstraintLayout promiscuoServiceInfoContainer;

  @NonNull
  public final Button telepedaggiAddPromiscuoServiceButton;

  @NonNull
  public final LinearLayout promiscuoServiceAddedContainer;

  @NonNull
  public final ConstraintLayout promiscuoServiceRemovedContainer;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final Button addDevicesButton;

  @NonNull
  public final TextView addDevicesCostText;

  @NonNull
  public final ConstraintLayout addDevicesSection;

  @NonNull
  public final TextView addDevicesText;

  @NonNull
  public final TextView devicesAddedDescription;

  @NonNull
  public final ImageView devicesInfoButton;

  @NonNull
  public final TextView devicesNumberText;

  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final Button editDevicesButton;

  @NonNull
  public final ConstraintLayout eliminareDispositivoContainer;

  @NonNull
  public final Card promiscuoCard;

  @NonNull
  public final Button promiscuoActivateButton;

  @NonNull
  public final TextView promiscuoActiveLabel;

  @NonNull
  public final Button promiscuoDeactivateButton;

  @NonNull
  public final ConstraintLayout promiscuoDeactivateContainer;

  @NonNull
  public final ImageView promiscuoInfoButton;

  @NonNull
  public final TextView promiscuoInfoLabel;

  @NonNull
  public final TextView promiscuoPendingLabel;

  @NonNull
  public final TextView promiscuoPrice;

  @NonNull
  public final Button promiscuoRestoreButton;

  /** Same view as quantityText. */
  @NonNull
  public final TextView devicesCountText;

  public FragmentModifyBusinessOffersBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout infoLayout,
      @NonNull LinearLayout deviceAddDeviceContainer,
      @NonNull ConstraintLayout actionsLayout,
      @NonNull Button decreaseButton,
      @NonNull TextView quantityText,
      @NonNull Button increaseButton,
      @NonNull LinearLayout tldpModOffersDeviceAddedContainer,
      @NonNull ConstraintLayout promiscuoServiceInfoContainer,
      @NonNull Button telepedaggiAddPromiscuoServiceButton,
      @NonNull LinearLayout promiscuoServiceAddedContainer,
      @NonNull ConstraintLayout promiscuoServiceRemovedContainer,
      @NonNull ConstraintLayout loadingLayout,
      @NonNull Button addDevicesButton,
      @NonNull TextView addDevicesCostText,
      @NonNull ConstraintLayout addDevicesSection,
      @NonNull TextView addDevicesText,
      @NonNull TextView devicesAddedDescription,
      @NonNull ImageView devicesInfoButton,
      @NonNull TextView devicesNumberText,
      @NonNull RecyclerView devicesRecycler,
      @NonNull Button editDevicesButton,
      @NonNull ConstraintLayout eliminareDispositivoContainer,
      @NonNull Card promiscuoCard,
      @NonNull Button promiscuoActivateButton,
      @NonNull TextView promiscuoActiveLabel,
      @NonNull Button promiscuoDeactivateButton,
      @NonNull ConstraintLayout promiscuoDeactivateContainer,
      @NonNull ImageView promiscuoInfoButton,
      @NonNull TextView promiscuoInfoLabel,
      @NonNull TextView promiscuoPendingLabel,
      @NonNull TextView promiscuoPrice,
      @NonNull Button promiscuoRestoreButton) {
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
    this.addDevicesButton = addDevicesButton;
    this.addDevicesCostText = addDevicesCostText;
    this.addDevicesSection = addDevicesSection;
    this.addDevicesText = addDevicesText;
    this.devicesAddedDescription = devicesAddedDescription;
    this.devicesInfoButton = devicesInfoButton;
    this.devicesNumberText = devicesNumberText;
    this.devicesRecycler = devicesRecycler;
    this.editDevicesButton = editDevicesButton;
    this.eliminareDispositivoContainer = eliminareDispositivoContainer;
    this.promiscuoCard = promiscuoCard;
    this.promiscuoActivateButton = promiscuoActivateButton;
    this.promiscuoActiveLabel = promiscuoActiveLabel;
    this.promiscuoDeactivateButton = promiscuoDeactivateButton;
    this.promiscuoDeactivateContainer = promiscuoDeactivateContainer;
    this.promiscuoInfoButton = promiscuoInfoButton;
    this.promiscuoInfoLabel = promiscuoInfoLabel;
    this.promiscuoPendingLabel = promiscuoPendingLabel;
    this.promiscuoPrice = promiscuoPrice;
    this.promiscuoRestoreButton = promiscuoRestoreButton;
    this.devicesCountText = quantityText;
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
      LinearLayout tldpModOffersDeviceAddedContainer = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout promiscuoServiceAddedContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.addDevicesButton;

      Button addDevicesButton = ViewBindings.findChildViewById(rootView, id);

      if (addDevicesButton == null) {

        break missingId;

      }


      id = R.id.addDevicesCostText;

      TextView addDevicesCostText = ViewBindings.findChildViewById(rootView, id);

      if (addDevicesCostText == null) {

        break missingId;

      }


      id = R.id.addDevicesSection;

      ConstraintLayout addDevicesSection = ViewBindings.findChildViewById(rootView, id);

      if (addDevicesSection == null) {

        break missingId;

      }


      id = R.id.addDevicesText;

      TextView addDevicesText = ViewBindings.findChildViewById(rootView, id);

      if (addDevicesText == null) {

        break missingId;

      }


      id = R.id.devicesAddedDescription;

      TextView devicesAddedDescription = ViewBindings.findChildViewById(rootView, id);

      if (devicesAddedDescription == null) {

        break missingId;

      }


      id = R.id.devicesInfoButton;

      ImageView devicesInfoButton = ViewBindings.findChildViewById(rootView, id);

      if (devicesInfoButton == null) {

        break missingId;

      }


      id = R.id.devicesNumberText;

      TextView devicesNumberText = ViewBindings.findChildViewById(rootView, id);

      if (devicesNumberText == null) {

        break missingId;

      }


      id = R.id.devicesRecycler;

      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);

      if (devicesRecycler == null) {

        break missingId;

      }


      id = R.id.editDevicesButton;

      Button editDevicesButton = ViewBindings.findChildViewById(rootView, id);

      if (editDevicesButton == null) {

        break missingId;

      }


      id = R.id.eliminareDispositivoContainer;

      ConstraintLayout eliminareDispositivoContainer = ViewBindings.findChildViewById(rootView, id);

      if (eliminareDispositivoContainer == null) {

        break missingId;

      }


      id = R.id.promiscuoCard;

      Card promiscuoCard = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoCard == null) {

        break missingId;

      }


      id = R.id.promiscuoActivateButton;

      Button promiscuoActivateButton = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoActivateButton == null) {

        break missingId;

      }


      id = R.id.promiscuoActiveLabel;

      TextView promiscuoActiveLabel = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoActiveLabel == null) {

        break missingId;

      }


      id = R.id.promiscuoDeactivateButton;

      Button promiscuoDeactivateButton = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoDeactivateButton == null) {

        break missingId;

      }


      id = R.id.promiscuoDeactivateContainer;

      ConstraintLayout promiscuoDeactivateContainer = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoDeactivateContainer == null) {

        break missingId;

      }


      id = R.id.promiscuoInfoButton;

      ImageView promiscuoInfoButton = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoInfoButton == null) {

        break missingId;

      }


      id = R.id.promiscuoInfoLabel;

      TextView promiscuoInfoLabel = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoInfoLabel == null) {

        break missingId;

      }


      id = R.id.promiscuoPendingLabel;

      TextView promiscuoPendingLabel = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoPendingLabel == null) {

        break missingId;

      }


      id = R.id.promiscuoPrice;

      TextView promiscuoPrice = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoPrice == null) {

        break missingId;

      }


      id = R.id.promiscuoRestoreButton;

      Button promiscuoRestoreButton = ViewBindings.findChildViewById(rootView, id);

      if (promiscuoRestoreButton == null) {

        break missingId;

      }


      return new FragmentModifyBusinessOffersBinding((NestedScrollView) rootView, contentContainer, contentLayout, infoLayout, deviceAddDeviceContainer, actionsLayout, decreaseButton, quantityText, increaseButton, tldpModOffersDeviceAddedContainer, promiscuoServiceInfoContainer, telepedaggiAddPromiscuoServiceButton, promiscuoServiceAddedContainer, promiscuoServiceRemovedContainer, loadingLayout, addDevicesButton, addDevicesCostText, addDevicesSection, addDevicesText, devicesAddedDescription, devicesInfoButton, devicesNumberText, devicesRecycler, editDevicesButton, eliminareDispositivoContainer, promiscuoCard, promiscuoActivateButton, promiscuoActiveLabel, promiscuoDeactivateButton, promiscuoDeactivateContainer, promiscuoInfoButton, promiscuoInfoLabel, promiscuoPendingLabel, promiscuoPrice, promiscuoRestoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
