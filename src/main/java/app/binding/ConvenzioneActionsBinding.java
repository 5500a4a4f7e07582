package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/convenzione_actions.xml; the Serravalle screen reads it as a CardItemBinding
 * (asCard).
 */
public final class ConvenzioneActionsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageCardBinding documentsCard;

  @NonNull
  public final Button tertiaryView;

  @NonNull
  public final Button quaternaryView;

  public ConvenzioneActionsBinding(@NonNull NestedScrollView rootView, @NonNull TextView summaryText,
      @NonNull ImageCardBinding documentsCard, @NonNull Button tertiaryView, @NonNull Button quaternaryView) {
    this.rootView = rootView;
    this.summaryText = summaryText;
    this.documentsCard = documentsCard;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The same views as CardItemBinding variant 11: text, documents card, the two buttons. */
  @NonNull
  public CardItemBinding asCard() {
    return new CardItemBinding(rootView, documentsCard, summaryText, tertiaryView, quaternaryView);
  }

  @NonNull
  public static ConvenzioneActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvenzioneActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.convenzione_actions, parent, false);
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
  public static ConvenzioneActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.documentsCard;
      View documentsCard = ViewBindings.findChildViewById(rootView, id);
      if (documentsCard == null) {
        break missingId;
      }

      id = R.id.tertiaryView;
      Button tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      id = R.id.quaternaryView;
      Button quaternaryView = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryView == null) {
        break missingId;
      }

      return new ConvenzioneActionsBinding((NestedScrollView) rootView, summaryText,
          ImageCardBinding.bind(documentsCard), tertiaryView, quaternaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
