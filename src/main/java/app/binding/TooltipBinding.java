/*
 * One binding class with nine constructors, and type records which one ran. Each constructor
 * stores a root and three child views in Object slots and copies the third and fourth into
 * torledorDots and torledorViewPager; the type 1 constructor also fills the typed cardContent and
 * map. getRoot switches on type to cast rootView to that shape's root class. bind and bindTooltip
 * find views by id and choose the type 1 and type 8 constructors through their argument types.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.EldaZa.us.utility.utils.maps.view.CommonMapView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.DotsIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TooltipBinding implements ViewBinding {

	/**
	 * Ranges from 0 to 8 and is fixed by the constructor; getRoot, getScrollRoot and
	 * getConstraintRoot all switch on it.
	 */
	public final int type;

	/**
	 * Object because its class varies by type: NestedScrollView for 0 and 1, Card for 2,
	 * CardButton for 5, LinearLayout for 6, and ConstraintLayout for 3, 4, 7 and 8.
	 */
	@NonNull
	public final Object rootView;

	/**
	 * Like secondView and fourthView, its class depends on type: for type 4 it is the
	 * DotsIndicator, for type 1 the Card, and for type 2 a RecyclerView.
	 */
	@NonNull
	public final Object thirdView;

	@NonNull
	public final Object secondView;

	@NonNull
	public final Object fourthView;

	/** thirdView and fourthView under the names TorledorHolder reads (type 4: the dots and the pager). */
	public final Object torledorDots;
	/**
	 * Set in every constructor, so outside type 4 these names reach whatever thirdView and
	 * fourthView hold, such as the Card and map in type 1.
	 */
	public final Object torledorViewPager;

	/** Type 1's card (the subclass content goes in it) and map, typed, for MapDetailFragment; null in the other types. */
	public Card cardContent;
	public CommonMapView map;

	/**
	 * Type 0: both rootView and secondView are NestedScrollViews, with the two
	 * FragmentContainerViews in thirdView and fourthView.
	 */
	public TooltipBinding(@NonNull NestedScrollView rootView, @NonNull FragmentContainerView thirdView,
			@NonNull NestedScrollView secondView, @NonNull FragmentContainerView fourthView) {
		this.type = 0;
		this.rootView = rootView;
		this.thirdView = thirdView;
		this.secondView = secondView;
		this.fourthView = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	/**
	 * Type 7: a ConstraintLayout root with a CardButton in fourthView.
	 */
	public TooltipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView secondView,
			@NonNull TextView thirdView, @NonNull CardButton fourthView) {
		this.type = 7;
		this.rootView = rootView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	/**
	 * Type 3: a ConstraintLayout root with a Button in secondView.
	 */
	public TooltipBinding(@NonNull ConstraintLayout rootView, @NonNull Button secondView, @NonNull TextView thirdView,
			@NonNull TextView fourthView) {
		this.type = 3;
		this.rootView = rootView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	/**
	 * Type 4: the DotsIndicator and ViewPager2 passed last become torledorDots and
	 * torledorViewPager.
	 */
	public TooltipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout secondView,
			@NonNull DotsIndicator thirdView, @NonNull ViewPager2 fourthView) {
		this.type = 4;
		this.rootView = rootView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	/**
	 * Type 8, selected by bindTooltip; its root is read through getRoot's default branch.
	 */
	public TooltipBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView secondView,
			@NonNull TextView thirdView, @NonNull TextView fourthView) {
		this.type = 8;
		this.rootView = rootView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	/**
	 * Type 6: the same child types as type 8, but with a LinearLayout root.
	 */
	public TooltipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView secondView,
			@NonNull TextView thirdView, @NonNull TextView fourthView) {
		this.type = 6;
		this.rootView = rootView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	/**
	 * Type 5: a CardButton root with an ImageView in secondView.
	 */
	public TooltipBinding(@NonNull CardButton rootView, @NonNull ImageView secondView, @NonNull TextView thirdView,
			@NonNull TextView fourthView) {
		this.type = 5;
		this.rootView = rootView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	/**
	 * Type 1, selected by bind: a NestedScrollView root, a FrameLayout container, the content Card
	 * and the map view.
	 */
	public TooltipBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout secondView, @NonNull Card thirdView,
			@NonNull CommonMapView fourthView) {
		this.type = 1;
		this.rootView = rootView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.cardContent = thirdView;
		this.map = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	/**
	 * Type 2: the Card is the root, and thirdView holds a RecyclerView.
	 */
	public TooltipBinding(@NonNull Card rootView, @NonNull TextView secondView, @NonNull RecyclerView thirdView,
			@NonNull TextView fourthView) {
		this.type = 2;
		this.rootView = rootView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.torledorDots = thirdView;
		this.torledorViewPager = fourthView;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Types 0 and 1 go through getScrollRoot; 3, 4, 7 and the default go through
		// getConstraintRoot; and 2, 5 and 6 cast rootView directly. A new type whose root is not a
		// ConstraintLayout needs its own case.
		return switch (type) {
			case 0 -> getScrollRoot();
			case 1 -> getScrollRoot();
			case 2 -> (Card) rootView;
			case 3 -> getConstraintRoot();
			case 4 -> getConstraintRoot();
			case 5 -> (CardButton) rootView;
			case 6 -> (LinearLayout) rootView;
			case 7 -> getConstraintRoot();
			default -> getConstraintRoot();
		};
	}

	/**
	 * Every branch casts rootView to NestedScrollView, which only the type 0 and 1 constructors
	 * store there.
	 */
	@NonNull
	public NestedScrollView getScrollRoot() {
		return switch (type) {
			case 0 -> (NestedScrollView) rootView;
			default -> (NestedScrollView) rootView;
		};
	}

	/**
	 * Every branch casts rootView to ConstraintLayout, matching what the type 3, 4, 7 and 8
	 * constructors store.
	 */
	@NonNull
	public ConstraintLayout getConstraintRoot() {
		return switch (type) {
			case 3 -> (ConstraintLayout) rootView;
			case 4 -> (ConstraintLayout) rootView;
			case 7 -> (ConstraintLayout) rootView;
			default -> (ConstraintLayout) rootView;
		};
	}

	/**
	 * Binds layout/fragment_map_detail_base.xml (MapDetailFragment) as a type 1 binding.
	 */
	@NonNull
	public static TooltipBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = it.nornevel.move.R.id.mapDetailCardContainer;
			FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
			if (cardContainer == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.mapDetailCardContent;
			Card cardContent = ViewBindings.findChildViewById(rootView, id);
			if (cardContent == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.mapDetailMap;
			CommonMapView map = ViewBindings.findChildViewById(rootView, id);
			if (map == null) {
				break missingId;
			}

			// The argument types select the type 1 constructor: cardContainer becomes secondView,
			// cardContent becomes thirdView and cardContent, and map becomes fourthView and map.
			// rootView must be a NestedScrollView.
			return new TooltipBinding((NestedScrollView) rootView, cardContainer, cardContent, map);
		}
		// Example: if mapDetailCardContainer and mapDetailCardContent are found but mapDetailMap
		// is not, id is R.id.mapDetailMap here.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Binds a ConstraintLayout root holding btn_close, tooltip_body and tooltip_title, looked up
	 * in that order.
	 */
	@NonNull
	public static TooltipBinding bindTooltip(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = it.nornevel.move.R.id.btn_close;
			AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
			if (btnClose == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.tooltip_body;
			TextView tooltipBody = ViewBindings.findChildViewById(rootView, id);
			if (tooltipBody == null) {
				break missingId;
			}

			id = it.nornevel.move.R.id.tooltip_title;
			TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
			if (tooltipTitle == null) {
				break missingId;
			}

			// Selects the type 8 constructor: btnClose goes to secondView, tooltipBody to
			// thirdView and tooltipTitle to fourthView. Through the aliases, the body is therefore
			// torledorDots and the title torledorViewPager.
			return new TooltipBinding((ConstraintLayout) rootView, btnClose, tooltipBody, tooltipTitle);
		}
		// Example: with btnClose present but tooltip_body missing, id is R.id.tooltip_body and
		// tooltip_title is not looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
