package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/support_parcheggio.xml: the card of the parking movement chosen on the support
 * form.
 */
public final class ParcheggioLayoutBinding implements ViewBinding {
  @NonNull public final Card rootView;
  @NonNull public final Card parcheggioCard;
  @NonNull public final TextView telepedaggiPVSupportParcheggioNomeStruttura;
  @NonNull public final TextView telepedaggiPVSupportParcheggioState;
  @NonNull public final TextView telepedaggiPVSupportParcheggioDate;
  @NonNull public final TextArea telepedaggiPVSupportParcheggioTipologyTextArea;
  @NonNull public final TextArea telepedaggiPVSupportParcheggioDeviceTextArea;
  @NonNull public final TextArea telepedaggiPVSupportParcheggioPlateTextArea;
  @NonNull public final TextArea telepedaggiPVSupportParcheggioTimeTextArea;
  @NonNull public final TextArea telepedaggiPVSupportParcheggioImportoTextArea;

  private ParcheggioLayoutBinding(View rootView) {
    this.rootView = (Card) rootView;
    this.parcheggioCard = this.rootView;
    this.telepedaggiPVSupportParcheggioNomeStruttura = MovementLayoutBinding.find(rootView, R.id.telepedaggiPVSupportParcheggioNomeStruttura);
    this.telepedaggiPVSupportParcheggioState = MovementLayoutBinding.find(rootView, R.id.telepedaggiPVSupportParcheggioState);
    this.telepedaggiPVSupportParcheggioDate = MovementLayoutBinding.find(rootView, R.id.telepedaggiPVSupportParcheggioDate);
    this.telepedaggiPVSupportParcheggioTipologyTextArea = MovementLayoutBinding.find(rootView, R.id.telepedaggiPVSupportParcheggioTipologyTextArea);
    this.telepedaggiPVSupportParcheggioDeviceTextArea = MovementLayoutBinding.find(rootView, R.id.telepedaggiPVSupportParcheggioDeviceTextArea);
    this.telepedaggiPVSupportParcheggioPlateTextArea = MovementLayoutBinding.find(rootView, R.id.telepedaggiPVSupportParcheggioPlateTextArea);
    this.telepedaggiPVSupportParcheggioTimeTextArea = MovementLayoutBinding.find(rootView, R.id.telepedaggiPVSupportParcheggioTimeTextArea);
    this.telepedaggiPVSupportParcheggioImportoTextArea = MovementLayoutBinding.find(rootView, R.id.telepedaggiPVSupportParcheggioImportoTextArea);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParcheggioLayoutBinding bind(@NonNull View rootView) {
    return new ParcheggioLayoutBinding(rootView);
  }
}
