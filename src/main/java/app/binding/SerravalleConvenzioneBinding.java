package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_tlpd_convenzione_serravalle.xml: the discount text, the plates' list, the
 * activation request (convenzione_actions, read as a CardItemBinding), the divider and the
 * cancellation button.
 */
public final class SerravalleConvenzioneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final RecyclerView serravalleRecyclerView;

  @NonNull
  public final CardItemBinding richiediAttivazioneLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Button disdiciConvenzione;

  public SerravalleConvenzioneBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView discountTextView,
      @NonNull RecyclerView serravalleRecyclerView,
      @NonNull CardItemBinding richiediAttivazioneLayout,
      @NonNull View divider,
      @NonNull Button disdiciConvenzione) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
    this.serravalleRecyclerView = serravalleRecyclerView;
    this.richiediAttivazioneLayout = richiediAttivazioneLayout;
    this.divider = divider;
    this.disdiciConvenzione = disdiciConvenzione;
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
      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.serravalleRecyclerView;
      RecyclerView serravalleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serravalleRecyclerView == null) {
        break missingId;
      }

      id = R.id.richiediAttivazioneLayout;
      View richiediAttivazioneLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (richiediAttivazioneLayoutView == null) {
        break missingId;
      }
      CardItemBinding richiediAttivazioneLayout = ConvenzioneActionsBinding.bind(richiediAttivazioneLayoutView).asCard();

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.disdiciConvenzione;
      Button disdiciConvenzione = ViewBindings.findChildViewById(rootView, id);
      if (disdiciConvenzione == null) {
        break missingId;
      }

      return new SerravalleConvenzioneBinding((NestedScrollView) rootView, discountTextView,
          serravalleRecyclerView, richiediAttivazioneLayout, divider, disdiciConvenzione);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
