/*
 * Holds three card layouts in one binding, with no lookup or inflation of its own. Each
 * constructor receives views already found, sets variant 0, 1 or 2 and stores them. Most fields
 * are typed Object because the same field holds different widget types per variant. getRoot picks
 * the root from the variant: the card for 0, the header row for 1 and the NestedScrollView for 2.
 * The detail layout and chevron fields always point at cardContratto and cardListContratto.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

import androidx.viewbinding.ViewBinding;

public final class DetailCardBinding implements ViewBinding {
  // Layout variant set by the constructor; decides which view is the root.
  public final int variant;

  /**
   * The root for variant 1, and a plain child in the other variants.
   */
  public final LinearLayout cardHeader;

  /**
   * Typed Object: a LinearLayout in variant 0, any View in variant 1 and a NestedScrollView in
   * variant 2; only variant 2 returns it from getRoot.
   */
  public final Object rootView;

  public final TextView attivp;

  public final LinearLayout footerContratto;

  /**
   * Holds a LinearLayout in variant 0, a CheckBox in variant 1 and a ConstraintLayout in variant
   * 2, so any cast must follow the variant.
   */
  public final Object buttons;

  /**
   * Holds a LinearLayout in variant 0, an ImageView in variant 1 and a RecyclerView in variant 2.
   */
  public final Object cardListContratto;

  /**
   * Set in every variant, and returned by getRoot for variant 0.
   */
  public final Card cardContratto;

  /** The movement item's names for cardContratto and cardListContratto (detail card, chevron). */
  public final Card telepedaggipvMovimentiItemDetailLayout;

  public final Object telepedaggipvMovimentiItemChevron;

  public final Object cardTitlePolizza;

  public final TextView attivpm;

  public final Object labelAttivazione;

  public final TextView attivpy;

  public final TextView cardSubtitlePolizza;

  public final TextView capital;

  public final Object labelCaricamento;

  public final Object labelScadenza;

  public final Object expirationBox;

  public final TextView caricamento;

  public final Object footerList;

  public final Object premeio;

  public final Object premiums;

  /**
   * Variant 0: the card is the root, rootView is only an inner LinearLayout, and premiums is an
   * image.
   */
  public DetailCardBinding(Card cardContratto, LinearLayout cardHeader,
      LinearLayout footerContratto, LinearLayout rootView, LinearLayout buttons,
      LinearLayout cardListContratto, LinearLayout cardTitlePolizza, TextView attivp,
      TextView attivpm, TextView attivpy, TextView cardSubtitlePolizza, TextView capital,
      TextView caricamento, TextView labelAttivazione, TextView labelCaricamento,
      TextView labelScadenza, TextView expirationBox, TextView footerList, TextView premeio,
      AppCompatImageView premiums) {
    this.variant = 0;
    this.cardContratto = cardContratto;
    this.telepedaggipvMovimentiItemDetailLayout = cardContratto;
    this.telepedaggipvMovimentiItemChevron = cardListContratto;
    this.cardHeader = cardHeader;
    this.footerContratto = footerContratto;
    this.rootView = rootView;
    this.buttons = buttons;
    this.cardListContratto = cardListContratto;
    this.cardTitlePolizza = cardTitlePolizza;
    this.attivp = attivp;
    this.attivpm = attivpm;
    this.attivpy = attivpy;
    this.cardSubtitlePolizza = cardSubtitlePolizza;
    this.capital = capital;
    this.caricamento = caricamento;
    this.labelAttivazione = labelAttivazione;
    this.labelCaricamento = labelCaricamento;
    this.labelScadenza = labelScadenza;
    this.expirationBox = expirationBox;
    this.footerList = footerList;
    this.premeio = premeio;
    this.premiums = premiums;
  }

  @Override
  public View getRoot() {
    // The default branch is reached only by variant 2, whose constructor takes a NestedScrollView,
    // so its cast matches the stored root.
    switch (variant) {
      case 0:
        return cardContratto;
      case 1:
        return cardHeader;
      default:
        return (NestedScrollView) rootView;
    }
  }

  /**
   * Variant 2 is the scrolling layout, where lists and cards fill the Object fields; for example,
   * premiums is a RecyclerView and premeio is a Card.
   */
  public DetailCardBinding(NestedScrollView rootView,
      ConstraintLayout buttons, TextView attivp, TextView attivpm,
      TextView attivpy, LinearLayout cardHeader,
      RecyclerView cardListContratto, TextView cardSubtitlePolizza,
      ConstraintLayout cardTitlePolizza, Card cardContratto,
      TextView capital, TextView caricamento,
      Card expirationBox, LinearLayout footerContratto,
      RecyclerView footerList, TextView labelAttivazione,
      TextView labelCaricamento, TextView labelScadenza,
      Card premeio, RecyclerView premiums) {
    this.variant = 2;
    this.rootView = rootView;
    this.buttons = buttons;
    this.attivp = attivp;
    this.attivpm = attivpm;
    this.attivpy = attivpy;
    this.cardHeader = cardHeader;
    this.cardListContratto = cardListContratto;
    this.cardSubtitlePolizza = cardSubtitlePolizza;
    this.cardTitlePolizza = cardTitlePolizza;
    this.cardContratto = cardContratto;
    this.telepedaggipvMovimentiItemDetailLayout = cardContratto;
    this.telepedaggipvMovimentiItemChevron = cardListContratto;
    this.capital = capital;
    this.caricamento = caricamento;
    this.expirationBox = expirationBox;
    this.footerContratto = footerContratto;
    this.footerList = footerList;
    this.labelAttivazione = labelAttivazione;
    this.labelCaricamento = labelCaricamento;
    this.labelScadenza = labelScadenza;
    this.premeio = premeio;
    this.premiums = premiums;
  }

  /**
   * Variant 1: cardHeader is the root and rootView is any View. The three label fields,
   * expirationBox, footerList and premeio hold TextAreas, and premiums holds a Button.
   */
  public DetailCardBinding(LinearLayout cardHeader, View rootView, TextView attivp,
      LinearLayout footerContratto, CheckBox buttons, ImageView cardListContratto,
      Card cardContratto, ImageView cardTitlePolizza, TextView attivpm,
      TextArea labelAttivazione, TextView attivpy, TextView cardSubtitlePolizza,
      TextView capital, TextArea labelCaricamento, TextArea labelScadenza,
      TextArea expirationBox, TextView caricamento, TextArea footerList, TextArea premeio,
      Button premiums) {
    this.variant = 1;
    this.cardHeader = cardHeader;
    this.rootView = rootView;
    this.attivp = attivp;
    this.footerContratto = footerContratto;
    this.buttons = buttons;
    this.cardListContratto = cardListContratto;
    this.cardContratto = cardContratto;
    this.telepedaggipvMovimentiItemDetailLayout = cardContratto;
    this.telepedaggipvMovimentiItemChevron = cardListContratto;
    this.cardTitlePolizza = cardTitlePolizza;
    this.attivpm = attivpm;
    this.labelAttivazione = labelAttivazione;
    this.attivpy = attivpy;
    this.cardSubtitlePolizza = cardSubtitlePolizza;
    this.capital = capital;
    this.labelCaricamento = labelCaricamento;
    this.labelScadenza = labelScadenza;
    this.expirationBox = expirationBox;
    this.caricamento = caricamento;
    this.footerList = footerList;
    this.premeio = premeio;
    this.premiums = premiums;
  }
}
