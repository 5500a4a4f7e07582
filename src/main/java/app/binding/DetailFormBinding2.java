/*
 * Binds detail_form2, a scrolling form whose views serve both a detail screen and a
 * support-request form. inflate() builds the layout and hands its root to bind(). bind() requires
 * every listed child in a fixed order, wraps two of them in nested row bindings, and passes
 * everything to the constructor. The constructor then finds the support form's extra views with
 * findViewById and binds two more nested sections. Many views are also reachable under a second
 * name, through the getter methods and one extra field. Both names refer to the same instance, so
 * changing an id in the layout affects both names at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

public final class DetailFormBinding2 implements ViewBinding {
    public final NestedScrollView scrollView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout containerLayout;
    /**
     * getNumeroTelefonoTextView returns this same view.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout itemsLayout;
    /**
     * Nested binding that bind() creates from the itemRow child view, not from the form's root.
     */
    public final ItemRowBinding itemRow;
    public final TextView labelText;
    public final Button actionButton;
    public final LinearLayout formLayout;
    /**
     * getTelepedaggiSupportLegalAddressTextValue returns this same instance, so the support form's
     * legal address and firstNameArea are one widget.
     */
    public final TextArea firstNameArea;
    /**
     * getTelepedaggiSupportNameTextValue returns this same instance.
     */
    public final TextArea lastNameArea;
    /**
     * getTelepedaggiSupportDetailRequestSpinner returns this same spinner.
     */
    public final Spinner typeSpinner;
    /**
     * getTelepedaggiSupportDeviceSpinner returns this same spinner.
     */
    public final Spinner stateSpinner;
    /**
     * getTelepedaggiSupportDocumentRecyclerView returns this same list.
     */
    public final RecyclerView listView;
    /**
     * The constructor also stores this instance as telepedaggiSupportEmailTextValue, so both names
     * reach one text area.
     */
    public final TextArea addressArea;
    public final TextArea cityArea;
    public final TextView valueText;
    public final TextView secondaryText;
    public final ConstraintLayout optionsLayout;
    /**
     * getTelepedaggiSupportIVATypologySpinner returns this same spinner.
     */
    public final Spinner countrySpinner;
    /**
     * getTelepedaggiSupportPIvaTextValue returns this same instance, so the support form's P.IVA
     * value lives in emailArea.
     */
    public final TextArea emailArea;
    /**
     * getTelepedaggiSupportPhoneTextValue returns this same instance.
     */
    public final TextArea phoneArea;
    /**
     * getTelepedaggiSupportObjectRequestSpinner returns this same spinner.
     */
    public final Spinner provinceSpinner;
    public final TextField inputField;
    public final TextArea noteArea;
    /**
     * Nested binding that bind() creates from the confirmRow child view.
     */
    public final ConfirmButtonBinding confirmRow;
    /**
     * getTelepedaggiSupportSurnameTextValue returns this same instance.
     */
    public final TextArea extraArea;
    /**
     * getTelepedaggiSupportSendReportButton returns this same button.
     */
    public final Button confirmButton;
    /**
     * getTelepedaggiSupportDenominationTextValue returns this same instance.
     */
    public final TextArea detailArea;
    /**
     * getTelepedaggiSupportTipologySpinner returns this same spinner.
     */
    public final Spinner extraSpinner;
    public final TextView hintText;
    public final TextView footerText;
    /** The toll part of the form (support_pedaggio), also reached as telepedaggiSupportPedaggioLayout. */
    public final SupportPedaggioBinding nestedBinding;
    /** The device list of the support form (support_devices). */
    public final SupportDevicesBinding innerBinding;
    /**
     * Set in the constructor by findViewById on the root, not checked by bind(). findViewById
     * returns null for an id the layout lacks, and the field then stays null.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout secondaryLayout;
    public final TextView telepedaggiSupportIVATypology;
    public final TextView telepedaggiSupportIVADescription;
    public final LinearLayout telepedaggiPVSupportBusinessFieldLayout;
    public final LinearLayout telepedaggiPVSupportPrivateFieldLayout;
    public final TextArea telepedaggiSupportEmailTextValue;
    public final TextView telepedaggipvSupportNoteDescription;
    public final TextView numeroVerdeDescriptionLabel;
    public final Button telepedaggiPVSupportFormPhonecontactCallBtn;

    /**
     * First assigns the views that bind() found, then runs its own lookups on rootView for the
     * support-form views. Those lookups happen on every construction, whether bind() or another
     * caller created the object.
     */
    public DetailFormBinding2(NestedScrollView rootView, TextView headerText, ImageView leftIcon, ImageView rightIcon,
            TextView captionText, ConstraintLayout headerLayout, Card detailCard, TextView detailTitleText,
            ConstraintLayout detailLayout, TextView detailValueText, ConstraintLayout containerLayout,
            TextView statusText, Card ownerCard, ImageView ownerIcon, ConstraintLayout ownerLayout,
            TextView titleText, TextView ownerNameText, TextView subtitleText, ConstraintLayout dateLayout,
            TextView dateLabelText, TextView dateValueText, Barrier barrier, ImageView arrowIcon,
            LinearLayout itemsLayout, ItemRowBinding itemRow, TextView labelText, Button actionButton, Card formCard,
            LinearLayout formLayout, TextArea firstNameArea, TextArea lastNameArea, Spinner typeSpinner,
            Spinner stateSpinner, RecyclerView listView, TextView listTitleText, TextArea addressArea,
            TextArea cityArea, TextView valueText, TextView secondaryText, TextView optionsTitleText,
            ConstraintLayout optionsLayout, Spinner countrySpinner, TextArea emailArea, TextArea phoneArea,
            Spinner provinceSpinner, TextField inputField, TextArea noteArea, ConfirmButtonBinding confirmRow,
            TextArea extraArea, Button confirmButton, TextArea detailArea, Spinner extraSpinner, TextView hintText,
            ConstraintLayout footerLayout, TextView footerLabelText, TextView footerText) {
        this.scrollView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemsLayout = itemsLayout;
        this.itemRow = itemRow;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.formLayout = formLayout;
        this.firstNameArea = firstNameArea;
        this.lastNameArea = lastNameArea;
        this.typeSpinner = typeSpinner;
        this.stateSpinner = stateSpinner;
        this.listView = listView;
        this.addressArea = addressArea;
        this.cityArea = cityArea;
        this.valueText = valueText;
        this.secondaryText = secondaryText;
        this.optionsLayout = optionsLayout;
        this.countrySpinner = countrySpinner;
        this.emailArea = emailArea;
        this.phoneArea = phoneArea;
        this.provinceSpinner = provinceSpinner;
        this.inputField = inputField;
        this.noteArea = noteArea;
        this.confirmRow = confirmRow;
        this.extraArea = extraArea;
        this.confirmButton = confirmButton;
        this.detailArea = detailArea;
        this.extraSpinner = extraSpinner;
        this.hintText = hintText;
        this.footerText = footerText;
        // The support form's views that the constructor's list leaves out.
        this.nestedBinding = SupportPedaggioBinding.bind(rootView.findViewById(R.id.telepedaggiSupportPedaggioLayout));
        // Runs after nestedBinding; the device section is bound from the child found under
        // telepedaggiSupportDevicesLayout.
        this.innerBinding = SupportDevicesBinding.bind(rootView.findViewById(R.id.telepedaggiSupportDevicesLayout));
        // rootLayout and secondaryLayout are ConstraintLayouts looked up inside the scroll root.
        // getRoot() still returns the scroll view, not rootLayout.
        this.rootLayout = rootView.findViewById(R.id.rootLayout);
        this.secondaryLayout = rootView.findViewById(R.id.secondaryLayout);
        this.telepedaggiSupportIVATypology = rootView.findViewById(R.id.telepedaggiSupportIVATypology);
        this.telepedaggiSupportIVADescription = rootView.findViewById(R.id.telepedaggiSupportIVADescription);
        this.telepedaggiPVSupportBusinessFieldLayout = rootView.findViewById(R.id.telepedaggiPVSupportBusinessFieldLayout);
        this.telepedaggiPVSupportPrivateFieldLayout = rootView.findViewById(R.id.telepedaggiPVSupportPrivateFieldLayout);
        // The holder's e-mail: the observer fills it and the form checks it under this name, the send reads it as addressArea.
        this.telepedaggiSupportEmailTextValue = addressArea;
        this.telepedaggipvSupportNoteDescription = rootView.findViewById(R.id.telepedaggipvSupportNoteDescription);
        this.numeroVerdeDescriptionLabel = rootView.findViewById(R.id.numeroVerdeDescriptionLabel);
        // A separate lookup from confirmButton, which getTelepedaggiSupportSendReportButton
        // returns.
        this.telepedaggiPVSupportFormPhonecontactCallBtn = rootView.findViewById(R.id.telepedaggiPVSupportFormPhonecontactCallBtn);
    }

    /**
     * Returns the NestedScrollView root, so attaching or scrolling acts on the whole form.
     */
    @Override
    public View getRoot() {
        return this.scrollView;
    }

    // The support form's names for the views above (TelepedaggiSupportFragment and its observer).
    public Spinner getTelepedaggiSupportTipologySpinner() { return extraSpinner; }
    /**
     * Each getter returns a stored field as is, with no lookup, so it yields the same instance on
     * every call.
     */
    public Spinner getTelepedaggiSupportDetailRequestSpinner() { return typeSpinner; }
    public Spinner getTelepedaggiSupportObjectRequestSpinner() { return provinceSpinner; }
    public Spinner getTelepedaggiSupportDeviceSpinner() { return stateSpinner; }
    public Spinner getTelepedaggiSupportIVATypologySpinner() { return countrySpinner; }
    public TextArea getTelepedaggiSupportDenominationTextValue() { return detailArea; }
    public TextArea getTelepedaggiSupportPIvaTextValue() { return emailArea; }
    public TextArea getTelepedaggiSupportLegalAddressTextValue() { return firstNameArea; }
    public TextArea getTelepedaggiSupportPhoneTextValue() { return phoneArea; }
    public TextArea getTelepedaggiSupportNameTextValue() { return lastNameArea; }
    public TextArea getTelepedaggiSupportSurnameTextValue() { return extraArea; }
    public Button getTelepedaggiSupportSendReportButton() { return confirmButton; }
    public RecyclerView getTelepedaggiSupportDocumentRecyclerView() { return listView; }
    public TextView getNumeroTelefonoTextView() { return titleText; }
    public SupportPedaggioBinding getTelepedaggiSupportPedaggioLayout() { return nestedBinding; }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static DetailFormBinding2 bind(View rootView) {
    // id is reassigned before each lookup. At a break it still holds the id of the child just
    // found missing, and the failure path turns it into a name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If both leftIcon and footerText are
      // absent, the message names only leftIcon, so fixing one missing id can reveal the next.
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }
      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.detailCard;
      Card detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }
      id = R.id.detailTitleText;
      TextView detailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleText == null) {
        break missingId;
      }
      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      id = R.id.detailValueText;
      TextView detailValueText = ViewBindings.findChildViewById(rootView, id);
      if (detailValueText == null) {
        break missingId;
      }
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.ownerCard;
      Card ownerCard = ViewBindings.findChildViewById(rootView, id);
      if (ownerCard == null) {
        break missingId;
      }
      id = R.id.ownerIcon;
      ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }
      id = R.id.ownerLayout;
      ConstraintLayout ownerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.ownerNameText;
      TextView ownerNameText = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      id = R.id.dateLabelText;
      TextView dateLabelText = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelText == null) {
        break missingId;
      }
      id = R.id.dateValueText;
      TextView dateValueText = ViewBindings.findChildViewById(rootView, id);
      if (dateValueText == null) {
        break missingId;
      }
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }
      // Fetched as a plain View and only then wrapped by ItemRowBinding.bind, so a missing row is
      // reported here under itemRow's own id.
      id = R.id.itemRow;
      View itemRowView = ViewBindings.findChildViewById(rootView, id);
      if (itemRowView == null) {
        break missingId;
      }
      // The nested bind takes the row view as its own root. Nothing here catches, so anything it
      // throws propagates out of this bind() unchanged.
      ItemRowBinding itemRow = ItemRowBinding.bind(itemRowView);
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.formCard;
      Card formCard = ViewBindings.findChildViewById(rootView, id);
      if (formCard == null) {
        break missingId;
      }
      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }
      // From here to footerText the lookups fill the form part; most of these views carry a second
      // support-form name through the getters.
      id = R.id.firstNameArea;
      TextArea firstNameArea = ViewBindings.findChildViewById(rootView, id);
      if (firstNameArea == null) {
        break missingId;
      }
      id = R.id.lastNameArea;
      TextArea lastNameArea = ViewBindings.findChildViewById(rootView, id);
      if (lastNameArea == null) {
        break missingId;
      }
      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }
      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.listTitleText;
      TextView listTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listTitleText == null) {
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
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      id = R.id.optionsTitleText;
      TextView optionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitleText == null) {
        break missingId;
      }
      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }
      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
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
      id = R.id.provinceSpinner;
      Spinner provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }
      id = R.id.inputField;
      TextField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.noteArea;
      TextArea noteArea = ViewBindings.findChildViewById(rootView, id);
      if (noteArea == null) {
        break missingId;
      }
      id = R.id.confirmRow;
      View confirmRowView = ViewBindings.findChildViewById(rootView, id);
      if (confirmRowView == null) {
        break missingId;
      }
      // Same pattern as itemRow: the confirm row is bound from its own view, and anything it
      // throws passes straight through.
      ConfirmButtonBinding confirmRow = ConfirmButtonBinding.bind(confirmRowView);
      id = R.id.extraArea;
      TextArea extraArea = ViewBindings.findChildViewById(rootView, id);
      if (extraArea == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.detailArea;
      TextArea detailArea = ViewBindings.findChildViewById(rootView, id);
      if (detailArea == null) {
        break missingId;
      }
      id = R.id.extraSpinner;
      Spinner extraSpinner = ViewBindings.findChildViewById(rootView, id);
      if (extraSpinner == null) {
        break missingId;
      }
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.footerLabelText;
      TextView footerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelText == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // Needs a NestedScrollView root. The constructor then runs its own findViewById lookups on
      // this same root.
      return new DetailFormBinding2((NestedScrollView) rootView, headerText, leftIcon, rightIcon, captionText, headerLayout, detailCard, detailTitleText, detailLayout, detailValueText, containerLayout, statusText, ownerCard, ownerIcon, ownerLayout, titleText, ownerNameText, subtitleText, dateLayout, dateLabelText, dateValueText, barrier, arrowIcon, itemsLayout, itemRow, labelText, actionButton, formCard, formLayout, firstNameArea, lastNameArea, typeSpinner, stateSpinner, listView, listTitleText, addressArea, cityArea, valueText, secondaryText, optionsTitleText, optionsLayout, countrySpinner, emailArea, phoneArea, provinceSpinner, inputField, noteArea, confirmRow, extraArea, confirmButton, detailArea, extraSpinner, hintText, footerLayout, footerLabelText, footerText);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DetailFormBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent for layout params, then attaches manually. With
    // attachToParent true, a null parent fails at addView before bind() runs.
    View root = inflater.inflate(R.layout.detail_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
