/*
 * One binding class with nine constructors, each storing a different set of views, and bindingType
 * records which one ran. Each constructor fills the same Object-typed slots (primaryView,
 * cardView, secondaryView, tertiaryView, statusView), plus textView, with views of different
 * types, and two of them also set typed alias fields. getRoot switches on bindingType to pick the
 * slot that holds that shape's root. bindTicket and bindIban look up views by id and select the
 * type 2 and type 5 constructors through their argument types.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TicketItemBinding implements ViewBinding {

	/**
	 * Ranges from 0 to 8 and is set once by the constructor; getRoot, getConstraintRoot and
	 * getCard all switch on it.
	 */
	public final int bindingType;

	/**
	 * Object because its type depends on bindingType, for example a FrameLayout in type 0, an
	 * ImageView in type 1 and a Barrier in type 7; cast it by type.
	 */
	@NonNull
	public final Object primaryView;

	@NonNull
	public final Object cardView;

	/**
	 * May be null only in type 6, whose constructor accepts a null image here.
	 */
	@Nullable
	public final Object secondaryView;

	@NonNull
	public final Object statusView;

	@NonNull
	public final TextView textView;

	/**
	 * May be null in types 0, 4 and 6, whose constructors accept null here.
	 */
	@Nullable
	public final Object tertiaryView;

	/**
	 * Type 3: the CardButton passed first is both primaryView and the root, while cardView holds a
	 * TextView.
	 */
	public TicketItemBinding(@NonNull CardButton primaryView, @NonNull TextView textView,
			@NonNull TextView secondaryView, @NonNull TextView tertiaryView, @NonNull TextView cardView,
			@NonNull TextView statusView) {
		this.bindingType = 3;
		this.primaryView = primaryView;
		this.textView = textView;
		this.secondaryView = secondaryView;
		this.tertiaryView = tertiaryView;
		this.cardView = cardView;
		this.statusView = statusView;
	}

	/**
	 * Type 2, the shape bindTicket binds: a ConstraintLayout root, with the CardButton kept in
	 * cardView.
	 */
	public TicketItemBinding(@NonNull ConstraintLayout primaryView, @NonNull TextView textView,
			@NonNull TextView secondaryView, @NonNull TextView tertiaryView, @NonNull CardButton cardView,
			@NonNull TextView statusView) {
		this.bindingType = 2;
		this.primaryView = primaryView;
		this.textView = textView;
		this.secondaryView = secondaryView;
		this.tertiaryView = tertiaryView;
		this.cardView = cardView;
		this.statusView = statusView;
	}

	/**
	 * Type 6: a LinearLayout root. The image and the answer Card may be null, and the chevronIcon
	 * and answerCard aliases are then null too.
	 */
	public TicketItemBinding(@NonNull LinearLayout primaryView, @NonNull Card cardView,
			@Nullable AppCompatImageView secondaryView, @NonNull TextView textView, @Nullable Card tertiaryView,
			@NonNull TextView statusView) {
		this.bindingType = 6;
		this.primaryView = primaryView;
		this.cardView = cardView;
		this.secondaryView = secondaryView;
		this.textView = textView;
		this.tertiaryView = tertiaryView;
		this.statusView = statusView;
		this.answer = textView;
		this.answerCard = tertiaryView;
		this.chevronIcon = secondaryView;
	}

	/** Type 6 (an FAQ question, QuestionAdapter) under the names ClickDispatcher's expand toggle reads; null in the other types. */
	public TextView answer;
	public Card answerCard;
	public AppCompatImageView chevronIcon;

	/**
	 * Type 5, selected by bindIban: cardView holds the icon, and the confirm Button is reachable
	 * as secondaryView, confirmButton and actionButton.
	 */
	public TicketItemBinding(@NonNull ConstraintLayout primaryView, @NonNull ImageView cardView,
			@NonNull Button secondaryView, @NonNull TextView textView, @NonNull TextView statusView,
			@NonNull Button tertiaryView) {
		this.bindingType = 5;
		this.primaryView = primaryView;
		this.cardView = cardView;
		this.secondaryView = secondaryView;
		this.textView = textView;
		this.statusView = statusView;
		this.tertiaryView = tertiaryView;
		this.descriptionText = textView;
		this.confirmButton = secondaryView;
		this.cancelButton = tertiaryView;
		this.titleText = statusView;
		this.actionButton = secondaryView;
	}

	/** Type 5 (the IBAN dialog's SMS step) under the names IbanModifyObserver reads; null in the other types. */
	public TextView descriptionText;
	public Button confirmButton;
	public Button cancelButton;
	/** Type 5's title and its send button (the confirm button) under the names StateObserver2 reads. */
	public TextView titleText;
	public Button actionButton;

	/**
	 * Type 1: the Card passed first is the root; primaryView holds an ImageView and secondaryView
	 * a ConstraintLayout.
	 */
	public TicketItemBinding(@NonNull Card cardView, @NonNull ImageView primaryView,
			@NonNull ConstraintLayout secondaryView, @NonNull ImageView tertiaryView, @NonNull TextView textView,
			@NonNull TextView statusView) {
		this.bindingType = 1;
		this.cardView = cardView;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
		this.tertiaryView = tertiaryView;
		this.textView = textView;
		this.statusView = statusView;
	}

	/**
	 * Type 4: a Card root, with a LinearLayout in primaryView and a possibly null one in
	 * tertiaryView.
	 */
	public TicketItemBinding(@NonNull Card cardView, @NonNull Button secondaryView, @NonNull TextView textView,
			@NonNull LinearLayout primaryView, @Nullable LinearLayout tertiaryView, @NonNull TextView statusView) {
		this.bindingType = 4;
		this.cardView = cardView;
		this.secondaryView = secondaryView;
		this.textView = textView;
		this.primaryView = primaryView;
		this.tertiaryView = tertiaryView;
		this.statusView = statusView;
	}

	/**
	 * Type 0: a FrameLayout root. tertiaryView and textView may be null, and statusView holds a
	 * TimePicker.
	 */
	public TicketItemBinding(@NonNull FrameLayout primaryView, @NonNull Button secondaryView,
			@Nullable Button tertiaryView, @NonNull Card cardView, @Nullable TextView textView,
			@NonNull TimePicker statusView) {
		this.bindingType = 0;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
		this.tertiaryView = tertiaryView;
		this.cardView = cardView;
		this.textView = textView;
		this.statusView = statusView;
	}

	/**
	 * Type 7: a Card root. primaryView holds a Barrier, and statusView may be null.
	 */
	public TicketItemBinding(@NonNull Card cardView, @NonNull Barrier primaryView, @NonNull TextView textView,
			@NonNull TextView secondaryView, @NonNull AppCompatImageView tertiaryView, @Nullable TextView statusView) {
		this.bindingType = 7;
		this.cardView = cardView;
		this.primaryView = primaryView;
		this.textView = textView;
		this.secondaryView = secondaryView;
		this.tertiaryView = tertiaryView;
		this.statusView = statusView;
	}

	/**
	 * Type 8 has no case of its own in getRoot; its ConstraintLayout primaryView is picked up by
	 * the default branch.
	 */
	public TicketItemBinding(@NonNull ConstraintLayout primaryView, @NonNull LinearLayout secondaryView,
			@NonNull TextView textView, @NonNull TextView tertiaryView, @NonNull TextView cardView,
			@NonNull RadioButton statusView) {
		this.bindingType = 8;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
		this.textView = textView;
		this.tertiaryView = tertiaryView;
		this.cardView = cardView;
		this.statusView = statusView;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Each case casts the slot its constructor filled with the root: primaryView for types 0,
		// 2, 3, 5, 6 and 8, and cardView for 1, 4 and 7. A value outside 0 to 7 lands in the
		// default and is read as a ConstraintLayout primaryView, so a new type with another root
		// needs its own case here.
		return switch (bindingType) {
			case 0 -> (FrameLayout) primaryView;
			case 1 -> getCard();
			case 2 -> getConstraintRoot();
			case 3 -> (CardButton) primaryView;
			case 4 -> getCard();
			case 5 -> getConstraintRoot();
			case 6 -> (LinearLayout) primaryView;
			case 7 -> getCard();
			default -> getConstraintRoot();
		};
	}

	/**
	 * Every branch casts primaryView to ConstraintLayout. Only the type 2, 5 and 8 constructors
	 * put a ConstraintLayout there, so those are the types to call it for.
	 */
	@NonNull
	public ConstraintLayout getConstraintRoot() {
		return switch (bindingType) {
			case 2 -> (ConstraintLayout) primaryView;
			case 5 -> (ConstraintLayout) primaryView;
			default -> (ConstraintLayout) primaryView;
		};
	}

	/**
	 * Casts cardView to Card, which the type 0, 1, 4, 6 and 7 constructors store there; for types
	 * 1, 4 and 7 that Card is also the root.
	 */
	@NonNull
	public Card getCard() {
		return switch (bindingType) {
			case 1 -> (Card) cardView;
			case 4 -> (Card) cardView;
			default -> (Card) cardView;
		};
	}

	/**
	 * Needs a ConstraintLayout root holding the five ids below; they are fetched in this order,
	 * and the first missing one is named in the exception.
	 */
	@NonNull
	public static TicketItemBinding bindTicket(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = it.nornevel.move.R.id.data_textView;
			TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
			if (dataTextView == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.number_ticket_textView;
			TextView numberTicketTextView = ViewBindings.findChildViewById(rootView, id);
			if (numberTicketTextView == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.oggetto_textView;
			TextView oggettoTextView = ViewBindings.findChildViewById(rootView, id);
			if (oggettoTextView == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.root_container;
			CardButton rootContainer = ViewBindings.findChildViewById(rootView, id);
			if (rootContainer == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.stato_textView;
			TextView statoTextView = ViewBindings.findChildViewById(rootView, id);
			if (statoTextView == null) {
				break missingId;
			}

			// The argument types select the type 2 constructor: dataTextView goes to textView,
			// numberTicketTextView to secondaryView, oggettoTextView to tertiaryView,
			// rootContainer to cardView and statoTextView to statusView.
			return new TicketItemBinding((ConstraintLayout) rootView, dataTextView, numberTicketTextView,
					oggettoTextView, rootContainer, statoTextView);
		}
		// Example: if the three text views are found but root_container is not, id is
		// R.id.root_container and stato_textView is never looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Binds the layout with the five ids below as a type 5 binding; the root must be a
	 * ConstraintLayout.
	 */
	@NonNull
	public static TicketItemBinding bindIban(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = it.nornevel.move.R.id.modifyIbanIcon;
			ImageView modifyIbanIcon = ViewBindings.findChildViewById(rootView, id);
			if (modifyIbanIcon == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.unipassModifyIbanSmsConfirmButton;
			Button unipassModifyIbanSmsConfirmButton = ViewBindings.findChildViewById(rootView, id);
			if (unipassModifyIbanSmsConfirmButton == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.unipassModifyIbanSmsDescription;
			TextView unipassModifyIbanSmsDescription = ViewBindings.findChildViewById(rootView, id);
			if (unipassModifyIbanSmsDescription == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.unipassModifyIbanSmsTitle;
			TextView unipassModifyIbanSmsTitle = ViewBindings.findChildViewById(rootView, id);
			if (unipassModifyIbanSmsTitle == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.unipassModifyIbanSmsUndoButton;
			Button unipassModifyIbanSmsUndoButton = ViewBindings.findChildViewById(rootView, id);
			if (unipassModifyIbanSmsUndoButton == null) {
				break missingId;
			}

			// ConstraintLayout, ImageView, Button, TextView, TextView, Button selects the type 5
			// constructor. The icon lands in cardView, the confirm button in secondaryView, the
			// description in textView, the title in statusView, and the undo button in
			// tertiaryView, which the cancelButton alias then names.
			return new TicketItemBinding((ConstraintLayout) rootView, modifyIbanIcon,
					unipassModifyIbanSmsConfirmButton, unipassModifyIbanSmsDescription, unipassModifyIbanSmsTitle,
					unipassModifyIbanSmsUndoButton);
		}
		// Example: if the icon and the confirm button exist but the description does not, id is
		// R.id.unipassModifyIbanSmsDescription here.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
