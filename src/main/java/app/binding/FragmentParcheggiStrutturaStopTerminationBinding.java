package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/fragment_parcheggi_struttura_stop_termination.xml.
 */
public final class FragmentParcheggiStrutturaStopTerminationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView annullaLink;

  @NonNull
  public final Card cardRiepilogo;

  @NonNull
  public final Card cardTotale;

  @NonNull
  public final TextArea riepilogoAddress;

  @NonNull
  public final Button riepilogoConfermaButton;

  @NonNull
  public final TextView riepilogoTitle;

  @NonNull
  public final TextArea riepilogoVeicolo;

  @NonNull
  public final TextView titolo;

  @NonNull
  public final TextView totaleLabel;

  @NonNull
  public final TextView totaleValue;

  public FragmentParcheggiStrutturaStopTerminationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView annullaLink,
      @NonNull Card cardRiepilogo,
      @NonNull Card cardTotale,
      @NonNull TextArea riepilogoAddress,
      @NonNull Button riepilogoConfermaButton,
      @NonNull TextView riepilogoTitle,
      @NonNull TextArea riepilogoVeicolo,
      @NonNull TextView titolo,
      @NonNull TextView totaleLabel,
      @NonNull TextView totaleValue) {
    this.rootView = rootView;
    this.annullaLink = annullaLink;
    this.cardRiepilogo = cardRiepilogo;
    this.cardTotale = cardTotale;
    this.riepilogoAddress = riepilogoAddress;
    this.riepilogoConfermaButton = riepilogoConfermaButton;
    this.riepilogoTitle = riepilogoTitle;
    this.riepilogoVeicolo = riepilogoVeicolo;
    this.titolo = titolo;
    this.totaleLabel = totaleLabel;
    this.totaleValue = totaleValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
