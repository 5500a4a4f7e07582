package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/support_movement.xml: the card of the trip movement chosen on the support form.
 * The getters give the same views under the shorter names TelepedaggiSupportObserver uses.
 */
public final class MovementLayoutBinding implements ViewBinding {
  @NonNull public final Card rootView;
  @NonNull public final Card movementCard;
  @NonNull public final TextView telepedaggiPVSupportMovementFinalRoadTrip;
  @NonNull public final TextView telepedaggiPVSupportMomententDate;
  @NonNull public final TextView telepedaggiPVSupportMomententState;
  @NonNull public final TextArea telepedaggiPVSupportMovementDeviceTextArea;
  @NonNull public final TextArea telepedaggiPVSupportMovementPlateTextArea;
  @NonNull public final TextArea telepedaggiPVSupportMovementTimeTextArea;
  @NonNull public final TextArea telepedaggiPVSupportMovementImportoTextArea;
  @NonNull public final TextArea telepedaggiPVSupportMovementTipologyTextArea;
  @NonNull public final LinearLayout telepedaggiPVSupportMovementExpandedLayout;

  private MovementLayoutBinding(View rootView) {
    this.rootView = (Card) rootView;
    this.movementCard = this.rootView;
    this.telepedaggiPVSupportMovementFinalRoadTrip = find(rootView, R.id.telepedaggiPVSupportMovementFinalRoadTrip);
    this.telepedaggiPVSupportMomententDate = find(rootView, R.id.telepedaggiPVSupportMomententDate);
    this.telepedaggiPVSupportMomententState = find(rootView, R.id.telepedaggiPVSupportMomententState);
    this.telepedaggiPVSupportMovementDeviceTextArea = find(rootView, R.id.telepedaggiPVSupportMovementDeviceTextArea);
    this.telepedaggiPVSupportMovementPlateTextArea = find(rootView, R.id.telepedaggiPVSupportMovementPlateTextArea);
    this.telepedaggiPVSupportMovementTimeTextArea = find(rootView, R.id.telepedaggiPVSupportMovementTimeTextArea);
    this.telepedaggiPVSupportMovementImportoTextArea = find(rootView, R.id.telepedaggiPVSupportMovementImportoTextArea);
    this.telepedaggiPVSupportMovementTipologyTextArea = find(rootView, R.id.telepedaggiPVSupportMovementTipologyTextArea);
    this.telepedaggiPVSupportMovementExpandedLayout = find(rootView, R.id.telepedaggiPVSupportMovementExpandedLayout);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public TextView getSubtitleLabel() { return telepedaggiPVSupportMovementFinalRoadTrip; }
  public TextView getLabelText() { return telepedaggiPVSupportMomententState; }
  public TextView getDateText() { return telepedaggiPVSupportMomententDate; }
  public TextArea getRoadTripText() { return telepedaggiPVSupportMovementImportoTextArea; }
  public TextArea getDeviceText() { return telepedaggiPVSupportMovementDeviceTextArea; }
  public TextArea getPlateText() { return telepedaggiPVSupportMovementPlateTextArea; }
  public TextArea getTimeText() { return telepedaggiPVSupportMovementTimeTextArea; }
  public LinearLayout getMovementLayout() { return telepedaggiPVSupportMovementExpandedLayout; }

  @NonNull
  public static MovementLayoutBinding bind(@NonNull View rootView) {
    return new MovementLayoutBinding(rootView);
  }

  /** The child with the id; a missing one ends the bind with an exception naming its id. */
  static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
