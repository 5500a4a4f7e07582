package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/detail_form3.xml.
 */
public final class DetailFormBinding3 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView selectedOfferTitle;

  @NonNull
  public final TextView tetelepedaggiStep6ItemPrice;

  @NonNull
  public final TextView telepedaggiStep6ItemPeriod;

  @NonNull
  public final ImageView telepedaggiStep6YourOffersImageView;

  @NonNull
  public final RecyclerView telepedaggiStep6YourOfferRecyclerView;

  @NonNull
  public final ConstraintLayout selectedOfferDiscountContainer;

  @NonNull
  public final TextView selectedOfferDiscountTitle;

  @NonNull
  public final TextView tetelepedaggiStep6ItemDiscountPrice;

  @NonNull
  public final TextView telepedaggiStep6ItemDiscountPeriod;

  @NonNull
  public final View selectedOfferDiscountSeparator;

  @NonNull
  public final RecyclerView telepedaggiStep6YourOfferDiscountRecyclerView;

  @NonNull
  public final TextField tlpdInsertCodiceVoucherTextField;

  @NonNull
  public final TextView tlpdcodiceVoucherDescription;

  @NonNull
  public final Button tlpdcodiceVoucherButton;

  @NonNull
  public final ImageView telepedaggiStep6DeviceImageView;

  @NonNull
  public final RecyclerView telepedaggiStep6DeviceRecyclerView;

  @NonNull
  public final TextArea nameTextArea;

  @NonNull
  public final TextArea surnameTextArea;

  @NonNull
  public final TextArea sexTextArea;

  @NonNull
  public final TextArea birthdayTextArea;

  @NonNull
  public final TextArea birthPlaceTextArea;

  @NonNull
  public final TextArea fiscalCodeTextArea;

  @NonNull
  public final TextArea residentialTextArea;

  @NonNull
  public final TextArea indirizzoSpedizioneTextArea;

  @NonNull
  public final TextArea cellulareTextArea;

  @NonNull
  public final TextArea certifiedEmailTextArea;

  @NonNull
  public final ImageView telepedaggiStep6PaymentImageView;

  @NonNull
  public final TextArea ibanTextArea;

  @NonNull
  public final TextArea intestatarioTextArea;

  @NonNull
  public final TextField inputField;

  @NonNull
  public final TextView reminderTV;

  @NonNull
  public final Button assistenzaButton;

  public DetailFormBinding3(@NonNull NestedScrollView rootView,
      @NonNull TextView selectedOfferTitle,
      @NonNull TextView tetelepedaggiStep6ItemPrice,
      @NonNull TextView telepedaggiStep6ItemPeriod,
      @NonNull ImageView telepedaggiStep6YourOffersImageView,
      @NonNull RecyclerView telepedaggiStep6YourOfferRecyclerView,
      @NonNull ConstraintLayout selectedOfferDiscountContainer,
      @NonNull TextView selectedOfferDiscountTitle,
      @NonNull TextView tetelepedaggiStep6ItemDiscountPrice,
      @NonNull TextView telepedaggiStep6ItemDiscountPeriod,
      @NonNull View selectedOfferDiscountSeparator,
      @NonNull RecyclerView telepedaggiStep6YourOfferDiscountRecyclerView,
      @NonNull TextField tlpdInsertCodiceVoucherTextField,
      @NonNull TextView tlpdcodiceVoucherDescription,
      @NonNull Button tlpdcodiceVoucherButton,
      @NonNull ImageView telepedaggiStep6DeviceImageView,
      @NonNull RecyclerView telepedaggiStep6DeviceRecyclerView,
      @NonNull TextArea nameTextArea,
      @NonNull TextArea surnameTextArea,
      @NonNull TextArea sexTextArea,
      @NonNull TextArea birthdayTextArea,
      @NonNull TextArea birthPlaceTextArea,
      @NonNull TextArea fiscalCodeTextArea,
      @NonNull TextArea residentialTextArea,
      @NonNull TextArea indirizzoSpedizioneTextArea,
      @NonNull TextArea cellulareTextArea,
      @NonNull TextArea certifiedEmailTextArea,
      @NonNull ImageView telepedaggiStep6PaymentImageView,
      @NonNull TextArea ibanTextArea,
      @NonNull TextArea intestatarioTextArea,
      @NonNull TextField inputField,
      @NonNull TextView reminderTV,
      @NonNull Button assistenzaButton) {
    this.rootView = rootView;
    this.selectedOfferTitle = selectedOfferTitle;
    this.tetelepedaggiStep6ItemPrice = tetelepedaggiStep6ItemPrice;
    this.telepedaggiStep6ItemPeriod = telepedaggiStep6ItemPeriod;
    this.telepedaggiStep6YourOffersImageView = telepedaggiStep6YourOffersImageView;
    this.telepedaggiStep6YourOfferRecyclerView = telepedaggiStep6YourOfferRecyclerView;
    this.selectedOfferDiscountContainer = selectedOfferDiscountContainer;
    this.selectedOfferDiscountTitle = selectedOfferDiscountTitle;
    this.tetelepedaggiStep6ItemDiscountPrice = tetelepedaggiStep6ItemDiscountPrice;
    this.telepedaggiStep6ItemDiscountPeriod = telepedaggiStep6ItemDiscountPeriod;
    this.selectedOfferDiscountSeparator = selectedOfferDiscountSeparator;
    this.telepedaggiStep6YourOfferDiscountRecyclerView = telepedaggiStep6YourOfferDiscountRecyclerView;
    this.tlpdInsertCodiceVoucherTextField = tlpdInsertCodiceVoucherTextField;
    this.tlpdcodiceVoucherDescription = tlpdcodiceVoucherDescription;
    this.tlpdcodiceVoucherButton = tlpdcodiceVoucherButton;
    this.telepedaggiStep6DeviceImageView = telepedaggiStep6DeviceImageView;
    this.telepedaggiStep6DeviceRecyclerView = telepedaggiStep6DeviceRecyclerView;
    this.nameTextArea = nameTextArea;
    this.surnameTextArea = surnameTextArea;
    this.sexTextArea = sexTextArea;
    this.birthdayTextArea = birthdayTextArea;
    this.birthPlaceTextArea = birthPlaceTextArea;
    this.fiscalCodeTextArea = fiscalCodeTextArea;
    this.residentialTextArea = residentialTextArea;
    this.indirizzoSpedizioneTextArea = indirizzoSpedizioneTextArea;
    this.cellulareTextArea = cellulareTextArea;
    this.certifiedEmailTextArea = certifiedEmailTextArea;
    this.telepedaggiStep6PaymentImageView = telepedaggiStep6PaymentImageView;
    this.ibanTextArea = ibanTextArea;
    this.intestatarioTextArea = intestatarioTextArea;
    this.inputField = inputField;
    this.reminderTV = reminderTV;
    this.assistenzaButton = assistenzaButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_form3, parent, false);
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
  public static DetailFormBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectedOfferTitle;
      TextView selectedOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferTitle == null) {
        break missingId;
      }

      id = R.id.tetelepedaggiStep6ItemPrice;
      TextView tetelepedaggiStep6ItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tetelepedaggiStep6ItemPrice == null) {
        break missingId;
      }

      id = R.id.telepedaggiStep6ItemPeriod;
      TextView telepedaggiStep6ItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep6ItemPeriod == null) {
        break missingId;
      }

      id = R.id.telepedaggiStep6YourOffersImageView;
      ImageView telepedaggiStep6YourOffersImageView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep6YourOffersImageView == null) {
        break missingId;
      }

      id = R.id.telepedaggiStep6YourOfferRecyclerView;
      RecyclerView telepedaggiStep6YourOfferRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep6YourOfferRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectedOfferDiscountContainer;
      ConstraintLayout selectedOfferDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferDiscountContainer == null) {
        break missingId;
      }

      id = R.id.selectedOfferDiscountTitle;
      TextView selectedOfferDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tetelepedaggiStep6ItemDiscountPrice;
      TextView tetelepedaggiStep6ItemDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tetelepedaggiStep6ItemDiscountPrice == null) {
        break missingId;
      }

      id = R.id.telepedaggiStep6ItemDiscountPeriod;
      TextView telepedaggiStep6ItemDiscountPeriod = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep6ItemDiscountPeriod == null) {
        break missingId;
      }

      id = R.id.selectedOfferDiscountSeparator;
      View selectedOfferDiscountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferDiscountSeparator == null) {
        break missingId;
      }

      id = R.id.telepedaggiStep6YourOfferDiscountRecyclerView;
      RecyclerView telepedaggiStep6YourOfferDiscountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep6YourOfferDiscountRecyclerView == null) {
        break missingId;
      }

      id = R.id.tlpdInsertCodiceVoucherTextField;
      TextField tlpdInsertCodiceVoucherTextField = ViewBindings.findChildViewById(rootView, id);
      if (tlpdInsertCodiceVoucherTextField == null) {
        break missingId;
      }

      id = R.id.tlpdcodiceVoucherDescription;
      TextView tlpdcodiceVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlpdcodiceVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tlpdcodiceVoucherButton;
      Button tlpdcodiceVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (tlpdcodiceVoucherButton == null) {
        break missingId;
      }

      id = R.id.telepedaggiStep6DeviceImageView;
      ImageView telepedaggiStep6DeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep6DeviceImageView == null) {
        break missingId;
      }

      id = R.id.telepedaggiStep6DeviceRecyclerView;
      RecyclerView telepedaggiStep6DeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep6DeviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTextArea;
      TextArea nameTextArea = ViewBindings.findChildViewById(rootView, id);
      if (nameTextArea == null) {
        break missingId;
      }

      id = R.id.surnameTextArea;
      TextArea surnameTextArea = ViewBindings.findChildViewById(rootView, id);
      if (surnameTextArea == null) {
        break missingId;
      }

      id = R.id.sexTextArea;
      TextArea sexTextArea = ViewBindings.findChildViewById(rootView, id);
      if (sexTextArea == null) {
        break missingId;
      }

      id = R.id.birthdayTextArea;
      TextArea birthdayTextArea = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextArea == null) {
        break missingId;
      }

      id = R.id.birthPlaceTextArea;
      TextArea birthPlaceTextArea = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceTextArea == null) {
        break missingId;
      }

      id = R.id.fiscalCodeTextArea;
      TextArea fiscalCodeTextArea = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCodeTextArea == null) {
        break missingId;
      }

      id = R.id.residentialTextArea;
      TextArea residentialTextArea = ViewBindings.findChildViewById(rootView, id);
      if (residentialTextArea == null) {
        break missingId;
      }

      id = R.id.indirizzoSpedizioneTextArea;
      TextArea indirizzoSpedizioneTextArea = ViewBindings.findChildViewById(rootView, id);
      if (indirizzoSpedizioneTextArea == null) {
        break missingId;
      }

      id = R.id.cellulareTextArea;
      TextArea cellulareTextArea = ViewBindings.findChildViewById(rootView, id);
      if (cellulareTextArea == null) {
        break missingId;
      }

      id = R.id.certifiedEmailTextArea;
      TextArea certifiedEmailTextArea = ViewBindings.findChildViewById(rootView, id);
      if (certifiedEmailTextArea == null) {
        break missingId;
      }

      id = R.id.telepedaggiStep6PaymentImageView;
      ImageView telepedaggiStep6PaymentImageView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiStep6PaymentImageView == null) {
        break missingId;
      }

      id = R.id.ibanTextArea;
      TextArea ibanTextArea = ViewBindings.findChildViewById(rootView, id);
      if (ibanTextArea == null) {
        break missingId;
      }

      id = R.id.intestatarioTextArea;
      TextArea intestatarioTextArea = ViewBindings.findChildViewById(rootView, id);
      if (intestatarioTextArea == null) {
        break missingId;
      }

      id = R.id.inputField;
      TextField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.reminderTV;
      TextView reminderTV = ViewBindings.findChildViewById(rootView, id);
      if (reminderTV == null) {
        break missingId;
      }

      id = R.id.assistenzaButton;
      Button assistenzaButton = ViewBindings.findChildViewById(rootView, id);
      if (assistenzaButton == null) {
        break missingId;
      }

      return new DetailFormBinding3((NestedScrollView) rootView, selectedOfferTitle, tetelepedaggiStep6ItemPrice, telepedaggiStep6ItemPeriod, telepedaggiStep6YourOffersImageView, telepedaggiStep6YourOfferRecyclerView, selectedOfferDiscountContainer, selectedOfferDiscountTitle, tetelepedaggiStep6ItemDiscountPrice, telepedaggiStep6ItemDiscountPeriod, selectedOfferDiscountSeparator, telepedaggiStep6YourOfferDiscountRecyclerView, tlpdInsertCodiceVoucherTextField, tlpdcodiceVoucherDescription, tlpdcodiceVoucherButton, telepedaggiStep6DeviceImageView, telepedaggiStep6DeviceRecyclerView, nameTextArea, surnameTextArea, sexTextArea, birthdayTextArea, birthPlaceTextArea, fiscalCodeTextArea, residentialTextArea, indirizzoSpedizioneTextArea, cellulareTextArea, certifiedEmailTextArea, telepedaggiStep6PaymentImageView, ibanTextArea, intestatarioTextArea, inputField, reminderTV, assistenzaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
