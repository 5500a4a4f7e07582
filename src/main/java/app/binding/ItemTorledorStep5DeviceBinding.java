package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/item_torledor_step5_device_plate.xml.
 */
public final class ItemTorledorStep5DeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout secondDeviceDataContainer;

  @NonNull
  public final TextView secondDeviceOfferPeriod;

  @NonNull
  public final TextView secondDeviceOfferPrice;

  @NonNull
  public final TextView secondDeviceStandardPeriod;

  @NonNull
  public final TextView secondDeviceStandardPrice;

  @NonNull
  public final Button telepedaggiDeviceAddPlateLayout;

  @NonNull
  public final TextField telepedaggiDeviceFirstNomeEditText;

  @NonNull
  public final TextField telepedaggiDeviceFirstPlateEditText;

  @NonNull
  public final Spinner telepedaggiDeviceFirstVeicoloSpinner;

  @NonNull
  public final TextView telepedaggiDevicePlateTitle;

  @NonNull
  public final ConstraintLayout telepedaggiDeviceSecondPlateLayout;

  @NonNull
  public final ConstraintLayout telepedaggiDeviceSecondVeicoloContainer;

  @NonNull
  public final Spinner telepedaggiDeviceSecondVeicoloSpinner;

  @NonNull
  public final TextField telepedaggiSecondDevicePlateEditText;

  @NonNull
  public final TextView veicoliTextField;

  @NonNull
  public final ConstraintLayout veicoliTextFieldContainer;

  @NonNull
  public final TextView veicolo2TextField;

  public ItemTorledorStep5DeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondDeviceDataContainer,
      @NonNull TextView secondDeviceOfferPeriod,
      @NonNull TextView secondDeviceOfferPrice,
      @NonNull TextView secondDeviceStandardPeriod,
      @NonNull TextView secondDeviceStandardPrice,
      @NonNull Button telepedaggiDeviceAddPlateLayout,
      @NonNull TextField telepedaggiDeviceFirstNomeEditText,
      @NonNull TextField telepedaggiDeviceFirstPlateEditText,
      @NonNull Spinner telepedaggiDeviceFirstVeicoloSpinner,
      @NonNull TextView telepedaggiDevicePlateTitle,
      @NonNull ConstraintLayout telepedaggiDeviceSecondPlateLayout,
      @NonNull ConstraintLayout telepedaggiDeviceSecondVeicoloContainer,
      @NonNull Spinner telepedaggiDeviceSecondVeicoloSpinner,
      @NonNull TextField telepedaggiSecondDevicePlateEditText,
      @NonNull TextView veicoliTextField,
      @NonNull ConstraintLayout veicoliTextFieldContainer,
      @NonNull TextView veicolo2TextField) {
    this.rootView = rootView;
    this.secondDeviceDataContainer = secondDeviceDataContainer;
    this.secondDeviceOfferPeriod = secondDeviceOfferPeriod;
    this.secondDeviceOfferPrice = secondDeviceOfferPrice;
    this.secondDeviceStandardPeriod = secondDeviceStandardPeriod;
    this.secondDeviceStandardPrice = secondDeviceStandardPrice;
    this.telepedaggiDeviceAddPlateLayout = telepedaggiDeviceAddPlateLayout;
    this.telepedaggiDeviceFirstNomeEditText = telepedaggiDeviceFirstNomeEditText;
    this.telepedaggiDeviceFirstPlateEditText = telepedaggiDeviceFirstPlateEditText;
    this.telepedaggiDeviceFirstVeicoloSpinner = telepedaggiDeviceFirstVeicoloSpinner;
    this.telepedaggiDevicePlateTitle = telepedaggiDevicePlateTitle;
    this.telepedaggiDeviceSecondPlateLayout = telepedaggiDeviceSecondPlateLayout;
    this.telepedaggiDeviceSecondVeicoloContainer = telepedaggiDeviceSecondVeicoloContainer;
    this.telepedaggiDeviceSecondVeicoloSpinner = telepedaggiDeviceSecondVeicoloSpinner;
    this.telepedaggiSecondDevicePlateEditText = telepedaggiSecondDevicePlateEditText;
    this.veicoliTextField = veicoliTextField;
    this.veicoliTextFieldContainer = veicoliTextFieldContainer;
    this.veicolo2TextField = veicolo2TextField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
