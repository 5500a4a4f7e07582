/*
 * Binds two layouts in one final class, told apart by variant. Each constructor fills one set of
 * fields and sets the other set to null. getRoot returns the ConstraintLayout root for variant 0
 * and the NestedScrollView for variant 1. The static inflate and bind reach only variant 0: bind
 * looks up six required views and builds a binding whose constructor card fields are all null. It
 * then stores the six views in mutable fields, so readers must know which path built a binding to
 * know which fields are set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

/**
 * Binds two layouts. Variant 0 keeps seven of the twelve views passed in; header icon, message,
 * separator, subtitle and title are not stored. Variant 1 binds a long scrolling form; only part of
 * the constructor's views become fields, and any view not stored cannot be reached through this
 * binding.
 */
public final class DetailFormBinding implements ViewBinding {
  // 0 for the ConstraintLayout detail card, 1 for the long scrolling form; the fields of the
  // other variant are null.
  public final int variant;

  public final ConstraintLayout rootView;

  /**
   * When bind builds the binding, these six fields are null, because it passes null for every view
   * except the root.
   */
  public final TextArea behindTheWheel;

  public final Button cancelButton;

  public final Card dataCard;

  public final TextView infoText;

  public final Button requestButton;

  public final TextArea requiredDocuments;

  // Variant 1 fields.
  public final NestedScrollView root;
  public final Button primaryButton;
  public final TextArea firstArea;
  public final TextArea secondArea;
  public final TextArea thirdArea;
  public final TextArea fourthArea;
  public final TextArea fifthArea;
  public final TextArea sixthArea;
  public final TextArea seventhArea;
  public final TextArea eighthArea;
  public final TextArea ninthArea;
  public final TextView fourthLabel;
  public final TextArea tenthArea;
  public final ConstraintLayout thirdContainer;
  public final View secondView;
  public final TextView fifthLabel;
  public final TextView sixthLabel;
  public final TextArea eleventhArea;
  public final TextArea twelfthArea;
  public final AppCompatImageView firstIcon;
  public final RecyclerView firstList;
  public final TextView seventhLabel;
  public final TextView eighthLabel;
  public final AppCompatImageView secondIcon;
  public final RecyclerView secondList;
  public final RecyclerView thirdList;
  public final AppCompatImageView thirdIcon;
  public final TextView ninthLabel;
  public final TextView tenthLabel;
  /**
   * The single TextField of the form; the rows, cards, containers and several labels passed next
   * to it are not kept.
   */
  public final TextField textField;
  public final Button secondaryButton;
  public final TextView twelfthLabel;

  // The active exit details card (inflate/bind, variant 0): car park address, directions button,
  // time left to exit, gate button, call card and its call label. Null for the other layouts.
  public TextArea textArea;
  public Button firstButton;
  public TextArea secondTextArea;
  public Button secondButton;
  public View chiamaCard;
  public TextView titleText;

  /**
   * Sets every variant 1 field to null; bind calls this with only the root, so the variant 0 view
   * fields are null as well.
   */
  public DetailFormBinding(ConstraintLayout rootView,
      TextArea behindTheWheel, Button cancelButton,
      Card dataCard, ImageView headerIcon,
      TextView infoText, TextView messageText,
      Button requestButton, View separatorLine,
      TextArea requiredDocuments, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.behindTheWheel = behindTheWheel;
    this.cancelButton = cancelButton;
    this.dataCard = dataCard;
    this.infoText = infoText;
    this.requestButton = requestButton;
    this.requiredDocuments = requiredDocuments;
    // variant is assigned here, so getRoot returns rootView for any binding built by this
    // constructor.
    this.variant = 0;
    this.root = null;
    this.primaryButton = null;
    this.firstArea = null;
    this.secondArea = null;
    this.thirdArea = null;
    this.fourthArea = null;
    this.fifthArea = null;
    this.sixthArea = null;
    this.seventhArea = null;
    this.eighthArea = null;
    this.ninthArea = null;
    this.fourthLabel = null;
    this.tenthArea = null;
    this.thirdContainer = null;
    this.secondView = null;
    this.fifthLabel = null;
    this.sixthLabel = null;
    this.eleventhArea = null;
    this.twelfthArea = null;
    this.firstIcon = null;
    this.firstList = null;
    this.seventhLabel = null;
    this.eighthLabel = null;
    this.secondIcon = null;
    this.secondList = null;
    this.thirdList = null;
    this.thirdIcon = null;
    this.ninthLabel = null;
    this.tenthLabel = null;
    this.textField = null;
    this.secondaryButton = null;
    this.twelfthLabel = null;
  }

