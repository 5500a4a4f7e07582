package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.DotsIndicator;
import it.nornevel.move.widget.NavBar;

import viewbinding.ViewBinding;

/**
 * Holds the views of one screen. The constructor takes the coordinator, frame and app bar layouts
 * but keeps no field for them, so callers reach those only through the views they contain.
 */
public final class HomeBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final LinearItemBinding header;

	@NonNull
	public final DotsIndicator indicator;

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final Button secondaryButton;

	@NonNull
	public final Card firstCard;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final Button confirmButton;

	@NonNull
	public final Button cancelButton;

	@NonNull
	public final Card secondCard;

	@NonNull
	public final TextView bodyText;

	@NonNull
	public final LinearLayout footer;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final CheckBox consentCheckBox;

	@NonNull
	public final TabBinding itemBinding;

	@NonNull
	public final NavBar navBar;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final CollapsingToolbarLayout toolbarLayout;

	@NonNull
	public final ViewPager2 pager;

	/**
	 * Argument order differs from field order: pager comes third here. Positional call sites must
	 * match this list exactly, because many parameters share a type and a swap still compiles.
	 */
	public HomeBinding(@NonNull ConstraintLayout root, @NonNull CoordinatorLayout coordinatorLayout,
			@NonNull ViewPager2 pager, @NonNull LinearLayout container, @NonNull LinearItemBinding header,
			@NonNull DotsIndicator indicator, @NonNull Button primaryButton, @NonNull Button secondaryButton,
			@NonNull Card firstCard, @NonNull TextView titleText, @NonNull TextView subtitleText,
			@NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull Card secondCard,
			@NonNull FrameLayout frameLayout, @NonNull AppBarLayout appBarLayout, @NonNull TextView bodyText,
			@NonNull LinearLayout footer, @NonNull TextView footerText, @NonNull CheckBox consentCheckBox,
			@NonNull TabBinding itemBinding, @NonNull NavBar navBar, @NonNull ImageView imageView,
			@NonNull RecyclerView recyclerView, @NonNull CollapsingToolbarLayout toolbarLayout) {
		this.root = root;
		this.pager = pager;
		this.container = container;
		this.header = header;
		this.indicator = indicator;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.firstCard = firstCard;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
		this.secondCard = secondCard;
		this.bodyText = bodyText;
		this.footer = footer;
		this.footerText = footerText;
		this.consentCheckBox = consentCheckBox;
		this.itemBinding = itemBinding;
		this.navBar = navBar;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.toolbarLayout = toolbarLayout;
	}

	/**
	 * Always returns the ConstraintLayout passed first, never the coordinator layout.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
