package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_tlpd_convenzione_serravalle.xml.
 */
public final class SerravalleConvenzioneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView tlpdDocumentiDescriptionTextview;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConvenzioneActionsBinding richiediAttivazioneLayout;

  @NonNull
  public final Button disdiciConvenzione;

  @NonNull
  public final Button footerButton;

  public SerravalleConvenzioneBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageView,
      @NonNull TextView summaryText,
      @NonNull TextView discountTextView,
      @NonNull TextView tlpdDocumentiDescriptionTextview,
      @NonNull View divider,
      @NonNull TextView helpText,
      @NonNull ConstraintLayout actionLayout,
      @NonNull ConvenzioneActionsBinding richiediAttivazioneLayout,
      @NonNull Button disdiciConvenzione,
      @NonNull Button footerButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.summaryText = summaryText;
    this.discountTextView = discountTextView;
    this.tlpdDocumentiDescriptionTextview = tlpdDocumentiDescriptionTextview;
    this.divider = divider;
    this.helpText = helpText;
    this.actionLayout = actionLayout;
    this.richiediAttivazioneLayout = richiediAttivazioneLayout;
    this.disdiciConvenzione = disdiciConvenzione;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SerravalleConvenzioneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerravalleConvenzioneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tlpd_convenzione_serravalle, parent, false);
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
  public static SerravalleConvenzioneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.tlpdDocumentiDescriptionTextview;
      TextView tlpdDocumentiDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (tlpdDocumentiDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.richiediAttivazioneLayout;
      View richiediAttivazioneLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (richiediAttivazioneLayoutView == null) {
        break missingId;
      }
      ConvenzioneActionsBinding richiediAttivazioneLayout = ConvenzioneActionsBinding.bind(richiediAttivazioneLayoutView);

      id = R.id.disdiciConvenzione;
      Button disdiciConvenzione = ViewBindings.findChildViewById(rootView, id);
      if (disdiciConvenzione == null) {
        break missingId;
      }

      id = R.id.footerButton;
      Button footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      return new SerravalleConvenzioneBinding((NestedScrollView) rootView, imageView, summaryText, discountTextView, tlpdDocumentiDescriptionTextview, divider, helpText, actionLayout, richiediAttivazioneLayout, disdiciConvenzione, footerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