  /**
   * Stores thirty-two of its parameters and nulls the seven variant 0 fields; the containers,
   * rows, cards and several labels passed in are dropped.
   */
  public DetailFormBinding(NestedScrollView root, Button primaryButton, TextArea firstArea, TextArea secondArea,
      TextArea thirdArea, TextArea fourthArea, ConstraintLayout firstContainer,
      TextView firstLabel, LinearLayout firstRow, Card firstCard, TextView secondLabel, TextView thirdLabel,
      Card secondCard, ConstraintLayout secondContainer, View firstView, TextArea fifthArea, TextArea sixthArea,
      TextArea seventhArea, TextArea eighthArea, Card thirdCard, TextArea ninthArea, TextView fourthLabel,
      TextArea tenthArea, ConstraintLayout thirdContainer, LinearLayout secondRow, View secondView,
      TextView fifthLabel, LinearLayout thirdRow, TextView sixthLabel, Card fourthCard, TextArea eleventhArea,
      ConstraintLayout fourthContainer, TextArea twelfthArea, AppCompatImageView firstIcon,
      RecyclerView firstList, TextView seventhLabel, TextView eighthLabel, AppCompatImageView secondIcon,
      RecyclerView secondList, RecyclerView thirdList, AppCompatImageView thirdIcon, LinearLayout fourthRow,
      TextView ninthLabel, TextView tenthLabel, TextView eleventhLabel, LinearLayout fifthRow,
      LinearLayout sixthRow, TextField textField, Card fifthCard, Button secondaryButton,
      TextView twelfthLabel) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.firstArea = firstArea;
    this.secondArea = secondArea;
    this.thirdArea = thirdArea;
    this.fourthArea = fourthArea;
    this.fifthArea = fifthArea;
    this.sixthArea = sixthArea;
    this.seventhArea = seventhArea;
    this.eighthArea = eighthArea;
    this.ninthArea = ninthArea;
    this.fourthLabel = fourthLabel;
    this.tenthArea = tenthArea;
    this.thirdContainer = thirdContainer;
    this.secondView = secondView;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.eleventhArea = eleventhArea;
    this.twelfthArea = twelfthArea;
    this.firstIcon = firstIcon;
    this.firstList = firstList;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.secondIcon = secondIcon;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.thirdIcon = thirdIcon;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.textField = textField;
    this.secondaryButton = secondaryButton;
    this.twelfthLabel = twelfthLabel;
    this.variant = 1;
    this.rootView = null;
    this.behindTheWheel = null;
    this.cancelButton = null;
    this.dataCard = null;
    this.infoText = null;
    this.requestButton = null;
    this.requiredDocuments = null;
  }

  @Override
  public View getRoot() {
    // Any variant other than 0 returns root; the two constructors are the only places variant is
    // set.
    return variant == 0 ? rootView : root;
  }

  public static DetailFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parcheggi_struttura_active_exit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the active exit details layout; a view missing ends the bind with its id's name. */
  public static DetailFormBinding bind(View rootView) {
    // This array order fixes both the lookup order and the casts below. Index 0 goes to textArea,
    // 1 to firstButton, 2 to secondTextArea, 3 to secondButton, 4 to chiamaCard and 5 to
    // titleText. Reordering the ids without the casts would mismatch views or throw
    // ClassCastException.
    int[] ids = {R.id.address, R.id.address_button, R.id.tempo_uscita, R.id.uscita_button, R.id.chiama_container,
        R.id.chiama_label};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first null ends the loop with an exception naming that id, so later ids are never
      // looked up.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Only the root is a real view; the eleven other arguments are null, so the variant 0 card
    // fields stay null while getRoot still returns this root.
    DetailFormBinding binding = new DetailFormBinding((ConstraintLayout) rootView, null, null, null, null, null, null,
        null, null, null, null, null);
    binding.textArea = (TextArea) views[0];
    binding.firstButton = (Button) views[1];
    binding.secondTextArea = (TextArea) views[2];
    binding.secondButton = (Button) views[3];
    // Kept as a plain View, so no cast can fail for the call container.
    binding.chiamaCard = views[4];
    binding.titleText = (TextView) views[5];
    return binding;
  }
}
