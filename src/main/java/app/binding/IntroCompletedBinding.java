package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

/**
 * Binds layout/fragment_intro_completed.xml.
 */
public final class IntroCompletedBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView accedi;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Card mainCard;

  @NonNull
  public final TextView oppureLabel;

  @NonNull
  public final TextView provaTlpdTv;

  @NonNull
  public final Button registrati;

  @NonNull
  public final TextView scopriServizi;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout sheet;

  @NonNull
  public final TextView slang;

  public IntroCompletedBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView accedi,
      @NonNull Button activateButton,
      @NonNull ImageView image,
      @NonNull Card mainCard,
      @NonNull TextView oppureLabel,
      @NonNull TextView provaTlpdTv,
      @NonNull Button registrati,
      @NonNull TextView scopriServizi,
      @NonNull View separator,
      @NonNull ConstraintLayout sheet,
      @NonNull TextView slang) {
    this.rootView = rootView;
    this.accedi = accedi;
    this.activateButton = activateButton;
    this.image = image;
    this.mainCard = mainCard;
    this.oppureLabel = oppureLabel;
    this.provaTlpdTv = provaTlpdTv;
    this.registrati = registrati;
    this.scopriServizi = scopriServizi;
    this.separator = separator;
    this.sheet = sheet;
    this.slang = slang;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
