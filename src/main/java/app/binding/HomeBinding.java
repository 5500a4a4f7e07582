/*
 * Binds the home layout into typed fields. inflate builds R.layout.home, optionally adds it to a
 * parent and passes the root to bind, which fetches twenty-four children by id in a fixed order.
 * Two of them, header and itemBinding, are included layouts: bind finds their root views and turns
 * each into its own binding through LinearItemBinding.bind and TabBinding.bind before the lookups
 * continue. The result holds the ConstraintLayout root plus typed references such as the pager,
 * cards, buttons, nav bar, list and collapsing toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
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

import androidx.viewbinding.ViewBinding;

public final class HomeBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final LinearLayout container;

	/**
	 * Not a view but the binding of the included layout whose root has id header; reach its views
	 * through this object.
	 */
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

	/**
	 * The binding built by TabBinding.bind on the view with id itemBinding, not a view itself.
	 */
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
	 * Parameters run in bind's lookup order, which differs from the field order: pager is declared
	 * last but passed third. A change to either list must keep bind's constructor call in line.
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

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
	 */
	@NonNull
	public static HomeBinding bind(@NonNull View rootView) {
		// Holds the id of the current lookup, so after a break it names the first view that was
		// missing.
		int id;
		// A break anywhere in this block, including after the two nested binds, skips the return
		// and goes to the error code.
		missingId: {
			id = R.id.coordinatorLayout;
			CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
			if (coordinatorLayout == null) {
				break missingId;
			}
			id = R.id.pager;
			ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}
			id = R.id.container;
			LinearLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}
			id = R.id.header;
			// Fetched as a plain View because only its presence is checked here; the typed views
			// inside come from the nested bind below.
			View headerView = ViewBindings.findChildViewById(rootView, id);
			if (headerView == null) {
				break missingId;
			}
			// Called only once headerView exists. An exception thrown inside
			// LinearItemBinding.bind leaves this method at once instead of reaching the message
			// code after the block.
			LinearItemBinding header = LinearItemBinding.bind(headerView);
			id = R.id.indicator;
			DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
			if (indicator == null) {
				break missingId;
			}
			id = R.id.primaryButton;
			Button primaryButton = ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}
			id = R.id.secondaryButton;
			Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
			if (secondaryButton == null) {
				break missingId;
			}
			id = R.id.firstCard;
			Card firstCard = ViewBindings.findChildViewById(rootView, id);
			if (firstCard == null) {
				break missingId;
			}
			id = R.id.titleText;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = R.id.subtitleText;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}
			id = R.id.confirmButton;
			Button confirmButton = ViewBindings.findChildViewById(rootView, id);
			if (confirmButton == null) {
				break missingId;
			}
			id = R.id.cancelButton;
			Button cancelButton = ViewBindings.findChildViewById(rootView, id);
			if (cancelButton == null) {
				break missingId;
			}
			id = R.id.secondCard;
			Card secondCard = ViewBindings.findChildViewById(rootView, id);
			if (secondCard == null) {
				break missingId;
			}
			id = R.id.frameLayout;
			FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
			if (frameLayout == null) {
				break missingId;
			}
			id = R.id.appBarLayout;
			AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
			if (appBarLayout == null) {
				break missingId;
			}
			id = R.id.bodyText;
			TextView bodyText = ViewBindings.findChildViewById(rootView, id);
			if (bodyText == null) {
				break missingId;
			}
			id = R.id.footer;
			LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}
			id = R.id.footerText;
			TextView footerText = ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}
			id = R.id.consentCheckBox;
			CheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
			if (consentCheckBox == null) {
				break missingId;
			}
			id = R.id.itemBinding;
			// Same two-step pattern as header: find the included root, then bind it as a
			// TabBinding.
			View itemBindingView = ViewBindings.findChildViewById(rootView, id);
			if (itemBindingView == null) {
				break missingId;
			}
			// As with header, a failure inside TabBinding.bind propagates directly, and navBar and
			// the later views are not looked up.
			TabBinding itemBinding = TabBinding.bind(itemBindingView);
			id = R.id.navBar;
			NavBar navBar = ViewBindings.findChildViewById(rootView, id);
			if (navBar == null) {
				break missingId;
			}
			id = R.id.imageView;
			ImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView == null) {
				break missingId;
			}
			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}
			id = R.id.toolbarLayout;
			CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLayout == null) {
				break missingId;
			}
			// The root must be a ConstraintLayout for this cast to succeed.
			return new HomeBinding((ConstraintLayout) rootView, coordinatorLayout, pager, container, header, indicator, primaryButton, secondaryButton, firstCard, titleText, subtitleText, confirmButton, cancelButton, secondCard, frameLayout, appBarLayout, bodyText, footer, footerText, consentCheckBox, itemBinding, navBar, imageView, recyclerView, toolbarLayout);
		}
		// Example: if every view through consentCheckBox is found but the view with id itemBinding
		// is not, id is R.id.itemBinding here, and navBar, imageView, recyclerView and
		// toolbarLayout are never searched for.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attach, so the root's layout_ attributes are not turned into layout
		// params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params to the inflater here; adding the view is left to the
		// next step.
		View root = inflater.inflate(R.layout.home, parent, false);
		if (attachToParent) {
			// A true attachToParent requires a non-null parent.
			parent.addView(root);
		}
		return bind(root);
	}
}
