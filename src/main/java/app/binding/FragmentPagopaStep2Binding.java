package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/fragment_pagopa_step2.xml.
 */
public final class FragmentPagopaStep2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextArea codiceEnteCreditore;

  @NonNull
  public final TextArea codiceIUV;

  @NonNull
  public final Button procedi;

  public FragmentPagopaStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextArea codiceEnteCreditore,
      @NonNull TextArea codiceIUV,
      @NonNull Button procedi) {
    this.rootView = rootView;
    this.codiceEnteCreditore = codiceEnteCreditore;
    this.codiceIUV = codiceIUV;
    this.procedi = procedi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagopaStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagopaStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pagopa_step2, parent, false);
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
  public static FragmentPagopaStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.codiceEnteCreditore;
      TextArea codiceEnteCreditore = ViewBindings.findChildViewById(rootView, id);
      if (codiceEnteCreditore == null) {
        break missingId;
      }

      id = R.id.codiceIUV;
      TextArea codiceIUV = ViewBindings.findChildViewById(rootView, id);
      if (codiceIUV == null) {
        break missingId;
      }

      id = R.id.procedi;
      Button procedi = ViewBindings.findChildViewById(rootView, id);
      if (procedi == null) {
        break missingId;
      }

      return new FragmentPagopaStep2Binding((NestedScrollView) rootView, codiceEnteCreditore, codiceIUV, procedi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
