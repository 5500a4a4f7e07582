/*
 * Holds the views of a one-time-code entry layout: five OTPEditText code fields, a title, a
 * subtitle, a hint text, a check box and a LinearLayout. The constructor maps otpEditText1 to
 * otpEditText5 onto otp1 to otp5 in order, and getRoot returns the root view as given.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.OTPEditText;

public final class OtpBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CheckBox checkBox;

  /** The five code fields, as OTP reads them. */
  @NonNull
  public final OTPEditText otp1;

  @NonNull
  public final OTPEditText otp2;

  @NonNull
  public final OTPEditText otp3;

  @NonNull
  public final OTPEditText otp4;

  @NonNull
  public final OTPEditText otp5;

  /** The error text under the fields (the otp_wrong view, also held as checkBox). */
  @NonNull
  public final TextView otpWrong;

  /**
   * The parameter order differs from the field order: the five code fields come right after the
   * root, and the texts and check box follow.
   */
  public OtpBinding2(@NonNull View rootView,
      @NonNull OTPEditText otpEditText1, @NonNull OTPEditText otpEditText2,
      @NonNull OTPEditText otpEditText3, @NonNull OTPEditText otpEditText4,
      @NonNull OTPEditText otpEditText5, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.checkBox = checkBox;
    this.otp1 = otpEditText1;
    this.otp2 = otpEditText2;
    this.otp3 = otpEditText3;
    this.otp4 = otpEditText4;
    this.otp5 = otpEditText5;
    // A CheckBox is a TextView subclass, so the same object can serve under this TextView-typed
    // name. Text or visibility set through otpWrong shows up on checkBox too.
    this.otpWrong = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
