package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/reporting_detail.xml (ReportingDetailFragment, TelepedaggiReportingObserver).
 */
public final class ReportingDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView telepedaggipvReportingDetailState;

  @NonNull
  public final TextView telepedaggipvReportingDetailId;

  @NonNull
  public final TextView telepedaggipvReportingDetailSubject;

  @NonNull
  public final TextView telepedaggipvReportingDetailDate;

  @NonNull
  public final LinearLayout telepedaggipvReportingDetailDeviceLayout;

  @NonNull
  public final LinearLayout telepedaggipvReportingDetailPlateLayout;

  @NonNull
  public final LinearLayout telepedaggipvReportingDetailMovementLayout;

  @NonNull
  public final LinearLayout telepedaggipvReportingDetailObservationLayout;

  @NonNull
  public final TextView telepedaggipvReportingDetailDevice;

  @NonNull
  public final TextView telepedaggipvReportingDetailPlate;

  @NonNull
  public final TextView telepedaggipvReportingDetailMovementLabel;

  @NonNull
  public final TextView telepedaggipvReportingDetailMovement;

  @NonNull
  public final TextView telepedaggipvReportingDetailObservation;

  @NonNull
  public final LinearLayout telepedaggipvReportingDetailDocumentLayout;

  @NonNull
  public final RecyclerView telepedaggipvReportingDetailDocumentList;

  public ReportingDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView telepedaggipvReportingDetailState,
      @NonNull TextView telepedaggipvReportingDetailId,
      @NonNull TextView telepedaggipvReportingDetailSubject,
      @NonNull TextView telepedaggipvReportingDetailDate,
      @NonNull LinearLayout telepedaggipvReportingDetailDeviceLayout,
      @NonNull LinearLayout telepedaggipvReportingDetailPlateLayout,
      @NonNull LinearLayout telepedaggipvReportingDetailMovementLayout,
      @NonNull LinearLayout telepedaggipvReportingDetailObservationLayout,
      @NonNull TextView telepedaggipvReportingDetailDevice,
      @NonNull TextView telepedaggipvReportingDetailPlate,
      @NonNull TextView telepedaggipvReportingDetailMovementLabel,
      @NonNull TextView telepedaggipvReportingDetailMovement,
      @NonNull TextView telepedaggipvReportingDetailObservation,
      @NonNull LinearLayout telepedaggipvReportingDetailDocumentLayout,
      @NonNull RecyclerView telepedaggipvReportingDetailDocumentList) {
    this.rootView = rootView;
    this.telepedaggipvReportingDetailState = telepedaggipvReportingDetailState;
    this.telepedaggipvReportingDetailId = telepedaggipvReportingDetailId;
    this.telepedaggipvReportingDetailSubject = telepedaggipvReportingDetailSubject;
    this.telepedaggipvReportingDetailDate = telepedaggipvReportingDetailDate;
    this.telepedaggipvReportingDetailDeviceLayout = telepedaggipvReportingDetailDeviceLayout;
    this.telepedaggipvReportingDetailPlateLayout = telepedaggipvReportingDetailPlateLayout;
    this.telepedaggipvReportingDetailMovementLayout = telepedaggipvReportingDetailMovementLayout;
    this.telepedaggipvReportingDetailObservationLayout = telepedaggipvReportingDetailObservationLayout;
    this.telepedaggipvReportingDetailDevice = telepedaggipvReportingDetailDevice;
    this.telepedaggipvReportingDetailPlate = telepedaggipvReportingDetailPlate;
    this.telepedaggipvReportingDetailMovementLabel = telepedaggipvReportingDetailMovementLabel;
    this.telepedaggipvReportingDetailMovement = telepedaggipvReportingDetailMovement;
    this.telepedaggipvReportingDetailObservation = telepedaggipvReportingDetailObservation;
    this.telepedaggipvReportingDetailDocumentLayout = telepedaggipvReportingDetailDocumentLayout;
    this.telepedaggipvReportingDetailDocumentList = telepedaggipvReportingDetailDocumentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reporting_detail, parent, false);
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
  public static ReportingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggipvReportingDetailState;
      TextView telepedaggipvReportingDetailState = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailState == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailId;
      TextView telepedaggipvReportingDetailId = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailId == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailSubject;
      TextView telepedaggipvReportingDetailSubject = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailSubject == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailDate;
      TextView telepedaggipvReportingDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailDate == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailDeviceLayout;
      LinearLayout telepedaggipvReportingDetailDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailDeviceLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailPlateLayout;
      LinearLayout telepedaggipvReportingDetailPlateLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailPlateLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailMovementLayout;
      LinearLayout telepedaggipvReportingDetailMovementLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailMovementLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailObservationLayout;
      LinearLayout telepedaggipvReportingDetailObservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailObservationLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailDevice;
      TextView telepedaggipvReportingDetailDevice = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailDevice == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailPlate;
      TextView telepedaggipvReportingDetailPlate = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailPlate == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailMovementLabel;
      TextView telepedaggipvReportingDetailMovementLabel = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailMovementLabel == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailMovement;
      TextView telepedaggipvReportingDetailMovement = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailMovement == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailObservation;
      TextView telepedaggipvReportingDetailObservation = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailObservation == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailDocumentLayout;
      LinearLayout telepedaggipvReportingDetailDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailDocumentLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvReportingDetailDocumentList;
      RecyclerView telepedaggipvReportingDetailDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvReportingDetailDocumentList == null) {
        break missingId;
      }

      return new ReportingDetailBinding((NestedScrollView) rootView, telepedaggipvReportingDetailState, telepedaggipvReportingDetailId, telepedaggipvReportingDetailSubject, telepedaggipvReportingDetailDate, telepedaggipvReportingDetailDeviceLayout, telepedaggipvReportingDetailPlateLayout, telepedaggipvReportingDetailMovementLayout, telepedaggipvReportingDetailObservationLayout, telepedaggipvReportingDetailDevice, telepedaggipvReportingDetailPlate, telepedaggipvReportingDetailMovementLabel, telepedaggipvReportingDetailMovement, telepedaggipvReportingDetailObservation, telepedaggipvReportingDetailDocumentLayout, telepedaggipvReportingDetailDocumentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
