package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.nornevel.move.widget.Button;

import viewbinding.ViewBinding;

/**
 * The icon view passed to the constructor is not kept. Only the buttons, the text views and the
 * frame root are exposed.
 */
public final class DialogBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final TextView footerText;

	/**
	 * The two Button parameters are separated by three TextViews. Positional callers must keep
	 * this order.
	 */
	public DialogBinding(@NonNull FrameLayout root, @NonNull Button primaryButton, @NonNull TextView titleText,
			@NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull Button actionButton,
			@NonNull TextView footerText, @NonNull ImageView iconView) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.actionButton = actionButton;
		this.footerText = footerText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
