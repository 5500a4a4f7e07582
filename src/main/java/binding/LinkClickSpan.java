package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.ExpandableTextView;

/**
 * Binds layout/fragment_privacy_chooser.xml (the consents chooser, app.privacy.PrivacyChooserFragment).
 * The four checkboxes are also reachable as check1..check4, the names the screen's listeners use.
 */
public final class LinkClickSpan implements ViewBinding {
  @NonNull public final NestedScrollView rootView;
  @NonNull public final Card box1;
  @NonNull public final CheckBox box1Checkbox;
  @NonNull public final ExpandableTextView box1Text;
  @NonNull public final Card box2;
  @NonNull public final CheckBox box2Checkbox;
  @NonNull public final ExpandableTextView box2Text;
  @NonNull public final Card box3;
  @NonNull public final CheckBox box3Checkbox;
  @NonNull public final ExpandableTextView box3Text;
  @NonNull public final Card box4;
  @NonNull public final CheckBox box4Checkbox;
  @NonNull public final ExpandableTextView box4Text;
  @NonNull public final TextView nonOra;
  @NonNull public final ConstraintLayout noteLayout;
  @NonNull public final TextView punto1;
  @NonNull public final TextView punto1Text;
  @NonNull public final TextView punto2;
  @NonNull public final TextView punto2Text;
  @NonNull public final TextView punto3;
  @NonNull public final TextView punto3Text;
  @NonNull public final TextView punto4;
  @NonNull public final TextView punto4Text;
  @NonNull public final TextView revocaConsensi;
  @NonNull public final Button salva;
  @NonNull public final ExpandableTextView trattamentoDatiPersonali;
  @NonNull public final CheckBox check1;
  @NonNull public final CheckBox check2;
  @NonNull public final CheckBox check3;
  @NonNull public final CheckBox check4;

  public LinkClickSpan(@NonNull NestedScrollView rootView, @NonNull Card box1, @NonNull CheckBox box1Checkbox,
      @NonNull ExpandableTextView box1Text, @NonNull Card box2, @NonNull CheckBox box2Checkbox,
      @NonNull ExpandableTextView box2Text, @NonNull Card box3, @NonNull CheckBox box3Checkbox,
      @NonNull ExpandableTextView box3Text, @NonNull Card box4, @NonNull CheckBox box4Checkbox,
      @NonNull ExpandableTextView box4Text, @NonNull TextView nonOra, @NonNull ConstraintLayout noteLayout,
      @NonNull TextView punto1, @NonNull TextView punto1Text, @NonNull TextView punto2, @NonNull TextView punto2Text,
      @NonNull TextView punto3, @NonNull TextView punto3Text, @NonNull TextView punto4, @NonNull TextView punto4Text,
      @NonNull TextView revocaConsensi, @NonNull Button salva, @NonNull ExpandableTextView trattamentoDatiPersonali) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box1Checkbox = box1Checkbox;
    this.box1Text = box1Text;
    this.box2 = box2;
    this.box2Checkbox = box2Checkbox;
    this.box2Text = box2Text;
    this.box3 = box3;
    this.box3Checkbox = box3Checkbox;
    this.box3Text = box3Text;
    this.box4 = box4;
    this.box4Checkbox = box4Checkbox;
    this.box4Text = box4Text;
    this.nonOra = nonOra;
    this.noteLayout = noteLayout;
    this.punto1 = punto1;
    this.punto1Text = punto1Text;
    this.punto2 = punto2;
    this.punto2Text = punto2Text;
    this.punto3 = punto3;
    this.punto3Text = punto3Text;
    this.punto4 = punto4;
    this.punto4Text = punto4Text;
    this.revocaConsensi = revocaConsensi;
    this.salva = salva;
    this.trattamentoDatiPersonali = trattamentoDatiPersonali;
    this.check1 = box1Checkbox;
    this.check2 = box2Checkbox;
    this.check3 = box3Checkbox;
    this.check4 = box4Checkbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
