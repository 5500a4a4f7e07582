package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_torledor_post_vendita_garanzie_sinistri4.xml (the claim form). TelepedaggiClaimFragment
 * looks the views up itself and passes them in the layout ids' order; the included address form is a FormBinding
 * (variant 1), which its Java listeners read under several names.
 */
public final class ClaimsReplaceDeviceBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView allegatiRecyclerView;

  @NonNull
  public final TextView campiObbligatori;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextField dataTextField;

  @NonNull
  public final Card datiClientiCard;

  @NonNull
  public final TextView datiClientiLabel;

  @NonNull
  public final TextView denunciaSinistroDescriptionLabel;

  @NonNull
  public final TextField descrizioneAccadutoTextField;

  @NonNull
  public final TextView descrizioneDocumentiDescriptionLabel;

  @NonNull
  public final TextView descrizioneDocumentiLabel;

  @NonNull
  public final LinearLayout descrizioneDocumentoContainer;

  @NonNull
  public final TextView dispositivoLabel;

  @NonNull
  public final Spinner dispositivoSpinner;

  @NonNull
  public final TextView documentazioneNecessariaDescriptionTextView;

  @NonNull
  public final TextView documentazioneNecessariaLabel;

  @NonNull
  public final Card documentiCard;

  @NonNull
  public final ImageView documentiImageView;

  @NonNull
  public final ImageView fotocameraImageView;

  @NonNull
  public final Button invia_modulo_button;

  @NonNull
  public final FormBinding layoutTelepedaggiClaimsDeviceReplacementLayout;

  @NonNull
  public final TextField oraTextField;

  @NonNull
  public final TextView targaLabel;

  @NonNull
  public final Spinner targaSpinner;

  @NonNull
  public final TextArea telepedaggiClaimContractTextValue;

  @NonNull
  public final TextArea telepedaggiClaimDenominationTextValue;

  @NonNull
  public final TextArea telepedaggiClaimEmailTextValue;

  @NonNull
  public final TextArea telepedaggiClaimFiscalCodeTextValue;

  @NonNull
  public final TextArea telepedaggiClaimLegalAddressTextValue;

  @NonNull
  public final TextArea telepedaggiClaimNameTextValue;

  @NonNull
  public final TextArea telepedaggiClaimPIvaTextValue;

  @NonNull
  public final TextArea telepedaggiClaimPhoneTextValue;

  @NonNull
  public final TextArea telepedaggiClaimSurnameTextValue;

  @NonNull
  public final LinearLayout telepedaggiPVClaimBusinessFieldLayout;

  @NonNull
  public final LinearLayout telepedaggiPVClaimPrivateFieldLayout;

  @NonNull
  public final TextView tipologiaPolizzaLabel;

  @NonNull
  public final Spinner tipologiaPolizzaSpinner;

  @NonNull
  public final TextView tlpdClaimsConvenzioneDescription;

  @NonNull
  public final ImageView uploadIconImageView;

  /** The Java listeners' names for the same views (the address form, the device and plate pickers, the date and time fields). */
  @NonNull
  public final FormBinding deviceReplacementLayout;

  @NonNull
  public final FormBinding addressForm;

  @NonNull
  public final FormBinding claimFormLayout;

  @NonNull
  public final FormBinding addressSection;

  @NonNull
  public final Spinner deviceSpinner;

  @NonNull
  public final Spinner plateSpinner;

  @NonNull
  public final TextField dateField;

  @NonNull
  public final TextField timeText;

  @NonNull
  public final TextField timeView;

  /** ClaimsObserver's names: the customer's data areas, the send button, the policy and plate pickers. */
  public final TextArea denominazioneTextValue;
  public final TextArea partitaIvaTextValue;
  public final TextArea sedeLegaleTextValue;
  public final TextArea cellulareTextValue;
  public final TextArea codiceFiscaleTextValue;
  public final TextArea nomeTextValue;
  public final TextArea cognomeTextValue;
  public final Button submitButton;
  public final Spinner policySpinner;
  public final Spinner dependentSpinner;

  public ClaimsReplaceDeviceBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView allegatiRecyclerView,
      @NonNull TextView campiObbligatori,
      @NonNull LinearLayout container,
      @NonNull TextField dataTextField,
      @NonNull Card datiClientiCard,
      @NonNull TextView datiClientiLabel,
      @NonNull TextView denunciaSinistroDescriptionLabel,
      @NonNull TextField descrizioneAccadutoTextField,
      @NonNull TextView descrizioneDocumentiDescriptionLabel,
      @NonNull TextView descrizioneDocumentiLabel,
      @NonNull LinearLayout descrizioneDocumentoContainer,
      @NonNull TextView dispositivoLabel,
      @NonNull Spinner dispositivoSpinner,
      @NonNull TextView documentazioneNecessariaDescriptionTextView,
      @NonNull TextView documentazioneNecessariaLabel,
      @NonNull Card documentiCard,
      @NonNull ImageView documentiImageView,
      @NonNull ImageView fotocameraImageView,
      @NonNull Button invia_modulo_button,
      @NonNull FormBinding layoutTelepedaggiClaimsDeviceReplacementLayout,
      @NonNull TextField oraTextField,
      @NonNull TextView targaLabel,
      @NonNull Spinner targaSpinner,
      @NonNull TextArea telepedaggiClaimContractTextValue,
      @NonNull TextArea telepedaggiClaimDenominationTextValue,
      @NonNull TextArea telepedaggiClaimEmailTextValue,
      @NonNull TextArea telepedaggiClaimFiscalCodeTextValue,
      @NonNull TextArea telepedaggiClaimLegalAddressTextValue,
      @NonNull TextArea telepedaggiClaimNameTextValue,
      @NonNull TextArea telepedaggiClaimPIvaTextValue,
      @NonNull TextArea telepedaggiClaimPhoneTextValue,
      @NonNull TextArea telepedaggiClaimSurnameTextValue,
      @NonNull LinearLayout telepedaggiPVClaimBusinessFieldLayout,
      @NonNull LinearLayout telepedaggiPVClaimPrivateFieldLayout,
      @NonNull TextView tipologiaPolizzaLabel,
      @NonNull Spinner tipologiaPolizzaSpinner,
      @NonNull TextView tlpdClaimsConvenzioneDescription,
      @NonNull ImageView uploadIconImageView) {
    this.rootView = rootView;
    this.allegatiRecyclerView = allegatiRecyclerView;
    this.campiObbligatori = campiObbligatori;
    this.container = container;
    this.dataTextField = dataTextField;
    this.datiClientiCard = datiClientiCard;
    this.datiClientiLabel = datiClientiLabel;
    this.denunciaSinistroDescriptionLabel = denunciaSinistroDescriptionLabel;
    this.descrizioneAccadutoTextField = descrizioneAccadutoTextField;
    this.descrizioneDocumentiDescriptionLabel = descrizioneDocumentiDescriptionLabel;
    this.descrizioneDocumentiLabel = descrizioneDocumentiLabel;
    this.descrizioneDocumentoContainer = descrizioneDocumentoContainer;
    this.dispositivoLabel = dispositivoLabel;
    this.dispositivoSpinner = dispositivoSpinner;
    this.documentazioneNecessariaDescriptionTextView = documentazioneNecessariaDescriptionTextView;
    this.documentazioneNecessariaLabel = documentazioneNecessariaLabel;
    this.documentiCard = documentiCard;
    this.documentiImageView = documentiImageView;
    this.fotocameraImageView = fotocameraImageView;
    this.invia_modulo_button = invia_modulo_button;
    this.layoutTelepedaggiClaimsDeviceReplacementLayout = layoutTelepedaggiClaimsDeviceReplacementLayout;
    this.oraTextField = oraTextField;
    this.targaLabel = targaLabel;
    this.targaSpinner = targaSpinner;
    this.telepedaggiClaimContractTextValue = telepedaggiClaimContractTextValue;
    this.telepedaggiClaimDenominationTextValue = telepedaggiClaimDenominationTextValue;
    this.telepedaggiClaimEmailTextValue = telepedaggiClaimEmailTextValue;
    this.telepedaggiClaimFiscalCodeTextValue = telepedaggiClaimFiscalCodeTextValue;
    this.telepedaggiClaimLegalAddressTextValue = telepedaggiClaimLegalAddressTextValue;
    this.telepedaggiClaimNameTextValue = telepedaggiClaimNameTextValue;
    this.telepedaggiClaimPIvaTextValue = telepedaggiClaimPIvaTextValue;
    this.telepedaggiClaimPhoneTextValue = telepedaggiClaimPhoneTextValue;
    this.telepedaggiClaimSurnameTextValue = telepedaggiClaimSurnameTextValue;
    this.telepedaggiPVClaimBusinessFieldLayout = telepedaggiPVClaimBusinessFieldLayout;
    this.telepedaggiPVClaimPrivateFieldLayout = telepedaggiPVClaimPrivateFieldLayout;
    this.tipologiaPolizzaLabel = tipologiaPolizzaLabel;
    this.tipologiaPolizzaSpinner = tipologiaPolizzaSpinner;
    this.tlpdClaimsConvenzioneDescription = tlpdClaimsConvenzioneDescription;
    this.uploadIconImageView = uploadIconImageView;
    this.deviceReplacementLayout = layoutTelepedaggiClaimsDeviceReplacementLayout;
    this.addressForm = layoutTelepedaggiClaimsDeviceReplacementLayout;
    this.claimFormLayout = layoutTelepedaggiClaimsDeviceReplacementLayout;
    this.addressSection = layoutTelepedaggiClaimsDeviceReplacementLayout;
    this.deviceSpinner = dispositivoSpinner;
    this.plateSpinner = targaSpinner;
    this.dateField = dataTextField;
    this.timeText = oraTextField;
    this.timeView = oraTextField;
    this.denominazioneTextValue = telepedaggiClaimDenominationTextValue;
    this.partitaIvaTextValue = telepedaggiClaimPIvaTextValue;
    this.sedeLegaleTextValue = telepedaggiClaimLegalAddressTextValue;
    this.cellulareTextValue = telepedaggiClaimPhoneTextValue;
    this.codiceFiscaleTextValue = telepedaggiClaimFiscalCodeTextValue;
    this.nomeTextValue = telepedaggiClaimNameTextValue;
    this.cognomeTextValue = telepedaggiClaimSurnameTextValue;
    this.submitButton = invia_modulo_button;
    this.policySpinner = tipologiaPolizzaSpinner;
    this.dependentSpinner = targaSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
