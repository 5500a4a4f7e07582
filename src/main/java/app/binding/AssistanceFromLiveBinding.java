package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binds layout/assistance_from_live.xml.
 */
public final class AssistanceFromLiveBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView assistanceDescriptionName;

  @NonNull
  public final ConstraintLayout segnalazioneParcheggiChiamaAssistenzaBox;

  @NonNull
  public final Button assistanceNumberCalling;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final TextView faqSeeAllTextView;

  @NonNull
  public final Button inviaSegnalazione;

  public AssistanceFromLiveBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView assistanceDescriptionName,
      @NonNull ConstraintLayout segnalazioneParcheggiChiamaAssistenzaBox,
      @NonNull Button assistanceNumberCalling,
      @NonNull RecyclerView questionRecyclerView,
      @NonNull TextView faqSeeAllTextView,
      @NonNull Button inviaSegnalazione) {
    this.rootView = rootView;
    this.assistanceDescriptionName = assistanceDescriptionName;
    this.segnalazioneParcheggiChiamaAssistenzaBox = segnalazioneParcheggiChiamaAssistenzaBox;
    this.assistanceNumberCalling = assistanceNumberCalling;
    this.questionRecyclerView = questionRecyclerView;
    this.faqSeeAllTextView = faqSeeAllTextView;
    this.inviaSegnalazione = inviaSegnalazione;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistanceFromLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistanceFromLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistance_from_live, parent, false);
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
  public static AssistanceFromLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assistanceDescriptionName;
      TextView assistanceDescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (assistanceDescriptionName == null) {
        break missingId;
      }

      id = R.id.segnalazioneParcheggiChiamaAssistenzaBox;
      ConstraintLayout segnalazioneParcheggiChiamaAssistenzaBox = ViewBindings.findChildViewById(rootView, id);
      if (segnalazioneParcheggiChiamaAssistenzaBox == null) {
        break missingId;
      }

      id = R.id.assistanceNumberCalling;
      Button assistanceNumberCalling = ViewBindings.findChildViewById(rootView, id);
      if (assistanceNumberCalling == null) {
        break missingId;
      }

      id = R.id.questionRecyclerView;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.faqSeeAllTextView;
      TextView faqSeeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqSeeAllTextView == null) {
        break missingId;
      }

      id = R.id.inviaSegnalazione;
      Button inviaSegnalazione = ViewBindings.findChildViewById(rootView, id);
      if (inviaSegnalazione == null) {
        break missingId;
      }

      return new AssistanceFromLiveBinding((NestedScrollView) rootView, assistanceDescriptionName, segnalazioneParcheggiChiamaAssistenzaBox, assistanceNumberCalling, questionRecyclerView, faqSeeAllTextView, inviaSegnalazione);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
