package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;

/**
 * Binds layout/teem_document_card.xml.
 */
public final class TeemDocumentCardBinding implements ViewBinding {
  @NonNull
  public final Card rootView;

  @NonNull
  public final TextView tlpdDocumentiDescriptionTextview;

  @NonNull
  public final TextView helpText;

  /** The card's list of attached documents. */
  @NonNull
  public final RecyclerView footerButton;

  /** The two controls that add a document (camera and file). */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView actionLayout;

  public TeemDocumentCardBinding(@NonNull Card rootView,
      @NonNull TextView tlpdDocumentiDescriptionTextview,
      @NonNull TextView helpText,
      @NonNull RecyclerView footerButton,
      @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView actionLayout) {
    this.rootView = rootView;
    this.tlpdDocumentiDescriptionTextview = tlpdDocumentiDescriptionTextview;
    this.helpText = helpText;
    this.footerButton = footerButton;
    this.imageView = imageView;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeemDocumentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeemDocumentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.teem_document_card, parent, false);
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
  public static TeemDocumentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlpdDocumentiDescriptionTextview;
      TextView tlpdDocumentiDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (tlpdDocumentiDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.footerButton;
      RecyclerView footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      AppCompatImageView actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      return new TeemDocumentCardBinding((Card) rootView, tlpdDocumentiDescriptionTextview, helpText, footerButton, imageView, actionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
