package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_pagopa_step1.xml.
 */
public final class FragmentPagopaStep1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView pagopaIcon;

  @NonNull
  public final Button qrcode;

  @NonNull
  public final TextField pagopaEnteCreditore;

  @NonNull
  public final TextField pagopaIuv;

  @NonNull
  public final Button pagopaContinua;

  public FragmentPagopaStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView pagopaIcon,
      @NonNull Button qrcode,
      @NonNull TextField pagopaEnteCreditore,
      @NonNull TextField pagopaIuv,
      @NonNull Button pagopaContinua) {
    this.rootView = rootView;
    this.pagopaIcon = pagopaIcon;
    this.qrcode = qrcode;
    this.pagopaEnteCreditore = pagopaEnteCreditore;
    this.pagopaIuv = pagopaIuv;
    this.pagopaContinua = pagopaContinua;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagopaStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagopaStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pagopa_step1, parent, false);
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
  public static FragmentPagopaStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagopaIcon;
      ImageView pagopaIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagopaIcon == null) {
        break missingId;
      }

      id = R.id.qrcode;
      Button qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.pagopaEnteCreditore;
      TextField pagopaEnteCreditore = ViewBindings.findChildViewById(rootView, id);
      if (pagopaEnteCreditore == null) {
        break missingId;
      }

      id = R.id.pagopaIuv;
      TextField pagopaIuv = ViewBindings.findChildViewById(rootView, id);
      if (pagopaIuv == null) {
        break missingId;
      }

      id = R.id.pagopaContinua;
      Button pagopaContinua = ViewBindings.findChildViewById(rootView, id);
      if (pagopaContinua == null) {
        break missingId;
      }

      return new FragmentPagopaStep1Binding((NestedScrollView) rootView, pagopaIcon, qrcode, pagopaEnteCreditore, pagopaIuv, pagopaContinua);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
