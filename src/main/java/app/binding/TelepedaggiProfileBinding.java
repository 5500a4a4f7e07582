package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/fragment_telepedaggi_profile.xml (the after-sales profile screen).
 */
public final class TelepedaggiProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout profileContentLayout;

  @NonNull
  public final FrameLayout profileLoadingLayout;

  @NonNull
  public final AppCompatImageView telepedaggiProfileIbanModifyInfoImagePromiscuoButton;

  @NonNull
  public final LinearLayout referentiLayout;

  @NonNull
  public final RecyclerView referentiRecyclerView;

  @NonNull
  public final RecyclerView tlpdObnoviaRecyclerView;

  @NonNull
  public final TextView tlpdObnoviaNotActivetextView;

  @NonNull
  public final Button tlpdObnoviaShowAllButton;

  @NonNull
  public final TextView profileNameText;

  @NonNull
  public final TextView profileContractStateText;

  @NonNull
  public final TextView profileOfferText;

  @NonNull
  public final TextView profileCessationText;

  @NonNull
  public final RecyclerView profileDevicesRecyclerView;

  @NonNull
  public final TextView profileServicesText;

  @NonNull
  public final TextView profileCodiceFiscaleText;

  @NonNull
  public final TextView profileEmailText;

  @NonNull
  public final TextView profileCellulareText;

  @NonNull
  public final TextView profileIbanText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextArea noteArea;

  @NonNull
  public final TextField phoneField;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout wrapperLayout;

  @NonNull
  public final TextArea extraAreaTwo;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextArea ibanInput;

  @NonNull
  public final TextField emailField;

  @NonNull
  public final it.nornevel.move.widget.Button openButton;

  @NonNull
  public final TextArea savedValueField;

  @NonNull
  public final TextField nameField;

  @NonNull
  public final it.nornevel.move.widget.Button closeButton;

  public TelepedaggiProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout profileContentLayout,
      @NonNull FrameLayout profileLoadingLayout,
      @NonNull AppCompatImageView telepedaggiProfileIbanModifyInfoImagePromiscuoButton,
      @NonNull LinearLayout referentiLayout, @NonNull RecyclerView referentiRecyclerView,
      @NonNull RecyclerView tlpdObnoviaRecyclerView, @NonNull TextView tlpdObnoviaNotActivetextView,
      @NonNull Button tlpdObnoviaShowAllButton,
      @NonNull TextView profileNameText,
      @NonNull TextView profileContractStateText,
      @NonNull TextView profileOfferText,
      @NonNull TextView profileCessationText,
      @NonNull RecyclerView profileDevicesRecyclerView,
      @NonNull TextView profileServicesText,
      @NonNull TextView profileCodiceFiscaleText,
      @NonNull TextView profileEmailText,
      @NonNull TextView profileCellulareText,
      @NonNull TextView profileIbanText,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView totalText,
      @NonNull LinearLayout mainLayout,
      @NonNull TextArea noteArea,
      @NonNull TextField phoneField,
      @NonNull LinearLayout stripLayout,
      @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout wrapperLayout,
      @NonNull TextArea extraAreaTwo,
      @NonNull LinearLayout tabsLayout,
      @NonNull LinearLayout sideLayout,
      @NonNull LinearLayout cardLayout,
      @NonNull TextArea ibanInput,
      @NonNull TextField emailField,
      @NonNull it.nornevel.move.widget.Button openButton,
      @NonNull TextArea savedValueField,
      @NonNull TextField nameField,
      @NonNull it.nornevel.move.widget.Button closeButton) {
    this.rootView = rootView;
    this.profileContentLayout = profileContentLayout;
    this.profileLoadingLayout = profileLoadingLayout;
    this.telepedaggiProfileIbanModifyInfoImagePromiscuoButton = telepedaggiProfileIbanModifyInfoImagePromiscuoButton;
    this.referentiLayout = referentiLayout;
    this.referentiRecyclerView = referentiRecyclerView;
    this.tlpdObnoviaRecyclerView = tlpdObnoviaRecyclerView;
    this.tlpdObnoviaNotActivetextView = tlpdObnoviaNotActivetextView;
    this.tlpdObnoviaShowAllButton = tlpdObnoviaShowAllButton;
    this.profileNameText = profileNameText;
    this.profileContractStateText = profileContractStateText;
    this.profileOfferText = profileOfferText;
    this.profileCessationText = profileCessationText;
    this.profileDevicesRecyclerView = profileDevicesRecyclerView;
    this.profileServicesText = profileServicesText;
    this.profileCodiceFiscaleText = profileCodiceFiscaleText;
    this.profileEmailText = profileEmailText;
    this.profileCellulareText = profileCellulareText;
    this.profileIbanText = profileIbanText;
    this.scrollView = scrollView;
    this.totalText = totalText;
    this.mainLayout = mainLayout;
    this.noteArea = noteArea;
    this.phoneField = phoneField;
    this.stripLayout = stripLayout;
    this.bodyLayout = bodyLayout;
    this.wrapperLayout = wrapperLayout;
    this.extraAreaTwo = extraAreaTwo;
    this.tabsLayout = tabsLayout;
    this.sideLayout = sideLayout;
    this.cardLayout = cardLayout;
    this.ibanInput = ibanInput;
    this.emailField = emailField;
    this.openButton = openButton;
    this.savedValueField = savedValueField;
    this.nameField = nameField;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TelepedaggiProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telepedaggi_profile, parent, false);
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
  public static TelepedaggiProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_content_layout;
      LinearLayout profileContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileContentLayout == null) {
        break missingId;
      }
      id = R.id.profile_loading_layout;
      FrameLayout profileLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLoadingLayout == null) {
        break missingId;
      }
      id = R.id.telepedaggi_profile_iban_modify_info_image_promiscuo_button;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.referenti_layout;
      LinearLayout referentiLayout = ViewBindings.findChildViewById(rootView, id);
      if (referentiLayout == null) {
        break missingId;
      }
      id = R.id.referenti_recycler_view;
      RecyclerView referentiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (referentiRecyclerView == null) {
        break missingId;
      }
      id = R.id.tlpd_obnovia_recycler_view;
      RecyclerView tlpdObnoviaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdObnoviaRecyclerView == null) {
        break missingId;
      }
      id = R.id.tlpd_obnovia_not_activetext_view;
      TextView tlpdObnoviaNotActivetextView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdObnoviaNotActivetextView == null) {
        break missingId;
      }
      id = R.id.tlpd_obnovia_show_all_button;
      Button tlpdObnoviaShowAllButton = ViewBindings.findChildViewById(rootView, id);
      if (tlpdObnoviaShowAllButton == null) {
        break missingId;
      }
      id = R.id.profile_name_text;
      TextView profileNameText = ViewBindings.findChildViewById(rootView, id);
      if (profileNameText == null) {
        break missingId;
      }
      id = R.id.profile_contract_state_text;
      TextView profileContractStateText = ViewBindings.findChildViewById(rootView, id);
      if (profileContractStateText == null) {
        break missingId;
      }
      id = R.id.profile_offer_text;
      TextView profileOfferText = ViewBindings.findChildViewById(rootView, id);
      if (profileOfferText == null) {
        break missingId;
      }
      id = R.id.profile_cessation_text;
      TextView profileCessationText = ViewBindings.findChildViewById(rootView, id);
      if (profileCessationText == null) {
        break missingId;
      }
      id = R.id.profile_devices_recycler_view;
      RecyclerView profileDevicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileDevicesRecyclerView == null) {
        break missingId;
      }
      id = R.id.profile_services_text;
      TextView profileServicesText = ViewBindings.findChildViewById(rootView, id);
      if (profileServicesText == null) {
        break missingId;
      }
      id = R.id.profile_codice_fiscale_text;
      TextView profileCodiceFiscaleText = ViewBindings.findChildViewById(rootView, id);
      if (profileCodiceFiscaleText == null) {
        break missingId;
      }
      id = R.id.profile_email_text;
      TextView profileEmailText = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailText == null) {
        break missingId;
      }
      id = R.id.profile_cellulare_text;
      TextView profileCellulareText = ViewBindings.findChildViewById(rootView, id);
      if (profileCellulareText == null) {
        break missingId;
      }
      id = R.id.profile_iban_text;
      TextView profileIbanText = ViewBindings.findChildViewById(rootView, id);
      if (profileIbanText == null) {
        break missingId;
      }
      id = R.id.profile_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.profile_total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }
      id = R.id.profile_main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.profile_note_area;
      TextArea noteArea = ViewBindings.findChildViewById(rootView, id);
      if (noteArea == null) {
        break missingId;
      }
      id = R.id.profile_phone_field;
      TextField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }
      id = R.id.profile_strip_layout;
      LinearLayout stripLayout = ViewBindings.findChildViewById(rootView, id);
      if (stripLayout == null) {
        break missingId;
      }
      id = R.id.profile_body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      id = R.id.profile_wrapper_layout;
      LinearLayout wrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLayout == null) {
        break missingId;
      }
      id = R.id.profile_extra_area_two;
      TextArea extraAreaTwo = ViewBindings.findChildViewById(rootView, id);
      if (extraAreaTwo == null) {
        break missingId;
      }
      id = R.id.profile_tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }
      id = R.id.profile_side_layout;
      LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      id = R.id.profile_card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      id = R.id.profile_iban_input;
      TextArea ibanInput = ViewBindings.findChildViewById(rootView, id);
      if (ibanInput == null) {
        break missingId;
      }
      id = R.id.profile_iban_edit_field;
      TextField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.profile_iban_confirm_button;
      it.nornevel.move.widget.Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }
      id = R.id.profile_iban_secondario_value;
      TextArea savedValueField = ViewBindings.findChildViewById(rootView, id);
      if (savedValueField == null) {
        break missingId;
      }
      id = R.id.profile_iban_secondario_edit_field;
      TextField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }
      id = R.id.profile_iban_secondario_confirm_button;
      it.nornevel.move.widget.Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new TelepedaggiProfileBinding((FrameLayout) rootView, profileContentLayout, profileLoadingLayout,
          infoButton, referentiLayout, referentiRecyclerView, tlpdObnoviaRecyclerView,
          tlpdObnoviaNotActivetextView, tlpdObnoviaShowAllButton, profileNameText, profileContractStateText,
          profileOfferText, profileCessationText, profileDevicesRecyclerView, profileServicesText,
          profileCodiceFiscaleText, profileEmailText, profileCellulareText, profileIbanText,
          scrollView, totalText, mainLayout, noteArea, phoneField, stripLayout,
          bodyLayout, wrapperLayout, extraAreaTwo, tabsLayout, sideLayout, cardLayout,
          ibanInput, emailField, openButton, savedValueField, nameField, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
