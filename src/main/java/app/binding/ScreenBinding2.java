/*
 * Holds typed references to the views of one long scrolling screen under a NestedScrollView root:
 * cards, text areas, text fields, check boxes, lists, icons and buttons. The constructor receives
 * the views as separate arguments and copies each it keeps into the final field of the same name,
 * with no lookup, check or cast. getRoot returns the scroll view. The binding keeps no state
 * beyond these references, so any change to the screen is made on the view objects themselves.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

public final class ScreenBinding2 implements ViewBinding {
  /**
   * getRoot returns this object unchanged. It is set once and final, so it stays the same object
   * for the binding's whole life.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextArea headerArea;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView introTitle;

  /**
   * Button here, and in every Button field below, is the widget type imported from the app's own
   * widget package, not android.widget.Button, so only that type's API applies without a cast.
   */
  @NonNull
  public final Button detailButton;

  @NonNull
  public final Card infoCard;

  @NonNull
  public final TextView infoText;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final View infoDivider;

  @NonNull
  public final TextArea noteArea;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextArea messageArea;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout placeLayout;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final ConstraintLayout listLayout;

  /**
   * itemList is one of five RecyclerView fields, with groupList, sectionList, contactList and
   * bottomList. RecyclerView shows no items until it has both a layout manager and an adapter, so
   * each list needs both set on its own object.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView listText;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final Card optionCard;

  @NonNull
  public final Card choiceCard;

  @NonNull
  public final Card sectionCard;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final Card panelCard;

  @NonNull
  public final Card footerCard;

  @NonNull
  public final TextView footerText;

  /**
   * consentCheckBox, termsCheckBox, privacyCheckBox and confirmCheckBox, plus agreementCheckBox
   * further down, are distinct parameters, so each checked state must be read from its own field.
   */
  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final CheckBox confirmCheckBox;

  @NonNull
  public final TextArea commentArea;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextArea nameArea;

  @NonNull
  public final TextArea surnameArea;

  @NonNull
  public final TextArea addressArea;

  @NonNull
  public final TextArea cityArea;

  @NonNull
  public final TextArea zipArea;

  @NonNull
  public final TextArea phoneArea;

  @NonNull
  public final TextArea emailArea;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final TextView contactSubtitle;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final Card summaryCard;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextArea reasonArea;

  @NonNull
  public final TextArea remarksArea;

  @NonNull
  public final Button answerButton;

  @NonNull
  public final TextArea questionArea;

  @NonNull
  public final TextArea replyArea;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  /**
   * AppCompatImageView extends ImageView, so shareIcon, uploadIcon, expandIcon and collapseIcon
   * accept the same ImageView calls as statusIcon.
   */
  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView uploadIcon;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final TextArea attachmentArea;

  @NonNull
  public final TextArea captionArea;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final LinearLayout stepLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout subtitleLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final Card resultCard;

  @NonNull
  public final Button resultButton;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final Button supportButton;

  @NonNull
  public final Button callButton;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final TextArea helpArea;

  @NonNull
  public final TextField searchField;

  @NonNull
  public final TextField codeField;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextField valueField;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final Card moreCard;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final AppCompatImageView collapseIcon;

  @NonNull
  public final Button retryButton;

  /**
   * The warning, error and hint texts are plain TextViews. Showing or hiding them is done directly
   * on these objects.
   */
  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CardButton linkCardButton;

  @NonNull
  public final Card linkCard;

  @NonNull
  public final Card bottomCard;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final Button openButton;

  @NonNull
  public final Button closeButton;

  public ScreenBinding2(@NonNull NestedScrollView rootView, @NonNull ImageView headerIcon,
      @NonNull LinearLayout headerLayout, @NonNull TextArea headerArea,
      @NonNull TextView headerLabel, @NonNull LinearLayout headerContainer,
      @NonNull TextView headerText, @NonNull Card introCard, @NonNull View introDivider,
      @NonNull TextView introLabel, @NonNull ImageView introIcon, @NonNull ImageView introArrow,
      @NonNull ConstraintLayout introLayout, @NonNull TextView introText,
      @NonNull LinearLayout introContainer, @NonNull TextView introTitle,
      @NonNull TextView introSubtitle, @NonNull Barrier contentBarrier,
      @NonNull Card contentCard, @NonNull TextView contentLabel, @NonNull Card detailCard,
      @NonNull TextView detailLabel, @NonNull TextView detailValue,
      @NonNull Button detailButton, @NonNull Card infoCard, @NonNull TextView infoLabel,
      @NonNull TextView infoValue, @NonNull TextView infoText, @NonNull View infoDivider,
      @NonNull TextView noteLabel, @NonNull TextArea noteArea, @NonNull TextView noteTitle,
      @NonNull LinearLayout noteLayout, @NonNull Card messageCard,
      @NonNull TextArea messageArea, @NonNull ConstraintLayout messageLayout,
      @NonNull ImageView messageIcon, @NonNull TextView messageLabel,
      @NonNull ImageView statusIcon, @NonNull TextView statusLabel,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusText,
      @NonNull TextView dateLabel, @NonNull LinearLayout dateLayout, @NonNull TextView dateText,
      @NonNull TextView placeLabel, @NonNull LinearLayout placeLayout,
      @NonNull TextView placeTitle, @NonNull TextView placeText, @NonNull TextView listLabel,
      @NonNull ConstraintLayout listLayout, @NonNull RecyclerView itemList,
      @NonNull TextView listText, @NonNull TextView listTitle,
      @NonNull LinearLayout groupLayout, @NonNull TextView groupTitle,
      @NonNull LinearLayout groupContainer, @NonNull RecyclerView groupList,
      @NonNull TextView groupText, @NonNull TextView optionLabel,
      @NonNull LinearLayout optionLayout, @NonNull Card optionCard, @NonNull Card choiceCard,
      @NonNull Card sectionCard, @NonNull LinearLayout sectionLayout,
      @NonNull RecyclerView sectionList, @NonNull Card panelCard, @NonNull Card footerCard,
      @NonNull TextView footerText, @NonNull CheckBox consentCheckBox,
      @NonNull CheckBox termsCheckBox, @NonNull CheckBox privacyCheckBox,
      @NonNull CheckBox confirmCheckBox, @NonNull TextArea commentArea,
      @NonNull Button commentButton, @NonNull LinearLayout commentLayout,
      @NonNull Button editButton, @NonNull Card editCard, @NonNull TextArea nameArea,
      @NonNull TextArea surnameArea, @NonNull TextArea addressArea, @NonNull TextArea cityArea,
      @NonNull TextArea zipArea, @NonNull TextArea phoneArea, @NonNull TextArea emailArea,
      @NonNull TextView contactLabel, @NonNull TextView contactText,
      @NonNull TextView contactTitle, @NonNull Card contactCard,
      @NonNull RecyclerView contactList, @NonNull TextView contactSubtitle,
      @NonNull TextView summaryLabel, @NonNull LinearLayout summaryLayout,
      @NonNull LinearLayout summaryContainer, @NonNull Card summaryCard,
      @NonNull TextView summaryText, @NonNull LinearLayout agreementLayout,
      @NonNull CheckBox agreementCheckBox, @NonNull LinearLayout agreementContainer,
      @NonNull TextView agreementText, @NonNull Button backButton, @NonNull Button nextButton,
      @NonNull Button skipButton, @NonNull LinearLayout descriptionLayout,
      @NonNull TextArea descriptionArea, @NonNull TextArea reasonArea,
      @NonNull TextArea remarksArea, @NonNull TextArea answerArea,
      @NonNull Button answerButton, @NonNull TextArea questionArea,
      @NonNull TextArea replyArea, @NonNull TextArea requestArea,
      @NonNull TextArea responseArea, @NonNull Button saveButton,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionText,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatImageView uploadIcon,
      @NonNull LinearLayout attachmentLayout, @NonNull TextArea attachmentArea,
      @NonNull TextArea captionArea, @NonNull TextView captionText,
      @NonNull LinearLayout captionLayout, @NonNull LinearLayout stepLayout,
      @NonNull Button submitButton, @NonNull LinearLayout subtitleLayout,
      @NonNull TextView subtitleText, @NonNull LinearLayout resultLayout,
      @NonNull Card resultCard, @NonNull Button resultButton,
      @NonNull LinearLayout supportLayout, @NonNull Button supportButton,
      @NonNull Button callButton, @NonNull LinearLayout helpLayout, @NonNull TextArea helpArea,
      @NonNull TextField searchField, @NonNull TextField codeField, @NonNull TextView codeLabel,
      @NonNull Button confirmButton, @NonNull Button cancelButton,
      @NonNull TextField valueField, @NonNull LinearLayout valueLayout,
      @NonNull TextView valueText, @NonNull Button moreButton, @NonNull Card moreCard,
      @NonNull TextView moreLabel, @NonNull AppCompatImageView expandIcon,
      @NonNull AppCompatImageView collapseIcon, @NonNull Button retryButton,
      @NonNull TextView warningText, @NonNull TextView warningTitle,
      @NonNull TextView errorText, @NonNull TextView errorTitle, @NonNull TextView hintText,
      @NonNull TextView hintLabel, @NonNull CardButton linkCardButton, @NonNull Card linkCard,
      @NonNull Card bottomCard, @NonNull TextView bottomLabel, @NonNull TextArea extraArea,
      @NonNull TextArea extraNoteArea, @NonNull TextArea otherArea,
      @NonNull TextArea freeTextArea, @NonNull TextView bottomText,
      @NonNull TextView bottomTitle, @NonNull RecyclerView bottomList,
      @NonNull Button openButton, @NonNull Button closeButton, @NonNull TextView closingText) {
    this.rootView = rootView;
    this.headerArea = headerArea;
    this.headerText = headerText;
    this.introTitle = introTitle;
    this.detailButton = detailButton;
    this.infoCard = infoCard;
    this.infoText = infoText;
    this.infoDivider = infoDivider;
    this.noteArea = noteArea;
    this.noteLayout = noteLayout;
    this.messageArea = messageArea;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.dateText = dateText;
    this.placeLayout = placeLayout;
    this.placeText = placeText;
    this.listLayout = listLayout;
    this.itemList = itemList;
    this.listText = listText;
    this.listTitle = listTitle;
    this.groupTitle = groupTitle;
    this.groupList = groupList;
    this.groupText = groupText;
    this.optionLayout = optionLayout;
    this.optionCard = optionCard;
    this.choiceCard = choiceCard;
    this.sectionCard = sectionCard;
    this.sectionLayout = sectionLayout;
    this.sectionList = sectionList;
    this.panelCard = panelCard;
    this.footerCard = footerCard;
    this.footerText = footerText;
    this.consentCheckBox = consentCheckBox;
    this.termsCheckBox = termsCheckBox;
    this.privacyCheckBox = privacyCheckBox;
    this.confirmCheckBox = confirmCheckBox;
    this.commentArea = commentArea;
    this.commentButton = commentButton;
    this.commentLayout = commentLayout;
    this.editButton = editButton;
    this.nameArea = nameArea;
    this.surnameArea = surnameArea;
    this.addressArea = addressArea;
    this.cityArea = cityArea;
    this.zipArea = zipArea;
    this.phoneArea = phoneArea;
    this.emailArea = emailArea;
    this.contactLabel = contactLabel;
    this.contactText = contactText;
    this.contactTitle = contactTitle;
    this.contactList = contactList;
    this.contactSubtitle = contactSubtitle;
    this.summaryLabel = summaryLabel;
    this.summaryLayout = summaryLayout;
    this.summaryContainer = summaryContainer;
    this.summaryCard = summaryCard;
    this.summaryText = summaryText;
    this.agreementLayout = agreementLayout;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementContainer = agreementContainer;
    this.agreementText = agreementText;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.descriptionLayout = descriptionLayout;
    this.reasonArea = reasonArea;
    this.remarksArea = remarksArea;
    this.answerButton = answerButton;
    this.questionArea = questionArea;
    this.replyArea = replyArea;
    this.saveButton = saveButton;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.shareIcon = shareIcon;
    this.uploadIcon = uploadIcon;
    this.attachmentLayout = attachmentLayout;
    this.attachmentArea = attachmentArea;
    this.captionArea = captionArea;
    this.captionText = captionText;
    this.captionLayout = captionLayout;
    this.stepLayout = stepLayout;
    this.submitButton = submitButton;
    this.subtitleLayout = subtitleLayout;
    this.subtitleText = subtitleText;
    this.resultLayout = resultLayout;
    this.resultCard = resultCard;
    this.resultButton = resultButton;
    this.supportLayout = supportLayout;
    this.supportButton = supportButton;
    this.callButton = callButton;
    this.helpLayout = helpLayout;
    this.helpArea = helpArea;
    this.searchField = searchField;
    this.codeField = codeField;
    this.codeLabel = codeLabel;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.valueField = valueField;
    this.valueLayout = valueLayout;
    this.valueText = valueText;
    this.moreButton = moreButton;
    this.moreCard = moreCard;
    this.expandIcon = expandIcon;
    this.collapseIcon = collapseIcon;
    this.retryButton = retryButton;
    this.warningText = warningText;
    this.warningTitle = warningTitle;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
    this.hintText = hintText;
    this.linkCardButton = linkCardButton;
    this.linkCard = linkCard;
    this.bottomCard = bottomCard;
    this.bottomText = bottomText;
    this.bottomTitle = bottomTitle;
    this.bottomList = bottomList;
    this.openButton = openButton;
    this.closeButton = closeButton;
  }

  /**
   * Returns the first constructor argument. The field is final, so this is the same
   * NestedScrollView on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
