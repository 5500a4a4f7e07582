/*
 * Holds the scrolling root of a consent layout with its action button and consent checkbox, each
 * reachable under more than one field name. The constructor copies the same two view objects into
 * every alias, and getRoot returns the NestedScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ConsentBinding implements ViewBinding {

	@NonNull
	public final NestedScrollView root;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final CheckBox consentCheckBox;
	/** Same view as consentCheckBox. */
	public final CheckBox consentCheckbox;
	/** actionButton and consentCheckBox under the names the payment-method-added modal reads. */
	public final Button continueButton;
	/**
	 * Also the consent checkbox, so a checked state set through any of the three checkbox names is
	 * seen through the other two.
	 */
	public final CheckBox predefinedCardCheckBox;

	public ConsentBinding(@NonNull NestedScrollView root, @NonNull LinearLayout checkboxLayout,
			@NonNull Button actionButton, @NonNull AppCompatImageView iconView, @NonNull CheckBox consentCheckBox,
			@NonNull TextView summaryView) {
		this.root = root;
		this.actionButton = actionButton;
		this.consentCheckBox = consentCheckBox;
		this.consentCheckbox = consentCheckBox;
		this.continueButton = actionButton;
		this.predefinedCardCheckBox = consentCheckBox;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
