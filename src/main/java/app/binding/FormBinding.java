/*
 * Gives typed access to the views of two different form layouts through one class. Each
 * constructor sets variant: 1 for the constructor whose root is a NestedScrollView, 0 for the one
 * that takes a LinearLayout content layout first. It then stores its views in shared fields, typed
 * Object wherever the two layouts hold different widget types at the same slot, so a reader must
 * cast according to variant. getRoot reads variant to choose which stored view is the root. The
 * non-final fields are extra names that point several names at one view object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Autocomplete;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

public final class FormBinding implements ViewBinding {
  // Which of the two layouts this binding was created for; selects the root view.
  public final int variant;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed Object because the two constructors store different kinds of view here: a
   * NestedScrollView in variant 1 and a plain View in variant 0. getRoot casts it only in variant
   * 1. In variant 0 the root returned is contentLayout.
   */
  @NonNull
  public final Object rootView;

  /**
   * Each Object field whose name reads X-or-Y holds the first type in variant 1 and the second in
   * variant 0, here an Autocomplete or a constraint Group. A reader must cast by variant, because
   * a cast to the other type throws ClassCastException.
   */
  @NonNull
  public final Object autocompleteOrGroup;

  @NonNull
  public final Object radioGroupOrButton;

  @NonNull
  public final Object radioButtonOrTextArea;

  /**
   * A RadioButton in variant 1 and a Button in variant 0. In variant 1 the same object is also
   * reached as telepedaggiChooseReplaceDeviceAcceptedRadioButton, changeAddressYesRadio and
   * defaultReplaceDeviceRadio, so state set under one name shows under all four.
   */
  @NonNull
  public final Object optionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Object detailFieldOrCard;

  /**
   * Typed TextField in both variants, so it needs no cast. In variant 1 the same object is also
   * telepedaggiReplaceDeviceAddress, searchField and viaField.
   */
  @NonNull
  public final TextField primaryField;

  /**
   * In variant 1 the same TextField is also telepedaggiReplaceDeviceCap, capField and capInput, so
   * text set through any of them lands in one field.
   */
  @NonNull
  public final TextField secondaryField;

  @NonNull
  public final Object radioGroupOrTextArea;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final Object fieldOrSpinner;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Object infoFieldOrCard;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Object upperLayoutOrTextArea;

  @NonNull
  public final Object containerOrCard;

  @NonNull
  public final Object lowerLayoutOrTextArea;

  @NonNull
  public final Object inputFieldOrTextArea;

  @NonNull
  public final Object extraFieldOrTextArea;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Object leftChoiceOrText;

  @NonNull
  public final Object fieldOrImage;

  @NonNull
  public final Object fieldOrText;

  @NonNull
  public final Object layoutOrImage;

  @NonNull
  public final Object rightChoiceOrText;

  /*
   * Variant 1 (the claim screen's device-replacement address form) under the names its readers use
   * (TelepedaggiClaimFragment and its Java listeners); set by the variant 1 constructor only.
   */
  public LinearLayout altroIndirizzoSpedizioneLayout;
  public RadioButton telepedaggiChooseReplaceDeviceAcceptedRadioButton;
  public TextField telepedaggiReplaceDeviceAddress;
  public TextField telepedaggiReplaceDeviceCap;
  public TextField telepedaggiReplaceDeviceCivicNumber;
  public TextField telepedaggiReplaceDeviceMunicipality;
  public TextField telepedaggiReplaceDeviceProvince;
  public TextField telepedaggiReplaceDeviceState;
  public TextField torledorReplaceDeviceName;
  public LinearLayout telepedaggiChooseReplaceDeviceLayout;
  public LinearLayout telepedaggiChooseReplaceDeviceAddressLayout;
  public LinearLayout telepedaggiReplaceDeviceAddAddressContainer;
  public LinearLayout addAddressLayout;
  public RadioGroup shippingTypeGroup;
  public RadioGroup replaceDeviceGroup;
  public RadioButton changeAddressYesRadio;
  public RadioButton changeAddressNoRadio;
  public RadioButton defaultReplaceDeviceRadio;
  public RadioButton customAddressRadio;
  public RadioButton residenceAddressRadio;
  public RadioButton sameAddressRadio;
  public Autocomplete addressAutocomplete;
  public TextField searchField;
  public TextField houseNumberField;
  public TextField civicText;
  public TextField capField;
  public TextField capInput;
  public TextField accountHolderField;
  /** ClaimsObserver's names for the same variant 1 views. */
  public RadioButton addressRadio;
  public TextField recipientNameField;
  public TextField viaField;
  public TextField civicoField;
  public TextField statoField;
  public TextField provinciaField;
  public TextField comuneField;
  public TextField internoField;
  public ConstraintLayout torledorReplaceDeviceInfo;

  /**
   * Builds the variant 1 binding in two passes: the typed parameters fill the shared final fields,
   * then the alias fields are pointed at those same objects. For example, primaryField,
   * telepedaggiReplaceDeviceAddress, searchField and viaField all end up as one TextField. The
   * parameter order differs from the field order, so callers must follow the signature, not the
   * field list.
   */
  public FormBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout contentLayout,
      @NonNull Autocomplete autocompleteOrGroup, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull ConstraintLayout formLayout,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull RadioGroup radioGroupOrButton,
      @NonNull RadioButton optionButton, @NonNull LinearLayout optionsLayout,
      @NonNull RadioButton radioButtonOrTextArea, @NonNull LinearLayout footerLayout,
      @NonNull RadioGroup radioGroupOrTextArea, @NonNull LinearLayout upperLayoutOrTextArea,
      @NonNull LinearLayout lowerLayoutOrTextArea, @NonNull TextField primaryField,
      @NonNull TextField secondaryField, @NonNull TextField inputFieldOrTextArea,
      @NonNull TextField extraFieldOrTextArea, @NonNull RadioButton leftChoiceOrText,
      @NonNull TextField fieldOrText, @NonNull RadioButton rightChoiceOrText,
      @NonNull TextField detailFieldOrCard, @NonNull TextView labelText,
      @NonNull TextField infoFieldOrCard, @NonNull ConstraintLayout containerOrCard,
      @NonNull TextField fieldOrSpinner, @NonNull TextField fieldOrImage,
      @NonNull TextView captionText, @NonNull LinearLayout layoutOrImage) {
    // getRoot has no case for 1, so it takes its default branch, which casts rootView back to the
    // NestedScrollView stored next.
    variant = 1;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.autocompleteOrGroup = autocompleteOrGroup;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.radioGroupOrButton = radioGroupOrButton;
    this.optionButton = optionButton;
    this.optionsLayout = optionsLayout;
    this.radioButtonOrTextArea = radioButtonOrTextArea;
    this.footerLayout = footerLayout;
    this.radioGroupOrTextArea = radioGroupOrTextArea;
    this.upperLayoutOrTextArea = upperLayoutOrTextArea;
    this.lowerLayoutOrTextArea = lowerLayoutOrTextArea;
    this.primaryField = primaryField;
    this.secondaryField = secondaryField;
    this.inputFieldOrTextArea = inputFieldOrTextArea;
    this.extraFieldOrTextArea = extraFieldOrTextArea;
    this.leftChoiceOrText = leftChoiceOrText;
    this.fieldOrText = fieldOrText;
    this.rightChoiceOrText = rightChoiceOrText;
    this.detailFieldOrCard = detailFieldOrCard;
    this.labelText = labelText;
    this.infoFieldOrCard = infoFieldOrCard;
    this.containerOrCard = containerOrCard;
    this.fieldOrSpinner = fieldOrSpinner;
    this.fieldOrImage = fieldOrImage;
    this.captionText = captionText;
    this.layoutOrImage = layoutOrImage;
    // Every assignment from here on gives an extra name to a view already stored above. No new
    // view enters the binding, so each alias is exactly as non-null as its source.
    this.altroIndirizzoSpedizioneLayout = contentLayout;
    this.telepedaggiChooseReplaceDeviceAcceptedRadioButton = optionButton;
    this.telepedaggiReplaceDeviceAddress = primaryField;
    this.telepedaggiReplaceDeviceCap = secondaryField;
    this.telepedaggiReplaceDeviceCivicNumber = inputFieldOrTextArea;
    this.telepedaggiReplaceDeviceMunicipality = extraFieldOrTextArea;
    this.telepedaggiReplaceDeviceProvince = fieldOrText;
    this.telepedaggiReplaceDeviceState = infoFieldOrCard;
    this.torledorReplaceDeviceName = fieldOrSpinner;
    this.telepedaggiChooseReplaceDeviceLayout = footerLayout;
    this.telepedaggiChooseReplaceDeviceAddressLayout = optionsLayout;
    this.telepedaggiReplaceDeviceAddAddressContainer = upperLayoutOrTextArea;
    this.addAddressLayout = lowerLayoutOrTextArea;
    this.shippingTypeGroup = radioGroupOrButton;
    this.replaceDeviceGroup = radioGroupOrTextArea;
    this.changeAddressYesRadio = optionButton;
    this.changeAddressNoRadio = radioButtonOrTextArea;
    this.defaultReplaceDeviceRadio = optionButton;
    // rightChoiceOrText gets three names in all: residenceAddressRadio, sameAddressRadio and
    // addressRadio below. They are one RadioButton, so checking it under one name checks it under
    // the others.
    this.customAddressRadio = leftChoiceOrText;
    this.residenceAddressRadio = rightChoiceOrText;
    this.sameAddressRadio = rightChoiceOrText;
    this.addressAutocomplete = autocompleteOrGroup;
    this.searchField = primaryField;
    // houseNumberField, civicText, civicoField and telepedaggiReplaceDeviceCivicNumber all point
    // at inputFieldOrTextArea.
    this.houseNumberField = inputFieldOrTextArea;
    this.civicText = inputFieldOrTextArea;
    this.capField = secondaryField;
    this.capInput = secondaryField;
    // fieldOrSpinner likewise becomes torledorReplaceDeviceName, accountHolderField and
    // recipientNameField.
    this.accountHolderField = fieldOrSpinner;
    this.addressRadio = rightChoiceOrText;
    this.recipientNameField = fieldOrSpinner;
    this.viaField = primaryField;
    this.civicoField = inputFieldOrTextArea;
    this.statoField = infoFieldOrCard;
    this.provinciaField = fieldOrText;
    this.comuneField = extraFieldOrTextArea;
    this.internoField = detailFieldOrCard;
    this.torledorReplaceDeviceInfo = containerOrCard;
  }

  /**
   * Variant 0 returns contentLayout, the LinearLayout passed first to that constructor. Any other
   * value, which from the two constructors means 1, casts rootView to NestedScrollView, the type
   * the variant 1 constructor stored.
   */
  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return contentLayout;
      default:
        return (NestedScrollView) rootView;
    }
  }

  /**
   * Builds the variant 0 binding from a different widget set, with TextArea, Card, Spinner and
   * Button where variant 1 has text fields, radios and layouts. It fills only the final fields,
   * each with the second type of its X-or-Y pair, and leaves every alias field null. Code that
   * reads an alias must therefore first know the binding is variant 1.
   */
  public FormBinding(@NonNull LinearLayout contentLayout, @NonNull View rootView,
      @NonNull Group autocompleteOrGroup, @NonNull Button radioGroupOrButton,
      @NonNull TextArea radioButtonOrTextArea, @NonNull Button optionButton,
      @NonNull TextView titleText, @NonNull LinearLayout headerLayout,
      @NonNull Card detailFieldOrCard, @NonNull TextField primaryField,
      @NonNull TextField secondaryField, @NonNull TextArea radioGroupOrTextArea,
      @NonNull TextView subtitleText, @NonNull LinearLayout optionsLayout,
      @NonNull Spinner fieldOrSpinner, @NonNull ImageView iconImage,
      @NonNull Card infoFieldOrCard, @NonNull TextView descriptionText,
      @NonNull TextArea upperLayoutOrTextArea, @NonNull Card containerOrCard,
      @NonNull TextArea lowerLayoutOrTextArea, @NonNull TextArea inputFieldOrTextArea,
      @NonNull TextArea extraFieldOrTextArea, @NonNull TextView labelText,
      @NonNull LinearLayout footerLayout, @NonNull TextView captionText,
      @NonNull TextView leftChoiceOrText, @NonNull AppCompatImageView fieldOrImage,
      @NonNull TextView fieldOrText, @NonNull AppCompatImageView layoutOrImage,
      @NonNull TextView rightChoiceOrText, @NonNull ConstraintLayout bottomLayout) {
    // 0 is the one value getRoot handles by returning contentLayout rather than rootView.
    variant = 0;
    this.contentLayout = contentLayout;
    this.rootView = rootView;
    this.autocompleteOrGroup = autocompleteOrGroup;
    this.radioGroupOrButton = radioGroupOrButton;
    this.radioButtonOrTextArea = radioButtonOrTextArea;
    this.optionButton = optionButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.detailFieldOrCard = detailFieldOrCard;
    this.primaryField = primaryField;
    this.secondaryField = secondaryField;
    this.radioGroupOrTextArea = radioGroupOrTextArea;
    this.subtitleText = subtitleText;
    this.optionsLayout = optionsLayout;
    this.fieldOrSpinner = fieldOrSpinner;
    this.iconImage = iconImage;
    this.infoFieldOrCard = infoFieldOrCard;
    this.descriptionText = descriptionText;
    this.upperLayoutOrTextArea = upperLayoutOrTextArea;
    this.containerOrCard = containerOrCard;
    this.lowerLayoutOrTextArea = lowerLayoutOrTextArea;
    this.inputFieldOrTextArea = inputFieldOrTextArea;
    this.extraFieldOrTextArea = extraFieldOrTextArea;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
    this.captionText = captionText;
    this.leftChoiceOrText = leftChoiceOrText;
    this.fieldOrImage = fieldOrImage;
    this.fieldOrText = fieldOrText;
    this.layoutOrImage = layoutOrImage;
    this.rightChoiceOrText = rightChoiceOrText;
  }
}
