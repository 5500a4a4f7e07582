package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_torledor_dispositivi.xml.
 */
public final class DeviceBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView telepedaggiStep5PlatesRecyclerView;

  @NonNull
  public final Card secondDeviceContainer;

  @NonNull
  public final TextView deleteSecondDevice;

  @NonNull
  public final View secondDeviceSeparator;

  @NonNull
  public final RadioGroup indirizzoRadioGroup;

  @NonNull
  public final RadioButton residenzaRadioButton;

  @NonNull
  public final RadioButton altroIndirizzoSpedizioneRadioButton;

  @NonNull
  public final AddressFormBinding altroIndirizzoCard;

  @NonNull
  public final TextField insertNomeCognomeTextField;

  /** The second device's fee rows and its info button (ScreenUpdateObserver kind 9 fills them). */
  @NonNull
  public final TextView secondDeviceOfferPriceStep5;

  @NonNull
  public final TextView secondDeviceOfferPeriodStep5;

  @NonNull
  public final TextView secondDeviceStandardPriceStep5;

  @NonNull
  public final TextView secondDeviceStandardPeriodStep5;

  @NonNull
  public final TextView secondDeviceInfoButton;

  public DeviceBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView telepedaggiStep5PlatesRecyclerView,
      @NonNull Card secondDeviceContainer,
      @NonNull TextView deleteSecondDevice,
      @NonNull View secondDeviceSeparator,
      @NonNull RadioGroup indirizzoRadioGroup,
      @NonNull RadioButton residenzaRadioButton,
      @NonNull RadioButton altroIndirizzoSpedizioneRadioButton,
      @NonNull AddressFormBinding altroIndirizzoCard,
      @NonNull TextField insertNomeCognomeTextField) {
    this.rootView = rootView;
    this.telepedaggiStep5PlatesRecyclerView = telepedaggiStep5PlatesRecyclerView;
    this.secondDeviceContainer = secondDeviceContainer;
    this.deleteSecondDevice = deleteSecondDevice;
    this.secondDeviceSeparator = secondDeviceSeparator;
    this.indirizzoRadioGroup = indirizzoRadioGroup;
    this.residenzaRadioButton = residenzaRadioButton;
    this.altroIndirizzoSpedizioneRadioButton = altroIndirizzoSpedizioneRadioButton;
    this.altroIndirizzoCard = altroIndirizzoCard;
    this.insertNomeCognomeTextField = insertNomeCognomeTextField;
    this.secondDeviceOfferPriceStep5 = rootView.findViewById(R.id.secondDeviceOfferPriceStep5);
    this.secondDeviceOfferPeriodStep5 = rootView.findViewById(R.id.secondDeviceOfferPeriodStep5);
    this.secondDeviceStandardPriceStep5 = rootView.findViewById(R.id.secondDeviceStandardPriceStep5);
    this.secondDeviceStandardPeriodStep5 = rootView.findViewById(R.id.secondDeviceStandardPeriodStep5);
    this.secondDeviceInfoButton = rootView.findViewById(R.id.secondDeviceInfoButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_torledor_dispositivi, parent, false);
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
  public static DeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggiStep5PlatesRecyclerView;
      RecyclerView telepedaggiStep5PlatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep5PlatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondDeviceContainer;
      Card secondDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondDeviceContainer == null) {
        break missingId;
      }

      id = R.id.deleteSecondDevice;
      TextView deleteSecondDevice = ViewBindings.findChildViewById(rootView, id);
      if (deleteSecondDevice == null) {
        break missingId;
      }

      id = R.id.secondDeviceSeparator;
      View secondDeviceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondDeviceSeparator == null) {
        break missingId;
      }

      id = R.id.indirizzoRadioGroup;
      RadioGroup indirizzoRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (indirizzoRadioGroup == null) {
        break missingId;
      }

      id = R.id.residenzaRadioButton;
      RadioButton residenzaRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (residenzaRadioButton == null) {
        break missingId;
      }

      id = R.id.altroIndirizzoSpedizioneRadioButton;
      RadioButton altroIndirizzoSpedizioneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (altroIndirizzoSpedizioneRadioButton == null) {
        break missingId;
      }

      id = R.id.altroIndirizzoCard;
      View altroIndirizzoCardView = ViewBindings.findChildViewById(rootView, id);
      if (altroIndirizzoCardView == null) {
        break missingId;
      }
      AddressFormBinding altroIndirizzoCard = AddressFormBinding.bind(altroIndirizzoCardView);

      id = R.id.insertNomeCognomeTextField;
      TextField insertNomeCognomeTextField = ViewBindings.findChildViewById(rootView, id);
      if (insertNomeCognomeTextField == null) {
        break missingId;
      }

      return new DeviceBinding((NestedScrollView) rootView, telepedaggiStep5PlatesRecyclerView, secondDeviceContainer, deleteSecondDevice, secondDeviceSeparator, indirizzoRadioGroup, residenzaRadioButton, altroIndirizzoSpedizioneRadioButton, altroIndirizzoCard, insertNomeCognomeTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
