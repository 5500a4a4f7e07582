package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

/**
 * Binds layout/fragment_telepedaggi_pv_modify_private_offers.xml.
 */
public final class FragmentTelepedaggiPvModifyPrivateOffersBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Card tlpdChangeOffersPreviewCard;

  @NonNull
  public final ConstraintLayout tlpdChangeOffersPreviewCardAbb;

  @NonNull
  public final TextView tlpdChangeOffersPreviewCardAbbDescription;

  @NonNull
  public final ConstraintLayout tlpdChangeOffersPreviewCardPayPerUse;

  @NonNull
  public final Button tlpdChangeOffersGoToAbbonamento;

  @NonNull
  public final Button tlpdChangeOffersGoToNewOffers;

  @NonNull
  public final NestedLayoutBinding tlpdChangeOffersNewOffersContainer;

  @NonNull
  public final ConstraintLayout tlpdChangeOffersYourDeviceContainer;

  @NonNull
  public final RecyclerView dispositiviRecyclerView;

  @NonNull
  public final ConstraintLayout tlpdChangeOffersAddPrivateDeviceCardView;

  @NonNull
  public final ConstraintLayout tlpdChangeOffersRemoveDeviceContainer;

  @NonNull
  public final Card voucherPostVenditaCard;

  @NonNull
  public final Button inserireVoucherButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceNoteView;

  @NonNull
  public final FrameLayout bottomContentLayout;

  @NonNull
  public final Button addDeviceButton;

  @NonNull
  public final FrameLayout removeVoucherContentLayout;

  @NonNull
  public final Button deviceAddedButton;

  public FragmentTelepedaggiPvModifyPrivateOffersBinding(@NonNull NestedScrollView rootView,
      @NonNull Card tlpdChangeOffersPreviewCard,
      @NonNull ConstraintLayout tlpdChangeOffersPreviewCardAbb,
      @NonNull TextView tlpdChangeOffersPreviewCardAbbDescription,
      @NonNull ConstraintLayout tlpdChangeOffersPreviewCardPayPerUse,
      @NonNull Button tlpdChangeOffersGoToAbbonamento,
      @NonNull Button tlpdChangeOffersGoToNewOffers,
      @NonNull NestedLayoutBinding tlpdChangeOffersNewOffersContainer,
      @NonNull ConstraintLayout tlpdChangeOffersYourDeviceContainer,
      @NonNull RecyclerView dispositiviRecyclerView,
      @NonNull ConstraintLayout tlpdChangeOffersAddPrivateDeviceCardView,
      @NonNull ConstraintLayout tlpdChangeOffersRemoveDeviceContainer,
      @NonNull Card voucherPostVenditaCard,
      @NonNull Button inserireVoucherButton,
      @NonNull TextView priceText,
      @NonNull TextView priceNoteView,
      @NonNull FrameLayout bottomContentLayout,
      @NonNull Button addDeviceButton,
      @NonNull FrameLayout removeVoucherContentLayout,
      @NonNull Button deviceAddedButton) {
    this.rootView = rootView;
    this.tlpdChangeOffersPreviewCard = tlpdChangeOffersPreviewCard;
    this.tlpdChangeOffersPreviewCardAbb = tlpdChangeOffersPreviewCardAbb;
    this.tlpdChangeOffersPreviewCardAbbDescription = tlpdChangeOffersPreviewCardAbbDescription;
    this.tlpdChangeOffersPreviewCardPayPerUse = tlpdChangeOffersPreviewCardPayPerUse;
    this.tlpdChangeOffersGoToAbbonamento = tlpdChangeOffersGoToAbbonamento;
    this.tlpdChangeOffersGoToNewOffers = tlpdChangeOffersGoToNewOffers;
    this.tlpdChangeOffersNewOffersContainer = tlpdChangeOffersNewOffersContainer;
    this.tlpdChangeOffersYourDeviceContainer = tlpdChangeOffersYourDeviceContainer;
    this.dispositiviRecyclerView = dispositiviRecyclerView;
    this.tlpdChangeOffersAddPrivateDeviceCardView = tlpdChangeOffersAddPrivateDeviceCardView;
    this.tlpdChangeOffersRemoveDeviceContainer = tlpdChangeOffersRemoveDeviceContainer;
    this.voucherPostVenditaCard = voucherPostVenditaCard;
    this.inserireVoucherButton = inserireVoucherButton;
    this.priceText = priceText;
    this.priceNoteView = priceNoteView;
    this.bottomContentLayout = bottomContentLayout;
    this.addDeviceButton = addDeviceButton;
    this.removeVoucherContentLayout = removeVoucherContentLayout;
    this.deviceAddedButton = deviceAddedButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelepedaggiPvModifyPrivateOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelepedaggiPvModifyPrivateOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telepedaggi_pv_modify_private_offers, parent, false);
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
  public static FragmentTelepedaggiPvModifyPrivateOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlpdChangeOffersPreviewCard;
      Card tlpdChangeOffersPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersPreviewCard == null) {
        break missingId;
      }

      id = R.id.tlpdChangeOffersPreviewCardAbb;
      ConstraintLayout tlpdChangeOffersPreviewCardAbb = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersPreviewCardAbb == null) {
        break missingId;
      }

      id = R.id.tlpdChangeOffersPreviewCardAbbDescription;
      TextView tlpdChangeOffersPreviewCardAbbDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersPreviewCardAbbDescription == null) {
        break missingId;
      }

      id = R.id.tlpdChangeOffersPreviewCardPayPerUse;
      ConstraintLayout tlpdChangeOffersPreviewCardPayPerUse = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersPreviewCardPayPerUse == null) {
        break missingId;
      }

      id = R.id.tlpdChangeOffersGoToAbbonamento;
      Button tlpdChangeOffersGoToAbbonamento = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersGoToAbbonamento == null) {
        break missingId;
      }

      id = R.id.tlpdChangeOffersGoToNewOffers;
      Button tlpdChangeOffersGoToNewOffers = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersGoToNewOffers == null) {
        break missingId;
      }

      id = R.id.tlpdChangeOffersNewOffersContainer;
      View tlpdChangeOffersNewOffersContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersNewOffersContainerView == null) {
        break missingId;
      }
      NestedLayoutBinding tlpdChangeOffersNewOffersContainer = NestedLayoutBinding.bind(tlpdChangeOffersNewOffersContainerView);

      id = R.id.tlpdChangeOffersYourDeviceContainer;
      ConstraintLayout tlpdChangeOffersYourDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersYourDeviceContainer == null) {
        break missingId;
      }

      id = R.id.dispositiviRecyclerView;
      RecyclerView dispositiviRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dispositiviRecyclerView == null) {
        break missingId;
      }

      id = R.id.tlpdChangeOffersAddPrivateDeviceCardView;
      ConstraintLayout tlpdChangeOffersAddPrivateDeviceCardView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersAddPrivateDeviceCardView == null) {
        break missingId;
      }

      id = R.id.tlpdChangeOffersRemoveDeviceContainer;
      ConstraintLayout tlpdChangeOffersRemoveDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlpdChangeOffersRemoveDeviceContainer == null) {
        break missingId;
      }

      id = R.id.voucherPostVenditaCard;
      Card voucherPostVenditaCard = ViewBindings.findChildViewById(rootView, id);
      if (voucherPostVenditaCard == null) {
        break missingId;
      }

      id = R.id.inserireVoucherButton;
      Button inserireVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (inserireVoucherButton == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceNoteView;
      TextView priceNoteView = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteView == null) {
        break missingId;
      }

      id = R.id.bottomContentLayout;
      FrameLayout bottomContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceButton;
      Button addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.removeVoucherContentLayout;
      FrameLayout removeVoucherContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeVoucherContentLayout == null) {
        break missingId;
      }

      id = R.id.deviceAddedButton;
      Button deviceAddedButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddedButton == null) {
        break missingId;
      }

      return new FragmentTelepedaggiPvModifyPrivateOffersBinding((NestedScrollView) rootView, tlpdChangeOffersPreviewCard, tlpdChangeOffersPreviewCardAbb, tlpdChangeOffersPreviewCardAbbDescription, tlpdChangeOffersPreviewCardPayPerUse, tlpdChangeOffersGoToAbbonamento, tlpdChangeOffersGoToNewOffers, tlpdChangeOffersNewOffersContainer, tlpdChangeOffersYourDeviceContainer, dispositiviRecyclerView, tlpdChangeOffersAddPrivateDeviceCardView, tlpdChangeOffersRemoveDeviceContainer, voucherPostVenditaCard, inserireVoucherButton,
          priceText, priceNoteView, bottomContentLayout, addDeviceButton, removeVoucherContentLayout, deviceAddedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
