package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Card;

/**
 * Binds layout/fragment_torledor_post_vendita_garanzie_sinistri3.xml.
 */
public final class FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView allegatiLabel;

  @NonNull
  public final TextView dataLabel;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final TextView descrizioneAccadutoLabel;

  @NonNull
  public final TextView descrizioneAccadutoTextView;

  @NonNull
  public final Card descrizioneCard;

  @NonNull
  public final TextView dispositivoLabel;

  @NonNull
  public final LinearLayout dispositivoLayout;

  @NonNull
  public final TextView dispositivoTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView numeroSinistroLabel;

  @NonNull
  public final TextView numeroSinistroTextView;

  @NonNull
  public final TextView presaCaricoLabel;

  @NonNull
  public final LinearLayout presaCaricoLayout;

  @NonNull
  public final TextView presaCaricoTextView;

  @NonNull
  public final TextView richiestiDocumentiIntegrativiDescription;

  @NonNull
  public final TextView richiestiDocumentiIntegrativiTitle;

  @NonNull
  public final ImageView sinistroImageView;

  @NonNull
  public final ConstraintLayout sinistroSelectedItemBox;

  @NonNull
  public final Card statoPresaCaricoCard;

  @NonNull
  public final TextView statoPresaCaricoLabel;

  @NonNull
  public final TextView targaLabel;

  @NonNull
  public final LinearLayout targaLayout;

  @NonNull
  public final TextView targaTextView;

  @NonNull
  public final TextView telePVClaimAddDocumentButton;

  @NonNull
  public final Card telePVClaimAddDocumentLayout;

  @NonNull
  public final TextView telepedaPVClaimsGoToProfile;

  @NonNull
  public final TextView telepedaggiClaimDeviceFoundButtonDetail;

  @NonNull
  public final Card telepedaggiClaimDeviceFoundButtonDetailLayout;

  @NonNull
  public final Card telepedaggiClaimDeviceFoundDetailContainerText;

  @NonNull
  public final TextView telepedaggiClaimDeviceFoundDetailDescription;

  @NonNull
  public final LinearLayout telepedaggiClaimDeviceFoundDetailLayout;

  @NonNull
  public final TextView telepedaggiClaimDeviceFoundDetailTitle;

  @NonNull
  public final LinearLayout torledorPvClaimsDetailDeviceInArrivoLayout;

  @NonNull
  public final RecyclerView telepedaggipvClaimDetailDocRecyclerView;

  @NonNull
  public final ConstraintLayout telepedaggipvClaimDetailDocumentLayout;

  public FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView allegatiLabel,
      @NonNull TextView dataLabel,
      @NonNull LinearLayout dataLayout,
      @NonNull TextView dataTextView,
      @NonNull TextView descrizioneAccadutoLabel,
      @NonNull TextView descrizioneAccadutoTextView,
      @NonNull Card descrizioneCard,
      @NonNull TextView dispositivoLabel,
      @NonNull LinearLayout dispositivoLayout,
      @NonNull TextView dispositivoTextView,
      @NonNull View divider,
      @NonNull View divider2,
      @NonNull TextView numeroSinistroLabel,
      @NonNull TextView numeroSinistroTextView,
      @NonNull TextView presaCaricoLabel,
      @NonNull LinearLayout presaCaricoLayout,
      @NonNull TextView presaCaricoTextView,
      @NonNull TextView richiestiDocumentiIntegrativiDescription,
      @NonNull TextView richiestiDocumentiIntegrativiTitle,
      @NonNull ImageView sinistroImageView,
      @NonNull ConstraintLayout sinistroSelectedItemBox,
      @NonNull Card statoPresaCaricoCard,
      @NonNull TextView statoPresaCaricoLabel,
      @NonNull TextView targaLabel,
      @NonNull LinearLayout targaLayout,
      @NonNull TextView targaTextView,
      @NonNull TextView telePVClaimAddDocumentButton,
      @NonNull Card telePVClaimAddDocumentLayout,
      @NonNull TextView telepedaPVClaimsGoToProfile,
      @NonNull TextView telepedaggiClaimDeviceFoundButtonDetail,
      @NonNull Card telepedaggiClaimDeviceFoundButtonDetailLayout,
      @NonNull Card telepedaggiClaimDeviceFoundDetailContainerText,
      @NonNull TextView telepedaggiClaimDeviceFoundDetailDescription,
      @NonNull LinearLayout telepedaggiClaimDeviceFoundDetailLayout,
      @NonNull TextView telepedaggiClaimDeviceFoundDetailTitle,
      @NonNull LinearLayout torledorPvClaimsDetailDeviceInArrivoLayout,
      @NonNull RecyclerView telepedaggipvClaimDetailDocRecyclerView,
      @NonNull ConstraintLayout telepedaggipvClaimDetailDocumentLayout) {
    this.rootView = rootView;
    this.allegatiLabel = allegatiLabel;
    this.dataLabel = dataLabel;
    this.dataLayout = dataLayout;
    this.dataTextView = dataTextView;
    this.descrizioneAccadutoLabel = descrizioneAccadutoLabel;
    this.descrizioneAccadutoTextView = descrizioneAccadutoTextView;
    this.descrizioneCard = descrizioneCard;
    this.dispositivoLabel = dispositivoLabel;
    this.dispositivoLayout = dispositivoLayout;
    this.dispositivoTextView = dispositivoTextView;
    this.divider = divider;
    this.divider2 = divider2;
    this.numeroSinistroLabel = numeroSinistroLabel;
    this.numeroSinistroTextView = numeroSinistroTextView;
    this.presaCaricoLabel = presaCaricoLabel;
    this.presaCaricoLayout = presaCaricoLayout;
    this.presaCaricoTextView = presaCaricoTextView;
    this.richiestiDocumentiIntegrativiDescription = richiestiDocumentiIntegrativiDescription;
    this.richiestiDocumentiIntegrativiTitle = richiestiDocumentiIntegrativiTitle;
    this.sinistroImageView = sinistroImageView;
    this.sinistroSelectedItemBox = sinistroSelectedItemBox;
    this.statoPresaCaricoCard = statoPresaCaricoCard;
    this.statoPresaCaricoLabel = statoPresaCaricoLabel;
    this.targaLabel = targaLabel;
    this.targaLayout = targaLayout;
    this.targaTextView = targaTextView;
    this.telePVClaimAddDocumentButton = telePVClaimAddDocumentButton;
    this.telePVClaimAddDocumentLayout = telePVClaimAddDocumentLayout;
    this.telepedaPVClaimsGoToProfile = telepedaPVClaimsGoToProfile;
    this.telepedaggiClaimDeviceFoundButtonDetail = telepedaggiClaimDeviceFoundButtonDetail;
    this.telepedaggiClaimDeviceFoundButtonDetailLayout = telepedaggiClaimDeviceFoundButtonDetailLayout;
    this.telepedaggiClaimDeviceFoundDetailContainerText = telepedaggiClaimDeviceFoundDetailContainerText;
    this.telepedaggiClaimDeviceFoundDetailDescription = telepedaggiClaimDeviceFoundDetailDescription;
    this.telepedaggiClaimDeviceFoundDetailLayout = telepedaggiClaimDeviceFoundDetailLayout;
    this.telepedaggiClaimDeviceFoundDetailTitle = telepedaggiClaimDeviceFoundDetailTitle;
    this.torledorPvClaimsDetailDeviceInArrivoLayout = torledorPvClaimsDetailDeviceInArrivoLayout;
    this.telepedaggipvClaimDetailDocRecyclerView = telepedaggipvClaimDetailDocRecyclerView;
    this.telepedaggipvClaimDetailDocumentLayout = telepedaggipvClaimDetailDocumentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
