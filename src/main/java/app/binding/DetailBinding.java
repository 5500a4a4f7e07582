package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

import viewbinding.ViewBinding;

/**
 * Only six of the thirteen constructor arguments are kept. The others, including the header and
 * footer layouts and the info card, are not reachable from this binding.
 */
public final class DetailBinding implements ViewBinding {

	@NonNull
	public final NestedScrollView root;

	@NonNull
	public final ImageView imageOne;

	@NonNull
	public final ImageView imageTwo;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * The first TextView argument is a subtitle and is discarded. titleText is the eleventh
	 * argument.
	 */
	public DetailBinding(@NonNull NestedScrollView root, @NonNull TextView subtitleView, @NonNull ImageView imageOne,
			@NonNull ImageView imageTwo, @NonNull ConstraintLayout headerLayout, @NonNull TextView captionView,
			@NonNull TextView hintView, @NonNull ConstraintLayout footerLayout, @NonNull Card infoCard,
			@NonNull ImageView badgeView, @NonNull TextView titleText, @NonNull Button actionButton,
			@NonNull RecyclerView recyclerView) {
		this.root = root;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
