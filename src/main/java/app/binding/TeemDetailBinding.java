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
 * Binds layout/fragment_tlpd_convenzione_brebemi.xml (ConvenzioneDetailFragment).
 */
public final class TeemDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Button greenPriceButton;

  @NonNull
  public final ConvenzioneActivationBinding greenPriceLayout;

  @NonNull
  public final TextView disdiciText;

  @NonNull
  public final TextView disdiciButton;

  @NonNull
  public final ConvenzioneActivationBinding disactivationLayout;

  public TeemDetailBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView deviceList,
      @NonNull Button greenPriceButton, @NonNull ConvenzioneActivationBinding greenPriceLayout,
      @NonNull TextView disdiciText, @NonNull TextView disdiciButton,
      @NonNull ConvenzioneActivationBinding disactivationLayout) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.greenPriceButton = greenPriceButton;
    this.greenPriceLayout = greenPriceLayout;
    this.disdiciText = disdiciText;
    this.disdiciButton = disdiciButton;
    this.disactivationLayout = disactivationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tlpd_convenzione_brebemi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlpdBrebemiDeviceRecyclerView;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.tlpdBrebemiGreenPriceButton;
      Button greenPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (greenPriceButton == null) {
        break missingId;
      }

      id = R.id.tlpdBrebemiGreenPriceActiovationLayout;
      View greenPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (greenPriceLayout == null) {
        break missingId;
      }

      id = R.id.tlpdBrebemiDisdiciText;
      TextView disdiciText = ViewBindings.findChildViewById(rootView, id);
      if (disdiciText == null) {
        break missingId;
      }

      id = R.id.tlpdBrebemiDisdiciButton;
      TextView disdiciButton = ViewBindings.findChildViewById(rootView, id);
      if (disdiciButton == null) {
        break missingId;
      }

      id = R.id.tlpdBrebemiDisactiovationLayout;
      View disactivationLayout = ViewBindings.findChildViewById(rootView, id);
      if (disactivationLayout == null) {
        break missingId;
      }

      return new TeemDetailBinding((NestedScrollView) rootView, deviceList, greenPriceButton,
          ConvenzioneActivationBinding.bind(greenPriceLayout), disdiciText, disdiciButton,
          ConvenzioneActivationBinding.bind(disactivationLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
