package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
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
  public final TextField textField;
  public final Button secondaryButton;
  public final TextView twelfthLabel;

  /**
   * Several TextViews and Buttons share types, so swapping same-typed arguments compiles and binds
   * wrongly.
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
   * Many parameters share a type: areas, labels, containers, cards and rows. Passing them in the
   * wrong order still compiles but wires the wrong views, so keep the order exactly.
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
    // Stored fields keep their parameter names, so they are numbered by parameter position,
    // not by their own sequence; for example fourthLabel is kept while the first three labels
    // are dropped.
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
    return variant == 0 ? rootView : root;
  }
}
