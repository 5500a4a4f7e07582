package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Button;

import viewbinding.ViewBinding;

/**
 * The header layout and the description passed to the constructor are discarded. Only the root and
 * the two buttons remain.
 */
public final class ButtonsBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	public ButtonsBinding(@NonNull FrameLayout root, @NonNull Button firstButton, @NonNull Button secondButton,
			@NonNull ConstraintLayout headerLayout, @NonNull TextView descriptionView) {
		this.root = root;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
