package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

import viewbinding.ViewBinding;

/**
 * Only the frame root and the two buttons are stored. The header, the hero card and the amount and
 * description texts are dropped.
 */
public final class PaymentBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final Button secondaryButton;

	/**
	 * The two buttons are the last two arguments. Primary comes before secondary.
	 */
	public PaymentBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout headerLayout, @NonNull Card heroCard,
			@NonNull TextView descriptionView, @NonNull TextView heroText, @NonNull TextView amountText,
			@NonNull Button primaryButton, @NonNull Button secondaryButton) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
