/*
 * Holds a ConstraintLayout root with an optional icon and label, plus a type the caller picks.
 * Every branch of the constructor's switch and of both getters does the same thing, so for any
 * type value getRoot and getConstraintLayout both return root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {

	public final int type;

	@NonNull
	public final ConstraintLayout root;

	/**
	 * Nullable, as is labelView: the constructor stores what it is given, so check both before
	 * use.
	 */
	@Nullable
	public final ImageView iconView;

	@Nullable
	public final TextView labelView;

	public PanelBinding(@NonNull ConstraintLayout root, @Nullable ImageView iconView, @Nullable TextView labelView,
			int type) {
		this.type = type;
		switch (type) {
			case 1 -> {
				this.root = root;
				this.iconView = iconView;
				this.labelView = labelView;
			}
			case 2 -> {
				this.root = root;
				this.iconView = iconView;
				this.labelView = labelView;
			}
			default -> {
				this.root = root;
				this.iconView = iconView;
				this.labelView = labelView;
			}
		}
	}

	@Override
	@NonNull
	public View getRoot() {
		return switch (type) {
			case 0 -> getConstraintLayout();
			case 1 -> getConstraintLayout();
			default -> getConstraintLayout();
		};
	}

	@NonNull
	public ConstraintLayout getConstraintLayout() {
		return switch (type) {
			case 0 -> root;
			case 1 -> root;
			default -> root;
		};
	}

}
