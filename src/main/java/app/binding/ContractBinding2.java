/*
 * Keeps typed references into a scrolling contract layout: three TextArea views, a title, a
 * constraint Group, a button and an image, with the NestedScrollView returned by getRoot. There is
 * no bind or inflate here, so the code that creates it must find each view and pass it in
 * constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

import androidx.viewbinding.ViewBinding;

public final class ContractBinding2 implements ViewBinding {

	@NonNull
	public final NestedScrollView root;

	@NonNull
	public final TextArea firstTextArea;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextArea secondTextArea;

	/**
	 * A ConstraintLayout Group, so setting its visibility changes the views it references rather
	 * than a view of its own.
	 */
	@NonNull
	public final Group group;

	@NonNull
	public final Button button;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextArea thirdTextArea;

	/**
	 * Four TextArea and several TextView parameters sit side by side, so swapped arguments of the
	 * same type still compile.
	 */
	public ContractBinding2(@NonNull NestedScrollView root, @NonNull TextArea firstTextArea,
			@NonNull TextArea footerTextArea, @NonNull TextView titleText, @NonNull Card footerCard,
			@NonNull TextArea secondTextArea, @NonNull Group group, @NonNull Button button, @NonNull ImageView imageView,
			@NonNull View statusContainer, @NonNull View progressView, @NonNull TextView statusTextView,
			@NonNull TextArea thirdTextArea, @NonNull TextView footerTextView) {
		this.root = root;
		this.firstTextArea = firstTextArea;
		this.titleText = titleText;
		this.secondTextArea = secondTextArea;
		this.group = group;
		this.button = button;
		this.imageView = imageView;
		this.thirdTextArea = thirdTextArea;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
