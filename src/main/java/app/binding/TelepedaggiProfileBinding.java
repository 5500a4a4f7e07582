package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/fragment_telepedaggi_profile.xml (the after-sales profile screen).
 */
public final class TelepedaggiProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout profileContentLayout;

  @NonNull
  public final FrameLayout profileLoadingLayout;

  @NonNull
  public final AppCompatImageView telepedaggiProfileIbanModifyInfoImagePromiscuoButton;

  @NonNull
  public final LinearLayout referentiLayout;

  @NonNull
  public final RecyclerView referentiRecyclerView;

  @NonNull
  public final RecyclerView tlpdObnoviaRecyclerView;

  @NonNull
  public final TextView tlpdObnoviaNotActivetextView;

  @NonNull
  public final Button tlpdObnoviaShowAllButton;

  public TelepedaggiProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout profileContentLayout,
      @NonNull FrameLayout profileLoadingLayout,
      @NonNull AppCompatImageView telepedaggiProfileIbanModifyInfoImagePromiscuoButton,
      @NonNull LinearLayout referentiLayout, @NonNull RecyclerView referentiRecyclerView,
      @NonNull RecyclerView tlpdObnoviaRecyclerView, @NonNull TextView tlpdObnoviaNotActivetextView,
      @NonNull Button tlpdObnoviaShowAllButton) {
    this.rootView = rootView;
    this.profileContentLayout = profileContentLayout;
    this.profileLoadingLayout = profileLoadingLayout;
    this.telepedaggiProfileIbanModifyInfoImagePromiscuoButton = telepedaggiProfileIbanModifyInfoImagePromiscuoButton;
    this.referentiLayout = referentiLayout;
    this.referentiRecyclerView = referentiRecyclerView;
    this.tlpdObnoviaRecyclerView = tlpdObnoviaRecyclerView;
    this.tlpdObnoviaNotActivetextView = tlpdObnoviaNotActivetextView;
    this.tlpdObnoviaShowAllButton = tlpdObnoviaShowAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TelepedaggiProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telepedaggi_profile, parent, false);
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
  public static TelepedaggiProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_content_layout;
      LinearLayout profileContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileContentLayout == null) {
        break missingId;
      }
      id = R.id.profile_loading_layout;
      FrameLayout profileLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLoadingLayout == null) {
        break missingId;
      }
      id = R.id.telepedaggi_profile_iban_modify_info_image_promiscuo_button;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.referenti_layout;
      LinearLayout referentiLayout = ViewBindings.findChildViewById(rootView, id);
      if (referentiLayout == null) {
        break missingId;
      }
      id = R.id.referenti_recycler_view;
      RecyclerView referentiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (referentiRecyclerView == null) {
        break missingId;
      }
      id = R.id.tlpd_obnovia_recycler_view;
      RecyclerView tlpdObnoviaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdObnoviaRecyclerView == null) {
        break missingId;
      }
      id = R.id.tlpd_obnovia_not_activetext_view;
      TextView tlpdObnoviaNotActivetextView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdObnoviaNotActivetextView == null) {
        break missingId;
      }
      id = R.id.tlpd_obnovia_show_all_button;
      Button tlpdObnoviaShowAllButton = ViewBindings.findChildViewById(rootView, id);
      if (tlpdObnoviaShowAllButton == null) {
        break missingId;
      }

      return new TelepedaggiProfileBinding((FrameLayout) rootView, profileContentLayout, profileLoadingLayout,
          infoButton, referentiLayout, referentiRecyclerView, tlpdObnoviaRecyclerView,
          tlpdObnoviaNotActivetextView, tlpdObnoviaShowAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
