/*
 * Binds form2, a scrolling summary form. inflate() builds the layout, and bind() requires every
 * listed child in a fixed order and passes them to the constructor. The constructor stores most
 * views twice, once under a generic field name and once under the summary screen's name. Both
 * names of a pair hold the same instance, so text set through one is read back through the other.
 * The root itself is also kept twice, as scrollView and root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.AlertBar;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

public final class FormBinding2 implements ViewBinding {
    public final NestedScrollView scrollView;
    /** The root again, under the name LayoutReadyListener reads. */
    public final NestedScrollView root;
    /**
     * The generic fields below follow bind()'s lookup order; each one listed in the constructor's
     * second block has a summary-named twin holding the same view.
     */
    public final Card headerCard;
    public final AlertBar alertBar;
    public final ConstraintLayout detailLayout;
    public final RecyclerView firstList;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView statusText;
    public final TextView infoText;
    public final AppCompatImageView iconImage;
    public final RecyclerView secondList;
    public final TextView sectionTitleText;
    public final TextArea addressArea;
    public final TextArea cityArea;
    public final TextArea provinceArea;
    public final TextArea zipArea;
    public final LinearLayout birthLayout;
    public final TextArea birthArea;
    public final TextArea birthPlaceArea;
    public final TextArea fiscalCodeArea;
    public final TextArea emailArea;
    public final TextArea phoneArea;
    public final TextArea capArea;
    public final TextArea priceArea;
    public final TextArea extraArea1;
    public final TextArea extraArea2;
    public final TextArea extraArea3;
    public final LinearLayout noteLayout;
    public final TextArea extraArea4;
    public final TextArea noteArea;
    public final TextArea footerArea;
    public final TextArea innerArea;
    public final RecyclerView innerList;
    public final TextField inputField;
    public final Card footerCard;
    public final Button confirmButton;
    public final TextView footerText;
    /*
     * The summary screen's names (TelepedaggiPvSummaryFragment) for the same views: the arguments
     * come in the alphabetical order of the layout's ids, so each name stands at its view's place.
     */
    public final AlertBar payPerUseToAbbonamentoAlertView;
    /**
     * Same view as detailLayout.
     */
    public final ConstraintLayout selectedOfferDiscountContainer;
    /**
     * Same list as firstList.
     */
    public final RecyclerView selectedOfferDiscountRecyclerView;
    /**
     * Same view as divider.
     */
    public final View selectedOfferDiscountSeparator;
    /**
     * Same view as titleText.
     */
    public final TextView selectedOfferDiscountTitle;
    /**
     * Same view as subtitleText.
     */
    public final TextView selectedOfferItemDiscountPeriod;
    /**
     * Same view as labelText.
     */
    public final TextView selectedOfferItemDiscountPrice;
    /**
     * Same view as statusText.
     */
    public final TextView selectedOfferItemPeriod;
    /**
     * Same view as infoText.
     */
    public final TextView selectedOfferItemPrice;
    /**
     * Same image as iconImage.
     */
    public final AppCompatImageView selectedOfferModifyButton;
    /**
     * Same list as secondList.
     */
    public final RecyclerView selectedOfferRecyclerView;
    /**
     * Same view as sectionTitleText.
     */
    public final TextView selectedOfferTitle;
    /**
     * Same text area as addressArea.
     */
    public final TextArea telepedaggiPVIbanIntestatarioValue;
    /**
     * Same text area as cityArea.
     */
    public final TextArea telepedaggiPVIbanValue;
    /**
     * Same text area as provinceArea.
     */
    public final TextArea telepedaggiPVSummaryAtecoTextValue;
    /**
     * Same text area as zipArea.
     */
    public final TextArea telepedaggiPVSummaryBitrhTextview;
    /**
     * Same layout as birthLayout.
     */
    public final LinearLayout telepedaggiPVSummaryBusinessFieldLayout;
    /**
     * Same text area as birthArea.
     */
    public final TextArea telepedaggiPVSummaryCFTextValue;
    /**
     * Same text area as birthPlaceArea.
     */
    public final TextArea telepedaggiPVSummaryDenominationTextValue;
    /**
     * Same text area as fiscalCodeArea.
     */
    public final TextArea telepedaggiPVSummaryFiscalCodeTextview;
    /**
     * Same text area as emailArea.
     */
    public final TextArea telepedaggiPVSummaryFormaSocietariaTextValue;
    /**
     * Same text area as phoneArea.
     */
    public final TextArea telepedaggiPVSummaryGender;
    /**
     * Same text area as capArea.
     */
    public final TextArea telepedaggiPVSummaryLegalAddressTextValue;
    /**
     * Same text area as priceArea.
     */
    public final TextArea telepedaggiPVSummaryNameTextview;
    /**
     * Same text area as extraArea1.
     */
    public final TextArea telepedaggiPVSummaryPIvaTextValue;
    /**
     * Same text area as extraArea2.
     */
    public final TextArea telepedaggiPVSummaryPhoneValue;
    /**
     * Same text area as extraArea3.
     */
    public final TextArea telepedaggiPVSummaryPlaceOfBitrhTextview;
    /**
     * Same layout as noteLayout.
     */
    public final LinearLayout telepedaggiPVSummaryPrivateFieldLayout;
    /**
     * Same text area as extraArea4.
     */
    public final TextArea telepedaggiPVSummaryResidenceTextview;
    /**
     * Same text area as noteArea.
     */
    public final TextArea telepedaggiPVSummarySAETextValue;
    /**
     * Same text area as footerArea.
     */
    public final TextArea telepedaggiPVSummarySyntheticCodeTextValue;
    /**
     * Same text area as innerArea.
     */
    public final TextArea telepedaggiPvSummaryEmailValue;
    /**
     * Same list as innerList.
     */
    public final RecyclerView telepedeggiPvSummaryDevicesRecyclerView;
    /**
     * Same field as inputField.
     */
    public final TextField tlpdInsertCodiceVoucherTextField;
    /**
     * Same card as footerCard.
     */
    public final Card tlpdPvVoucherCard;
    /**
     * Same button as confirmButton.
     */
    public final Button tlpdcodiceVoucherButton;
    /**
     * Same view as footerText.
     */
    public final TextView tlpdcodiceVoucherDescription;

    /**
     * Parameters follow bind()'s lookup order. The second block of assignments copies the same
     * arguments into the summary-named fields, so each pair is fixed at construction and, being
     * final, cannot drift apart.
     */
    public FormBinding2(NestedScrollView rootView, Card headerCard, Card infoCard, TextView infoTitleText,
            TextView infoSubtitleText, Card detailCard, AlertBar alertBar, ConstraintLayout detailLayout,
            LinearLayout detailContainer, RecyclerView firstList, View divider, TextView titleText,
            TextView subtitleText, TextView labelText, TextView statusText, TextView infoText,
            AppCompatImageView iconImage, LinearLayout iconContainer, RecyclerView secondList,
            TextView sectionTitleText, ConstraintLayout listContainer, TextArea addressArea, TextArea cityArea,
            TextArea provinceArea, TextArea zipArea, LinearLayout birthLayout, TextArea birthArea,
            TextArea birthPlaceArea, TextArea fiscalCodeArea, TextArea emailArea, TextArea phoneArea,
            TextArea capArea, TextArea priceArea, TextArea extraArea1, TextArea extraArea2, TextArea extraArea3,
            LinearLayout noteLayout, TextArea extraArea4, TextArea noteArea, TextArea footerArea,
            NestedScrollView innerScrollView, TextArea innerArea, RecyclerView innerList, TextView innerTitleText,
            TextField inputField, Card footerCard, Button confirmButton, TextView footerText) {
        this.scrollView = rootView;
        this.root = rootView;
        this.headerCard = headerCard;
        this.alertBar = alertBar;
        this.detailLayout = detailLayout;
        this.firstList = firstList;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.iconImage = iconImage;
        this.secondList = secondList;
        this.sectionTitleText = sectionTitleText;
        this.addressArea = addressArea;
        this.cityArea = cityArea;
        this.provinceArea = provinceArea;
        this.zipArea = zipArea;
        this.birthLayout = birthLayout;
        this.birthArea = birthArea;
        this.birthPlaceArea = birthPlaceArea;
        this.fiscalCodeArea = fiscalCodeArea;
        this.emailArea = emailArea;
        this.phoneArea = phoneArea;
        this.capArea = capArea;
        this.priceArea = priceArea;
        this.extraArea1 = extraArea1;
        this.extraArea2 = extraArea2;
        this.extraArea3 = extraArea3;
        this.noteLayout = noteLayout;
        this.extraArea4 = extraArea4;
        this.noteArea = noteArea;
        this.footerArea = footerArea;
        this.innerArea = innerArea;
        this.innerList = innerList;
        this.inputField = inputField;
        this.footerCard = footerCard;
        this.confirmButton = confirmButton;
        this.footerText = footerText;
        // The twins reuse the arguments above, so a view's generic name need not match its summary
        // role. For example, the emailArea argument lands in
        // telepedaggiPVSummaryFormaSocietariaTextValue and phoneArea in
        // telepedaggiPVSummaryGender.
        this.payPerUseToAbbonamentoAlertView = alertBar;
        this.selectedOfferDiscountContainer = detailLayout;
        this.selectedOfferDiscountRecyclerView = firstList;
        this.selectedOfferDiscountSeparator = divider;
        this.selectedOfferDiscountTitle = titleText;
        this.selectedOfferItemDiscountPeriod = subtitleText;
        this.selectedOfferItemDiscountPrice = labelText;
        this.selectedOfferItemPeriod = statusText;
        this.selectedOfferItemPrice = infoText;
        this.selectedOfferModifyButton = iconImage;
        this.selectedOfferRecyclerView = secondList;
        this.selectedOfferTitle = sectionTitleText;
        this.telepedaggiPVIbanIntestatarioValue = addressArea;
        this.telepedaggiPVIbanValue = cityArea;
        this.telepedaggiPVSummaryAtecoTextValue = provinceArea;
        this.telepedaggiPVSummaryBitrhTextview = zipArea;
        this.telepedaggiPVSummaryBusinessFieldLayout = birthLayout;
        this.telepedaggiPVSummaryCFTextValue = birthArea;
        this.telepedaggiPVSummaryDenominationTextValue = birthPlaceArea;
        this.telepedaggiPVSummaryFiscalCodeTextview = fiscalCodeArea;
        this.telepedaggiPVSummaryFormaSocietariaTextValue = emailArea;
        this.telepedaggiPVSummaryGender = phoneArea;
        this.telepedaggiPVSummaryLegalAddressTextValue = capArea;
        this.telepedaggiPVSummaryNameTextview = priceArea;
        this.telepedaggiPVSummaryPIvaTextValue = extraArea1;
        this.telepedaggiPVSummaryPhoneValue = extraArea2;
        this.telepedaggiPVSummaryPlaceOfBitrhTextview = extraArea3;
        this.telepedaggiPVSummaryPrivateFieldLayout = noteLayout;
        this.telepedaggiPVSummaryResidenceTextview = extraArea4;
        this.telepedaggiPVSummarySAETextValue = noteArea;
        this.telepedaggiPVSummarySyntheticCodeTextValue = footerArea;
        this.telepedaggiPvSummaryEmailValue = innerArea;
        this.telepedeggiPvSummaryDevicesRecyclerView = innerList;
        this.tlpdInsertCodiceVoucherTextField = inputField;
        this.tlpdPvVoucherCard = footerCard;
        this.tlpdcodiceVoucherButton = confirmButton;
        this.tlpdcodiceVoucherDescription = footerText;
    }

    /**
     * Returns scrollView, the same object as root.
     */
    @Override
    public View getRoot() {
        return this.scrollView;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static FormBinding2 bind(View rootView) {
    // id always carries the id under lookup, so when a check breaks out the failure path can name
    // that child.
    int id;
    missingId: {
      // Order matters for error reporting. The checks stop at the first missing child, so with
      // headerCard present and infoCard absent, the message names infoCard even if later ids are
      // also missing.
      id = R.id.headerCard;
      Card headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }
      id = R.id.infoCard;
      Card infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      id = R.id.infoTitleText;
      TextView infoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleText == null) {
        break missingId;
      }
      id = R.id.infoSubtitleText;
      TextView infoSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (infoSubtitleText == null) {
        break missingId;
      }
      id = R.id.detailCard;
      Card detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }
      id = R.id.alertBar;
      AlertBar alertBar = ViewBindings.findChildViewById(rootView, id);
      if (alertBar == null) {
        break missingId;
      }
      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      id = R.id.detailContainer;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }
      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }
      // Looked up as a plain View, so any view type at this id passes. The same view becomes the
      // discount separator.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      // Looked up as an AppCompatImageView, the type that both iconImage and
      // selectedOfferModifyButton declare.
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }
      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }
      id = R.id.sectionTitleText;
      TextView sectionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleText == null) {
        break missingId;
      }
      id = R.id.listContainer;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      id = R.id.addressArea;
      TextArea addressArea = ViewBindings.findChildViewById(rootView, id);
      if (addressArea == null) {
        break missingId;
      }
      id = R.id.cityArea;
      TextArea cityArea = ViewBindings.findChildViewById(rootView, id);
      if (cityArea == null) {
        break missingId;
      }
      id = R.id.provinceArea;
      TextArea provinceArea = ViewBindings.findChildViewById(rootView, id);
      if (provinceArea == null) {
        break missingId;
      }
      id = R.id.zipArea;
      TextArea zipArea = ViewBindings.findChildViewById(rootView, id);
      if (zipArea == null) {
        break missingId;
      }
      // A LinearLayout among the text areas; its summary twin is the business-field layout, while
      // noteLayout's twin is the private-field layout.
      id = R.id.birthLayout;
      LinearLayout birthLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLayout == null) {
        break missingId;
      }
      id = R.id.birthArea;
      TextArea birthArea = ViewBindings.findChildViewById(rootView, id);
      if (birthArea == null) {
        break missingId;
      }
      id = R.id.birthPlaceArea;
      TextArea birthPlaceArea = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceArea == null) {
        break missingId;
      }
      id = R.id.fiscalCodeArea;
      TextArea fiscalCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCodeArea == null) {
        break missingId;
      }
      id = R.id.emailArea;
      TextArea emailArea = ViewBindings.findChildViewById(rootView, id);
      if (emailArea == null) {
        break missingId;
      }
      id = R.id.phoneArea;
      TextArea phoneArea = ViewBindings.findChildViewById(rootView, id);
      if (phoneArea == null) {
        break missingId;
      }
      id = R.id.capArea;
      TextArea capArea = ViewBindings.findChildViewById(rootView, id);
      if (capArea == null) {
        break missingId;
      }
      id = R.id.priceArea;
      TextArea priceArea = ViewBindings.findChildViewById(rootView, id);
      if (priceArea == null) {
        break missingId;
      }
      id = R.id.extraArea1;
      TextArea extraArea1 = ViewBindings.findChildViewById(rootView, id);
      if (extraArea1 == null) {
        break missingId;
      }
      id = R.id.extraArea2;
      TextArea extraArea2 = ViewBindings.findChildViewById(rootView, id);
      if (extraArea2 == null) {
        break missingId;
      }
      id = R.id.extraArea3;
      TextArea extraArea3 = ViewBindings.findChildViewById(rootView, id);
      if (extraArea3 == null) {
        break missingId;
      }
      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }
      id = R.id.extraArea4;
      TextArea extraArea4 = ViewBindings.findChildViewById(rootView, id);
      if (extraArea4 == null) {
        break missingId;
      }
      id = R.id.noteArea;
      TextArea noteArea = ViewBindings.findChildViewById(rootView, id);
      if (noteArea == null) {
        break missingId;
      }
      id = R.id.footerArea;
      TextArea footerArea = ViewBindings.findChildViewById(rootView, id);
      if (footerArea == null) {
        break missingId;
      }
      // A NestedScrollView inside the NestedScrollView root, looked up like any other child.
      id = R.id.innerScrollView;
      NestedScrollView innerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (innerScrollView == null) {
        break missingId;
      }
      id = R.id.innerArea;
      TextArea innerArea = ViewBindings.findChildViewById(rootView, id);
      if (innerArea == null) {
        break missingId;
      }
      id = R.id.innerList;
      RecyclerView innerList = ViewBindings.findChildViewById(rootView, id);
      if (innerList == null) {
        break missingId;
      }
      id = R.id.innerTitleText;
      TextView innerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (innerTitleText == null) {
        break missingId;
      }
      // The only TextField in the list; its twin is the voucher code input.
      id = R.id.inputField;
      TextField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.footerCard;
      Card footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // The cast needs a NestedScrollView root; another root type throws ClassCastException.
      return new FormBinding2((NestedScrollView) rootView, headerCard, infoCard, infoTitleText, infoSubtitleText, detailCard, alertBar, detailLayout, detailContainer, firstList, divider, titleText, subtitleText, labelText, statusText, infoText, iconImage, iconContainer, secondList, sectionTitleText, listContainer, addressArea, cityArea, provinceArea, zipArea, birthLayout, birthArea, birthPlaceArea, fiscalCodeArea, emailArea, phoneArea, capArea, priceArea, extraArea1, extraArea2, extraArea3, noteLayout, extraArea4, noteArea, footerArea, innerScrollView, innerArea, innerList, innerTitleText, inputField, footerCard, confirmButton, footerText);
    }
    // Reached only through a break. getResourceName expands the int into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormBinding2 inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, optionally adds the root to parent, then binds. A null parent with
    // attachToParent true fails at addView before bind() runs.
    View root = inflater.inflate(R.layout.form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
