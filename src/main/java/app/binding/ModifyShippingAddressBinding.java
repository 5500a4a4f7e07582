package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_telepedaggi_pv_modify_shipping_address.xml.
 */
public final class ModifyShippingAddressBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView indirizzoQuestionTextView;

  @NonNull
  public final TextView indirizzoSpedizioneTextView;

  @NonNull
  public final AddressFormBinding addressForm;

  @NonNull
  public final RecyclerView platesRecycler;

  @NonNull
  public final RadioButton altroRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextField nomeCognomeTextField;

  @NonNull
  public final RadioButton residenzaRadioButton;

  public ModifyShippingAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView descriptionTextView,
      @NonNull TextView indirizzoQuestionTextView,
      @NonNull TextView indirizzoSpedizioneTextView,
      @NonNull AddressFormBinding addressForm,
      @NonNull RecyclerView platesRecycler,
      @NonNull RadioButton altroRadioButton,
      @NonNull RadioGroup radioGroup,
      @NonNull TextField nomeCognomeTextField,
      @NonNull RadioButton residenzaRadioButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.indirizzoQuestionTextView = indirizzoQuestionTextView;
    this.indirizzoSpedizioneTextView = indirizzoSpedizioneTextView;
    this.addressForm = addressForm;
    this.platesRecycler = platesRecycler;
    this.altroRadioButton = altroRadioButton;
    this.radioGroup = radioGroup;
    this.nomeCognomeTextField = nomeCognomeTextField;
    this.residenzaRadioButton = residenzaRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
