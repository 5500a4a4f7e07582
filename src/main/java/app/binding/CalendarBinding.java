package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.DateRangeCalendarView;

/**
 * Binds layout/calendar.xml.
 */
public final class CalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView telepedaggipvCalendarCloseButton;

  @NonNull
  public final TextView telepedaggipvCalendarTitle;

  @NonNull
  public final TextView telepedaggipvCalendarSubTitle;

  @NonNull
  public final LinearLayout telepedaggipvCalendarStartDateLayout;

  @NonNull
  public final TextView telepedaggipvCalendarStartDate;

  @NonNull
  public final LinearLayout telepedaggipvCalendarEndDateLayout;

  @NonNull
  public final TextView telepedaggipvCalendarEndDate;

  @NonNull
  public final DateRangeCalendarView telepedaggipvCalendarCalendarView;

  @NonNull
  public final Button telepedaggipvCalendarConfirmButton;

  public CalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView telepedaggipvCalendarCloseButton,
      @NonNull TextView telepedaggipvCalendarTitle,
      @NonNull TextView telepedaggipvCalendarSubTitle,
      @NonNull LinearLayout telepedaggipvCalendarStartDateLayout,
      @NonNull TextView telepedaggipvCalendarStartDate,
      @NonNull LinearLayout telepedaggipvCalendarEndDateLayout,
      @NonNull TextView telepedaggipvCalendarEndDate,
      @NonNull DateRangeCalendarView telepedaggipvCalendarCalendarView,
      @NonNull Button telepedaggipvCalendarConfirmButton) {
    this.rootView = rootView;
    this.telepedaggipvCalendarCloseButton = telepedaggipvCalendarCloseButton;
    this.telepedaggipvCalendarTitle = telepedaggipvCalendarTitle;
    this.telepedaggipvCalendarSubTitle = telepedaggipvCalendarSubTitle;
    this.telepedaggipvCalendarStartDateLayout = telepedaggipvCalendarStartDateLayout;
    this.telepedaggipvCalendarStartDate = telepedaggipvCalendarStartDate;
    this.telepedaggipvCalendarEndDateLayout = telepedaggipvCalendarEndDateLayout;
    this.telepedaggipvCalendarEndDate = telepedaggipvCalendarEndDate;
    this.telepedaggipvCalendarCalendarView = telepedaggipvCalendarCalendarView;
    this.telepedaggipvCalendarConfirmButton = telepedaggipvCalendarConfirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar, parent, false);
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
  public static CalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggipvCalendarCloseButton;
      AppCompatImageView telepedaggipvCalendarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarCloseButton == null) {
        break missingId;
      }

      id = R.id.telepedaggipvCalendarTitle;
      TextView telepedaggipvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.telepedaggipvCalendarSubTitle;
      TextView telepedaggipvCalendarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarSubTitle == null) {
        break missingId;
      }

      id = R.id.telepedaggipvCalendarStartDateLayout;
      LinearLayout telepedaggipvCalendarStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarStartDateLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvCalendarStartDate;
      TextView telepedaggipvCalendarStartDate = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarStartDate == null) {
        break missingId;
      }

      id = R.id.telepedaggipvCalendarEndDateLayout;
      LinearLayout telepedaggipvCalendarEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarEndDateLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvCalendarEndDate;
      TextView telepedaggipvCalendarEndDate = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarEndDate == null) {
        break missingId;
      }

      id = R.id.telepedaggipvCalendarCalendarView;
      DateRangeCalendarView telepedaggipvCalendarCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarCalendarView == null) {
        break missingId;
      }

      id = R.id.telepedaggipvCalendarConfirmButton;
      Button telepedaggipvCalendarConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvCalendarConfirmButton == null) {
        break missingId;
      }

      return new CalendarBinding((ConstraintLayout) rootView, telepedaggipvCalendarCloseButton, telepedaggipvCalendarTitle, telepedaggipvCalendarSubTitle, telepedaggipvCalendarStartDateLayout, telepedaggipvCalendarStartDate, telepedaggipvCalendarEndDateLayout, telepedaggipvCalendarEndDate, telepedaggipvCalendarCalendarView, telepedaggipvCalendarConfirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
