package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/brebemi_document_card.xml.
 */
public final class DocumentUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final RecyclerView tlpdDocumentiRecyclerView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView actionLayout;

  public DocumentUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView helpText,
      @NonNull RecyclerView tlpdDocumentiRecyclerView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView actionLayout) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.tlpdDocumentiRecyclerView = tlpdDocumentiRecyclerView;
    this.imageView = imageView;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tlpdDocumentiRecyclerView;
      RecyclerView tlpdDocumentiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdDocumentiRecyclerView == null) {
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

      return new DocumentUploadBinding((LinearLayout) rootView, helpText, tlpdDocumentiRecyclerView, imageView, actionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
