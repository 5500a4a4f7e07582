package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Card;

/**
 * A payment card in the cards carousel (PaymentCardsSliderAdapter): the Card is both the root and
 * the card view; the brand logo, the "favourite" text, the expiry and the masked number.
 */
public final class PaymentCardItemBinding implements ViewBinding {
  @NonNull
  public final Card rootView;

  @NonNull
  public final Card card;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView numberText;

  public PaymentCardItemBinding(@NonNull Card rootView, @NonNull Card card,
      @NonNull ImageView brandImage, @NonNull TextView topText, @NonNull TextView expirationText,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.card = card;
    this.brandImage = brandImage;
    this.topText = topText;
    this.expirationText = expirationText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
