/*
 * Wraps either of two card item layouts in one binding, with state telling which constructor ran.
 * The constructor that sets state 1 fills the Object-typed slots with TextArea views and makes
 * container the root. The one that sets state 0 fills them with a ConstraintLayout, Barrier,
 * FrameLayout, nested CardItemBinding and MoveSwipeRevealLayout, and makes rootView the root.
 * getRoot reads state to pick between the two, and code reading any Object field has to cast it to
 * the type its state stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.MoveSwipeRevealLayout;
import it.nornevel.move.widget.TextArea;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {

	/**
	 * 1 for the TextArea-based constructor and 0 for the full-layout one; it stays fixed for the
	 * binding's life.
	 */
	public final int state;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final Card card;

	@NonNull
	public final ImageView iconView;

	/** The referent card's names for card and iconView (bottom card, chevron). */
	@NonNull
	public final Card itemFigureContrattualiBottom;

	@NonNull
	public final ImageView itemFigureContrattualiChevron;

	/**
	 * State 1: every Object field receives a TextArea, so casting rootView, barrier or swipeLayout
	 * to their state 0 types would throw ClassCastException.
	 */
	public CardItemBinding2(@NonNull LinearLayout container, @NonNull Card card, @NonNull TextArea rootView,
			@NonNull TextArea contentLayout, @NonNull TextArea headerLayout, @NonNull TextArea barrier,
			@NonNull TextArea labelText, @NonNull TextArea valueText, @NonNull TextArea frame,
			@NonNull TextArea itemBinding, @NonNull TextArea swipeLayout, @NonNull TextView titleText,
			@NonNull TextView subtitleText, @NonNull ImageView iconView) {
		this.state = 1;
		this.container = container;
		this.card = card;
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.headerLayout = headerLayout;
		this.barrier = barrier;
		this.labelText = labelText;
		this.valueText = valueText;
		this.frame = frame;
		this.itemBinding = itemBinding;
		this.swipeLayout = swipeLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.iconView = iconView;
		this.itemFigureContrattualiBottom = card;
		this.itemFigureContrattualiChevron = iconView;
	}

	/**
	 * Object because state 0 stores a ConstraintLayout here and state 1 stores a TextArea.
	 */
	@NonNull
	public final Object rootView;

	@NonNull
	public final Object contentLayout;

	@NonNull
	public final Object headerLayout;

	@NonNull
	public final Object barrier;

	@NonNull
	public final Object labelText;

	@NonNull
	public final Object valueText;

	@NonNull
	public final Object frame;

	/**
	 * A nested CardItemBinding in state 0 and a TextArea in state 1.
	 */
	@NonNull
	public final Object itemBinding;

	@NonNull
	public final Object swipeLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	/**
	 * State 0: the full item layout, whose ConstraintLayout rootView is the view getRoot returns.
	 */
	public CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
			@NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull LinearLayout container,
			@NonNull Card card, @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout frame,
			@NonNull TextView subtitleText, @NonNull TextView labelText, @NonNull ImageView iconView,
			@NonNull TextView valueText, @NonNull CardItemBinding itemBinding,
			@NonNull MoveSwipeRevealLayout swipeLayout) {
		this.state = 0;
		this.rootView = rootView;
		this.barrier = barrier;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.container = container;
		this.card = card;
		this.headerLayout = headerLayout;
		this.frame = frame;
		this.subtitleText = subtitleText;
		this.labelText = labelText;
		this.iconView = iconView;
		this.itemFigureContrattualiBottom = card;
		this.itemFigureContrattualiChevron = iconView;
		this.valueText = valueText;
		this.itemBinding = itemBinding;
		this.swipeLayout = swipeLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Only the state 0 constructor sets 0, and it stores a ConstraintLayout in rootView, so
		// the cast matches. Every other state, which here means 1, returns container.
		return switch (state) {
			case 0 -> (ConstraintLayout) rootView;
			default -> container;
		};
	}

}
