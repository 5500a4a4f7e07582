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
 * Binds layout/fragment_tlpd_convenzione_teem.xml.
 */
public final class FragmentTlpdConvenzioneTeemBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView tlpdTEEMDeviceRecyclerView;

  @NonNull
  public final TextView tlpdTEEMBestTextView;

  @NonNull
  public final Button tlpdTEEMBestPriceButton;

  @NonNull
  public final TeemActivationBinding tlpdTEEMBestPriceActiovationLayout;

  @NonNull
  public final TextView tlpdTEEMGreenTextView;

  @NonNull
  public final Button tlpdTEEMGreenPriceButton;

  @NonNull
  public final TeemActivationBinding tlpdTEEMGreenPriceActiovationLayout;

  @NonNull
  public final TextView tlpdTEEMDisdiciText;

  @NonNull
  public final Button tlpdTEEMDisdiciButton;

  @NonNull
  public final TeemActivationBinding tlpdTEEMDisactiovationLayout;

  public FragmentTlpdConvenzioneTeemBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView tlpdTEEMDeviceRecyclerView,
      @NonNull TextView tlpdTEEMBestTextView,
      @NonNull Button tlpdTEEMBestPriceButton,
      @NonNull TeemActivationBinding tlpdTEEMBestPriceActiovationLayout,
      @NonNull TextView tlpdTEEMGreenTextView,
      @NonNull Button tlpdTEEMGreenPriceButton,
      @NonNull TeemActivationBinding tlpdTEEMGreenPriceActiovationLayout,
      @NonNull TextView tlpdTEEMDisdiciText,
      @NonNull Button tlpdTEEMDisdiciButton,
      @NonNull TeemActivationBinding tlpdTEEMDisactiovationLayout) {
    this.rootView = rootView;
    this.tlpdTEEMDeviceRecyclerView = tlpdTEEMDeviceRecyclerView;
    this.tlpdTEEMBestTextView = tlpdTEEMBestTextView;
    this.tlpdTEEMBestPriceButton = tlpdTEEMBestPriceButton;
    this.tlpdTEEMBestPriceActiovationLayout = tlpdTEEMBestPriceActiovationLayout;
    this.tlpdTEEMGreenTextView = tlpdTEEMGreenTextView;
    this.tlpdTEEMGreenPriceButton = tlpdTEEMGreenPriceButton;
    this.tlpdTEEMGreenPriceActiovationLayout = tlpdTEEMGreenPriceActiovationLayout;
    this.tlpdTEEMDisdiciText = tlpdTEEMDisdiciText;
    this.tlpdTEEMDisdiciButton = tlpdTEEMDisdiciButton;
    this.tlpdTEEMDisactiovationLayout = tlpdTEEMDisactiovationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTlpdConvenzioneTeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTlpdConvenzioneTeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tlpd_convenzione_teem, parent, false);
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
  public static FragmentTlpdConvenzioneTeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlpdTEEMDeviceRecyclerView;
      RecyclerView tlpdTEEMDeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMDeviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.tlpdTEEMBestTextView;
      TextView tlpdTEEMBestTextView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMBestTextView == null) {
        break missingId;
      }

      id = R.id.tlpdTEEMBestPriceButton;
      Button tlpdTEEMBestPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMBestPriceButton == null) {
        break missingId;
      }

      id = R.id.tlpdTEEMBestPriceActiovationLayout;
      View tlpdTEEMBestPriceActiovationLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMBestPriceActiovationLayoutView == null) {
        break missingId;
      }
      TeemActivationBinding tlpdTEEMBestPriceActiovationLayout = TeemActivationBinding.bind(tlpdTEEMBestPriceActiovationLayoutView);

      id = R.id.tlpdTEEMGreenTextView;
      TextView tlpdTEEMGreenTextView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMGreenTextView == null) {
        break missingId;
      }

      id = R.id.tlpdTEEMGreenPriceButton;
      Button tlpdTEEMGreenPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMGreenPriceButton == null) {
        break missingId;
      }

      id = R.id.tlpdTEEMGreenPriceActiovationLayout;
      View tlpdTEEMGreenPriceActiovationLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMGreenPriceActiovationLayoutView == null) {
        break missingId;
      }
      TeemActivationBinding tlpdTEEMGreenPriceActiovationLayout = TeemActivationBinding.bind(tlpdTEEMGreenPriceActiovationLayoutView);

      id = R.id.tlpdTEEMDisdiciText;
      TextView tlpdTEEMDisdiciText = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMDisdiciText == null) {
        break missingId;
      }

      id = R.id.tlpdTEEMDisdiciButton;
      Button tlpdTEEMDisdiciButton = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMDisdiciButton == null) {
        break missingId;
      }

      id = R.id.tlpdTEEMDisactiovationLayout;
      View tlpdTEEMDisactiovationLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMDisactiovationLayoutView == null) {
        break missingId;
      }
      TeemActivationBinding tlpdTEEMDisactiovationLayout = TeemActivationBinding.bind(tlpdTEEMDisactiovationLayoutView);

      return new FragmentTlpdConvenzioneTeemBinding((NestedScrollView) rootView, tlpdTEEMDeviceRecyclerView, tlpdTEEMBestTextView, tlpdTEEMBestPriceButton, tlpdTEEMBestPriceActiovationLayout, tlpdTEEMGreenTextView, tlpdTEEMGreenPriceButton, tlpdTEEMGreenPriceActiovationLayout, tlpdTEEMDisdiciText, tlpdTEEMDisdiciButton, tlpdTEEMDisactiovationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
