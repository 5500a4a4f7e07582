package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;

/**
 * Binds layout/nested_layout.xml: the new offer's summary on the after-sale offer change.
 */
public final class NestedLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tldDescriptionOffersTitleTextView;

  @NonNull
  public final TextView tldDescriptionOffersDescriptionTextView;

  @NonNull
  public final Card tlpdPriceOfferAbbonamentoCardview;

  @NonNull
  public final LinearLayout selectedOfferDiscountContainer;

  @NonNull
  public final TextView tlpdPriceOfferAbbonamentoDiscountTitle;

  @NonNull
  public final RecyclerView tlpdPriceOfferAbbonamentoDiscountRecyclerView;

  @NonNull
  public final TextView tlpdPriceOfferAbbonamentoItemDiscountPrice;

  @NonNull
  public final TextView selectedOfferItemDiscountPeriod;

  @NonNull
  public final TextView selectedOfferTitle;

  @NonNull
  public final RecyclerView selectedOfferRecyclerView;

  @NonNull
  public final TextView selectedOfferItemPrice;

  @NonNull
  public final TextView selectedOfferItemPeriod;

  @NonNull
  public final Card tlpdPriceOfferPayPerUseCardview;

  @NonNull
  public final RecyclerView tlpdPriceOffersRecyclerview;

  public NestedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tldDescriptionOffersTitleTextView,
      @NonNull TextView tldDescriptionOffersDescriptionTextView,
      @NonNull Card tlpdPriceOfferAbbonamentoCardview,
      @NonNull LinearLayout selectedOfferDiscountContainer,
      @NonNull TextView tlpdPriceOfferAbbonamentoDiscountTitle,
      @NonNull RecyclerView tlpdPriceOfferAbbonamentoDiscountRecyclerView,
      @NonNull TextView tlpdPriceOfferAbbonamentoItemDiscountPrice,
      @NonNull TextView selectedOfferItemDiscountPeriod,
      @NonNull TextView selectedOfferTitle,
      @NonNull RecyclerView selectedOfferRecyclerView,
      @NonNull TextView selectedOfferItemPrice,
      @NonNull TextView selectedOfferItemPeriod,
      @NonNull Card tlpdPriceOfferPayPerUseCardview,
      @NonNull RecyclerView tlpdPriceOffersRecyclerview) {
    this.rootView = rootView;
    this.tldDescriptionOffersTitleTextView = tldDescriptionOffersTitleTextView;
    this.tldDescriptionOffersDescriptionTextView = tldDescriptionOffersDescriptionTextView;
    this.tlpdPriceOfferAbbonamentoCardview = tlpdPriceOfferAbbonamentoCardview;
    this.selectedOfferDiscountContainer = selectedOfferDiscountContainer;
    this.tlpdPriceOfferAbbonamentoDiscountTitle = tlpdPriceOfferAbbonamentoDiscountTitle;
    this.tlpdPriceOfferAbbonamentoDiscountRecyclerView = tlpdPriceOfferAbbonamentoDiscountRecyclerView;
    this.tlpdPriceOfferAbbonamentoItemDiscountPrice = tlpdPriceOfferAbbonamentoItemDiscountPrice;
    this.selectedOfferItemDiscountPeriod = selectedOfferItemDiscountPeriod;
    this.selectedOfferTitle = selectedOfferTitle;
    this.selectedOfferRecyclerView = selectedOfferRecyclerView;
    this.selectedOfferItemPrice = selectedOfferItemPrice;
    this.selectedOfferItemPeriod = selectedOfferItemPeriod;
    this.tlpdPriceOfferPayPerUseCardview = tlpdPriceOfferPayPerUseCardview;
    this.tlpdPriceOffersRecyclerview = tlpdPriceOffersRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nested_layout, parent, false);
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
  public static NestedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tldDescriptionOffersTitleTextView;
      TextView tldDescriptionOffersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tldDescriptionOffersTitleTextView == null) {
        break missingId;
      }

      id = R.id.tldDescriptionOffersDescriptionTextView;
      TextView tldDescriptionOffersDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tldDescriptionOffersDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.tlpdPriceOfferAbbonamentoCardview;
      Card tlpdPriceOfferAbbonamentoCardview = ViewBindings.findChildViewById(rootView, id);
      if (tlpdPriceOfferAbbonamentoCardview == null) {
        break missingId;
      }

      id = R.id.selectedOfferDiscountContainer;
      LinearLayout selectedOfferDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferDiscountContainer == null) {
        break missingId;
      }

      id = R.id.tlpdPriceOfferAbbonamentoDiscountTitle;
      TextView tlpdPriceOfferAbbonamentoDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlpdPriceOfferAbbonamentoDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tlpdPriceOfferAbbonamentoDiscountRecyclerView;
      RecyclerView tlpdPriceOfferAbbonamentoDiscountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdPriceOfferAbbonamentoDiscountRecyclerView == null) {
        break missingId;
      }

      id = R.id.tlpdPriceOfferAbbonamentoItemDiscountPrice;
      TextView tlpdPriceOfferAbbonamentoItemDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tlpdPriceOfferAbbonamentoItemDiscountPrice == null) {
        break missingId;
      }

      id = R.id.selectedOfferItemDiscountPeriod;
      TextView selectedOfferItemDiscountPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferItemDiscountPeriod == null) {
        break missingId;
      }

      id = R.id.selectedOfferTitle;
      TextView selectedOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferTitle == null) {
        break missingId;
      }

      id = R.id.selectedOfferRecyclerView;
      RecyclerView selectedOfferRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectedOfferItemPrice;
      TextView selectedOfferItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferItemPrice == null) {
        break missingId;
      }

      id = R.id.selectedOfferItemPeriod;
      TextView selectedOfferItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectedOfferItemPeriod == null) {
        break missingId;
      }

      id = R.id.tlpdPriceOfferPayPerUseCardview;
      Card tlpdPriceOfferPayPerUseCardview = ViewBindings.findChildViewById(rootView, id);
      if (tlpdPriceOfferPayPerUseCardview == null) {
        break missingId;
      }

      id = R.id.tlpdPriceOffersRecyclerview;
      RecyclerView tlpdPriceOffersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tlpdPriceOffersRecyclerview == null) {
        break missingId;
      }

      return new NestedLayoutBinding((LinearLayout) rootView, tldDescriptionOffersTitleTextView, tldDescriptionOffersDescriptionTextView, tlpdPriceOfferAbbonamentoCardview, selectedOfferDiscountContainer, tlpdPriceOfferAbbonamentoDiscountTitle, tlpdPriceOfferAbbonamentoDiscountRecyclerView, tlpdPriceOfferAbbonamentoItemDiscountPrice, selectedOfferItemDiscountPeriod, selectedOfferTitle, selectedOfferRecyclerView, selectedOfferItemPrice, selectedOfferItemPeriod, tlpdPriceOfferPayPerUseCardview, tlpdPriceOffersRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
