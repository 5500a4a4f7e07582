package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_torledor_firma_contratto.xml.
 */
public final class FragmentTorledorFirmaContrattoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CheckBox normeECondizioniCheckbox;

  @NonNull
  public final Button normeECondizioniButton;

  @NonNull
  public final TextView consensoPrivacyExpandable;

  @NonNull
  public final TextView telepedaggiPrivacyAllConsensTextview;

  @NonNull
  public final LinearLayout telepedaggiPrivacyContainerLayout;

  @NonNull
  public final CheckBox consensoPrivacyCheckbox1;

  @NonNull
  public final CheckBox firstSubConsent;

  @NonNull
  public final CheckBox secondSubConsent;

  @NonNull
  public final CheckBox nestedSubConsent;

  @NonNull
  public final CheckBox consensoPrivacyCheckbox2;

  @NonNull
  public final CheckBox consensoPrivacyCheckbox3;

  @NonNull
  public final CheckBox consensoPrivacyCheckbox4;

  @NonNull
  public final CheckBox telepedaggiPrivacyMandatoValidateLayout;

  @NonNull
  public final Button torledorPrivacyMandatoButton;

  public FragmentTorledorFirmaContrattoBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox normeECondizioniCheckbox,
      @NonNull Button normeECondizioniButton,
      @NonNull TextView consensoPrivacyExpandable,
      @NonNull TextView telepedaggiPrivacyAllConsensTextview,
      @NonNull LinearLayout telepedaggiPrivacyContainerLayout,
      @NonNull CheckBox consensoPrivacyCheckbox1,
      @NonNull CheckBox firstSubConsent,
      @NonNull CheckBox secondSubConsent,
      @NonNull CheckBox nestedSubConsent,
      @NonNull CheckBox consensoPrivacyCheckbox2,
      @NonNull CheckBox consensoPrivacyCheckbox3,
      @NonNull CheckBox consensoPrivacyCheckbox4,
      @NonNull CheckBox telepedaggiPrivacyMandatoValidateLayout,
      @NonNull Button torledorPrivacyMandatoButton) {
    this.rootView = rootView;
    this.normeECondizioniCheckbox = normeECondizioniCheckbox;
    this.normeECondizioniButton = normeECondizioniButton;
    this.consensoPrivacyExpandable = consensoPrivacyExpandable;
    this.telepedaggiPrivacyAllConsensTextview = telepedaggiPrivacyAllConsensTextview;
    this.telepedaggiPrivacyContainerLayout = telepedaggiPrivacyContainerLayout;
    this.consensoPrivacyCheckbox1 = consensoPrivacyCheckbox1;
    this.firstSubConsent = firstSubConsent;
    this.secondSubConsent = secondSubConsent;
    this.nestedSubConsent = nestedSubConsent;
    this.consensoPrivacyCheckbox2 = consensoPrivacyCheckbox2;
    this.consensoPrivacyCheckbox3 = consensoPrivacyCheckbox3;
    this.consensoPrivacyCheckbox4 = consensoPrivacyCheckbox4;
    this.telepedaggiPrivacyMandatoValidateLayout = telepedaggiPrivacyMandatoValidateLayout;
    this.torledorPrivacyMandatoButton = torledorPrivacyMandatoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorledorFirmaContrattoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorledorFirmaContrattoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_torledor_firma_contratto, parent, false);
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
  public static FragmentTorledorFirmaContrattoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.normeECondizioniCheckbox;
      CheckBox normeECondizioniCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (normeECondizioniCheckbox == null) {
        break missingId;
      }

      id = R.id.normeECondizioniButton;
      Button normeECondizioniButton = ViewBindings.findChildViewById(rootView, id);
      if (normeECondizioniButton == null) {
        break missingId;
      }

      id = R.id.consensoPrivacyExpandable;
      TextView consensoPrivacyExpandable = ViewBindings.findChildViewById(rootView, id);
      if (consensoPrivacyExpandable == null) {
        break missingId;
      }

      id = R.id.telepedaggiPrivacyAllConsensTextview;
      TextView telepedaggiPrivacyAllConsensTextview = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiPrivacyAllConsensTextview == null) {
        break missingId;
      }

      id = R.id.telepedaggiPrivacyContainerLayout;
      LinearLayout telepedaggiPrivacyContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiPrivacyContainerLayout == null) {
        break missingId;
      }

      id = R.id.consensoPrivacyCheckbox1;
      CheckBox consensoPrivacyCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (consensoPrivacyCheckbox1 == null) {
        break missingId;
      }

      id = R.id.firstSubConsent;
      CheckBox firstSubConsent = ViewBindings.findChildViewById(rootView, id);
      if (firstSubConsent == null) {
        break missingId;
      }

      id = R.id.secondSubConsent;
      CheckBox secondSubConsent = ViewBindings.findChildViewById(rootView, id);
      if (secondSubConsent == null) {
        break missingId;
      }

      id = R.id.nestedSubConsent;
      CheckBox nestedSubConsent = ViewBindings.findChildViewById(rootView, id);
      if (nestedSubConsent == null) {
        break missingId;
      }

      id = R.id.consensoPrivacyCheckbox2;
      CheckBox consensoPrivacyCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (consensoPrivacyCheckbox2 == null) {
        break missingId;
      }

      id = R.id.consensoPrivacyCheckbox3;
      CheckBox consensoPrivacyCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (consensoPrivacyCheckbox3 == null) {
        break missingId;
      }

      id = R.id.consensoPrivacyCheckbox4;
      CheckBox consensoPrivacyCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (consensoPrivacyCheckbox4 == null) {
        break missingId;
      }

      id = R.id.telepedaggiPrivacyMandatoValidateLayout;
      CheckBox telepedaggiPrivacyMandatoValidateLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiPrivacyMandatoValidateLayout == null) {
        break missingId;
      }

      id = R.id.torledorPrivacyMandatoButton;
      Button torledorPrivacyMandatoButton = ViewBindings.findChildViewById(rootView, id);
      if (torledorPrivacyMandatoButton == null) {
        break missingId;
      }

      return new FragmentTorledorFirmaContrattoBinding((NestedScrollView) rootView, normeECondizioniCheckbox, normeECondizioniButton, consensoPrivacyExpandable, telepedaggiPrivacyAllConsensTextview, telepedaggiPrivacyContainerLayout, consensoPrivacyCheckbox1, firstSubConsent, secondSubConsent, nestedSubConsent, consensoPrivacyCheckbox2, consensoPrivacyCheckbox3, consensoPrivacyCheckbox4, telepedaggiPrivacyMandatoValidateLayout, torledorPrivacyMandatoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
