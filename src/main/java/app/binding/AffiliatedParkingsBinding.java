package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/fragment_affiliated_parkings.xml.
 */
public final class AffiliatedParkingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView affiliateParkingsEmptyListText;

  @NonNull
  public final RecyclerView affiliatedParkingsRecyclerView;

  @NonNull
  public final TextView parcheggiConvenzionatiText1;

  @NonNull
  public final TextView parcheggiConvenzionatiText2;

  public AffiliatedParkingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView affiliateParkingsEmptyListText,
      @NonNull RecyclerView affiliatedParkingsRecyclerView,
      @NonNull TextView parcheggiConvenzionatiText1,
      @NonNull TextView parcheggiConvenzionatiText2) {
    this.rootView = rootView;
    this.affiliateParkingsEmptyListText = affiliateParkingsEmptyListText;
    this.affiliatedParkingsRecyclerView = affiliatedParkingsRecyclerView;
    this.parcheggiConvenzionatiText1 = parcheggiConvenzionatiText1;
    this.parcheggiConvenzionatiText2 = parcheggiConvenzionatiText2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
