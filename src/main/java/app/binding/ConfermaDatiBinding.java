package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_conferma_dati.xml.
 */
public final class ConfermaDatiBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button assistenzaButton;

  @NonNull
  public final LinearLayout codiceFiscaleLayout;

  @NonNull
  public final LinearLayout dataNascitaLayout;

  @NonNull
  public final TextView datiAnagraficiAlert;

  @NonNull
  public final TextView datiAnagraficiAlertCF;

  @NonNull
  public final TextField insertCellulare;

  @NonNull
  public final TextField insertEmailCertificate;

  @NonNull
  public final LinearLayout luogoNascitaLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout residenzaLayout;

  @NonNull
  public final LinearLayout sessoLayout;

  @NonNull
  public final LinearLayout surnameLayout;

  @NonNull
  public final TextView textCampoObbligatorio;

  @NonNull
  public final TextView textCodiceFiscale;

  @NonNull
  public final TextView textCodiceFiscaleField;

  @NonNull
  public final TextView textContatti;

  @NonNull
  public final TextView textContattiDescrizione;

  @NonNull
  public final TextView textDataNascita;

  @NonNull
  public final TextView textDataNascitaField;

  @NonNull
  public final TextView textDatiAnagrafici;

  @NonNull
  public final TextView textLuogoNascita;

  @NonNull
  public final TextView textLuogoNascitaField;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameField;

  @NonNull
  public final TextView textResidenza;

  @NonNull
  public final TextView textResidenzaField;

  @NonNull
  public final TextView textSesso;

  @NonNull
  public final TextView textSessoField;

  @NonNull
  public final TextView textSurname;

  @NonNull
  public final TextView textSurnameField;

  @NonNull
  public final Card unipolMoveCard;

  /** The screen's own continue button (hidden; DispatchingObserver kind 9 hides it on an unverified tax code). */
  @NonNull
  public final Button continueButton;

  public ConfermaDatiBinding(@NonNull NestedScrollView rootView,
      @NonNull Button assistenzaButton,
      @NonNull LinearLayout codiceFiscaleLayout,
      @NonNull LinearLayout dataNascitaLayout,
      @NonNull TextView datiAnagraficiAlert,
      @NonNull TextView datiAnagraficiAlertCF,
      @NonNull TextField insertCellulare,
      @NonNull TextField insertEmailCertificate,
      @NonNull LinearLayout luogoNascitaLayout,
      @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout residenzaLayout,
      @NonNull LinearLayout sessoLayout,
      @NonNull LinearLayout surnameLayout,
      @NonNull TextView textCampoObbligatorio,
      @NonNull TextView textCodiceFiscale,
      @NonNull TextView textCodiceFiscaleField,
      @NonNull TextView textContatti,
      @NonNull TextView textContattiDescrizione,
      @NonNull TextView textDataNascita,
      @NonNull TextView textDataNascitaField,
      @NonNull TextView textDatiAnagrafici,
      @NonNull TextView textLuogoNascita,
      @NonNull TextView textLuogoNascitaField,
      @NonNull TextView textName,
      @NonNull TextView textNameField,
      @NonNull TextView textResidenza,
      @NonNull TextView textResidenzaField,
      @NonNull TextView textSesso,
      @NonNull TextView textSessoField,
      @NonNull TextView textSurname,
      @NonNull TextView textSurnameField,
      @NonNull Card unipolMoveCard) {
    this.rootView = rootView;
    this.assistenzaButton = assistenzaButton;
    this.codiceFiscaleLayout = codiceFiscaleLayout;
    this.dataNascitaLayout = dataNascitaLayout;
    this.datiAnagraficiAlert = datiAnagraficiAlert;
    this.datiAnagraficiAlertCF = datiAnagraficiAlertCF;
    this.insertCellulare = insertCellulare;
    this.insertEmailCertificate = insertEmailCertificate;
    this.luogoNascitaLayout = luogoNascitaLayout;
    this.nameLayout = nameLayout;
    this.residenzaLayout = residenzaLayout;
    this.sessoLayout = sessoLayout;
    this.surnameLayout = surnameLayout;
    this.textCampoObbligatorio = textCampoObbligatorio;
    this.textCodiceFiscale = textCodiceFiscale;
    this.textCodiceFiscaleField = textCodiceFiscaleField;
    this.textContatti = textContatti;
    this.textContattiDescrizione = textContattiDescrizione;
    this.textDataNascita = textDataNascita;
    this.textDataNascitaField = textDataNascitaField;
    this.textDatiAnagrafici = textDatiAnagrafici;
    this.textLuogoNascita = textLuogoNascita;
    this.textLuogoNascitaField = textLuogoNascitaField;
    this.textName = textName;
    this.textNameField = textNameField;
    this.textResidenza = textResidenza;
    this.textResidenzaField = textResidenzaField;
    this.textSesso = textSesso;
    this.textSessoField = textSessoField;
    this.textSurname = textSurname;
    this.textSurnameField = textSurnameField;
    this.unipolMoveCard = unipolMoveCard;
    this.continueButton = rootView.findViewById(R.id.continue_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
