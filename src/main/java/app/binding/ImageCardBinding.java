/*
 * Gives one typed handle over three layouts, all exposed through fields named after the documents
 * card. Each constructor sets variant: 0 for the Card-rooted constructor that bind uses, 1 for the
 * ConstraintLayout-rooted one, 2 for the LinearLayout-rooted one. Each then stores its views in
 * the shared fields, which are typed Object where the layouts differ, so a field's name matches
 * its content only in variant 0. getRoot and the getters cast those fields back. bind finds the
 * eight children of an inflated card by id and builds variant 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

public final class ImageCardBinding implements ViewBinding {
  // Which of the three layouts this binding was created for; selects the root view.
  public final int variant;

  /**
   * A Card in variant 0 and a ConstraintLayout in variant 1. In variant 2 it holds the header
   * ConstraintLayout, while that variant's root is kept in tlpdDocumentiAddContainer.
   */
  @NonNull
  public final Object rootView;

  /**
   * A LinearLayout in variants 0 and 2, where in variant 2 it is the root, and an ImageView in
   * variant 1.
   */
  @NonNull
  public final Object tlpdDocumentiAddContainer;

  @NonNull
  public final Object tlpdDocumentiAddPhotoFromCamera;

  @NonNull
  public final Object tlpdDocumentiAddPhotoFromGallery;

  @NonNull
  public final TextView tlpdDocumentiDescriptionTextview;

  @NonNull
  public final Object tlpdDocumentiHelpImageView;

  @NonNull
  public final Object tlpdDocumentiImageCard;

  /**
   * A RecyclerView only in variant 0. Variant 1 stores a Button here and variant 2 a LinearLayout.
   */
  @NonNull
  public final Object tlpdDocumentiRecyclerView;

  @NonNull
  public final TextView tlpdDocumentiTitleCard;

  /**
   * Variant 2 constructor. The parameter names describe this layout's own views, and each one is
   * slotted into a documents-card field. For example, leadingIcon goes to
   * tlpdDocumentiAddPhotoFromCamera and footerLayout to tlpdDocumentiRecyclerView.
   */
  public ImageCardBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull ImageView leadingIcon, @NonNull LinearLayout contentLayout,
      @NonNull ImageView trailingIcon, @NonNull TextView valueText,
      @NonNull LinearLayout footerLayout) {
    variant = 2;
    // The root LinearLayout goes into tlpdDocumentiAddContainer and the header into rootView. That
    // is why getRoot's default branch reads tlpdDocumentiAddContainer.
    this.tlpdDocumentiAddContainer = rootLayout;
    this.rootView = headerLayout;
    this.tlpdDocumentiDescriptionTextview = descriptionText;
    this.tlpdDocumentiTitleCard = titleText;
    this.tlpdDocumentiAddPhotoFromCamera = leadingIcon;
    this.tlpdDocumentiAddPhotoFromGallery = contentLayout;
    this.tlpdDocumentiHelpImageView = trailingIcon;
    this.tlpdDocumentiImageCard = valueText;
    this.tlpdDocumentiRecyclerView = footerLayout;
  }

  /**
   * Variant 1 constructor. rootLayout is the root, and the two Buttons land in
   * tlpdDocumentiAddPhotoFromCamera and tlpdDocumentiRecyclerView, so getActionLayout returns
   * primaryButton here.
   */
  public ImageCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull Button primaryButton, @NonNull TextView labelText, @NonNull TextView detailText,
      @NonNull TextView valueText, @NonNull Button secondaryButton) {
    variant = 1;
    this.rootView = rootLayout;
    this.tlpdDocumentiAddContainer = iconImage;
    this.tlpdDocumentiDescriptionTextview = descriptionText;
    this.tlpdDocumentiTitleCard = titleText;
    this.tlpdDocumentiAddPhotoFromCamera = primaryButton;
    this.tlpdDocumentiAddPhotoFromGallery = labelText;
    this.tlpdDocumentiHelpImageView = detailText;
    this.tlpdDocumentiImageCard = valueText;
    this.tlpdDocumentiRecyclerView = secondaryButton;
  }

  /**
   * Variant 0 constructor, the one bind calls. Every parameter matches its field by name and type,
   * so every cast in the getters holds.
   */
  public ImageCardBinding(@NonNull Card rootView,
      @NonNull LinearLayout tlpdDocumentiAddContainer,
      @NonNull AppCompatImageView tlpdDocumentiAddPhotoFromCamera,
      @NonNull AppCompatImageView tlpdDocumentiAddPhotoFromGallery,
      @NonNull TextView tlpdDocumentiDescriptionTextview,
      @NonNull AppCompatImageView tlpdDocumentiHelpImageView,
      @NonNull AppCompatImageView tlpdDocumentiImageCard,
      @NonNull RecyclerView tlpdDocumentiRecyclerView, @NonNull TextView tlpdDocumentiTitleCard) {
    variant = 0;
    this.rootView = rootView;
    this.tlpdDocumentiAddContainer = tlpdDocumentiAddContainer;
    this.tlpdDocumentiAddPhotoFromCamera = tlpdDocumentiAddPhotoFromCamera;
    this.tlpdDocumentiAddPhotoFromGallery = tlpdDocumentiAddPhotoFromGallery;
    this.tlpdDocumentiDescriptionTextview = tlpdDocumentiDescriptionTextview;
    this.tlpdDocumentiHelpImageView = tlpdDocumentiHelpImageView;
    this.tlpdDocumentiImageCard = tlpdDocumentiImageCard;
    this.tlpdDocumentiRecyclerView = tlpdDocumentiRecyclerView;
    this.tlpdDocumentiTitleCard = tlpdDocumentiTitleCard;
  }

  /*
   * The documents card under the names the Serravalle screen reads (variant 0): the title, the
   * gallery and camera buttons and the documents list.
   */
  public TextView getHelpText() {
    return tlpdDocumentiTitleCard;
  }

  /**
   * Gives the gallery image view in variant 0. The (View) cast cannot fail in any variant, because
   * each constructor stores a View subclass in this field.
   */
  public View getImageView() {
    return (View) tlpdDocumentiAddPhotoFromGallery;
  }

  public View getActionLayout() {
    return (View) tlpdDocumentiAddPhotoFromCamera;
  }

  /**
   * The cast holds only in variant 0. The Button of variant 1 or the LinearLayout of variant 2
   * makes it throw ClassCastException.
   */
  public RecyclerView getFooterButton() {
    return (RecyclerView) tlpdDocumentiRecyclerView;
  }

  /**
   * Each case casts to the type its constructor stored: Card for 0 and ConstraintLayout for 1.
   * Variant 2 falls to the default and returns the LinearLayout kept in tlpdDocumentiAddContainer.
   */
  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (Card) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) tlpdDocumentiAddContainer;
    }
  }

  /**
   * Requires rootView to be the Card of the documents layout. The eight children are looked up by
   * id in a fixed order, and the first absent one throws NullPointerException naming its resource.
   * For example, a layout lacking the camera image fails at the second lookup, before the later
   * ids are tried. A root of another type passes the lookups but throws ClassCastException at the
   * final cast.
   */
  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the message built on failure names the id just
    // tried.
    id = R.id.tlpd_documenti_add_container;
    LinearLayout tlpdDocumentiAddContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (tlpdDocumentiAddContainer == null) {
      // getResourceName turns the int id into its package:type/entry form, which gives a readable
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tlpd_documenti_add_photo_from_camera;
    AppCompatImageView tlpdDocumentiAddPhotoFromCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (tlpdDocumentiAddPhotoFromCamera == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tlpd_documenti_add_photo_from_gallery;
    AppCompatImageView tlpdDocumentiAddPhotoFromGallery = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (tlpdDocumentiAddPhotoFromGallery == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tlpd_documenti_description_textview;
    TextView tlpdDocumentiDescriptionTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tlpdDocumentiDescriptionTextview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tlpd_documenti_help_imageView;
    AppCompatImageView tlpdDocumentiHelpImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (tlpdDocumentiHelpImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tlpd_documenti_image_card;
    AppCompatImageView tlpdDocumentiImageCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (tlpdDocumentiImageCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tlpd_documenti_recyclerView;
    RecyclerView tlpdDocumentiRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (tlpdDocumentiRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tlpd_documenti_title_card;
    TextView tlpdDocumentiTitleCard = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tlpdDocumentiTitleCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all eight lookups succeeded, so every argument passed here is non-null.
    return new ImageCardBinding((Card) rootView, tlpdDocumentiAddContainer,
        tlpdDocumentiAddPhotoFromCamera, tlpdDocumentiAddPhotoFromGallery,
        tlpdDocumentiDescriptionTextview, tlpdDocumentiHelpImageView, tlpdDocumentiImageCard,
        tlpdDocumentiRecyclerView, tlpdDocumentiTitleCard);
  }
}
