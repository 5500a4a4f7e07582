/*
 * Keeps a NestedScrollView root with two Buttons and a Card, and getRoot returns the scroll view.
 * There is no bind or inflate, so the creator passes every view in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding2 implements ViewBinding {

	@NonNull
	public final NestedScrollView root;

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final Card card;

	/**
	 * Buttons and Cards alternate in the first parameters (firstButton, topCard, secondButton,
	 * card). A swap between a Button and a Card does not compile, but a swap between the two Cards
	 * does.
	 */
	public ScrollFormBinding2(@NonNull NestedScrollView root, @NonNull Button firstButton, @NonNull Card topCard,
			@NonNull Button secondButton, @NonNull Card card, @NonNull ImageView logoView,
			@NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView,
			@NonNull TextView footerView, @NonNull TextView noteView) {
		this.root = root;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.card = card;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
