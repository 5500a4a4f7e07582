/*
 * Wraps a ConstraintLayout root together with an int kind. Every branch of every switch here
 * yields the same value, so kind is stored but no result depends on it. The constructor always
 * keeps the ConstraintLayout, getConstraintRoot always returns it, and getRoot returns whatever
 * getConstraintRoot does.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    /**
     * Kept exactly as the constructor receives it. Any int is accepted, including values no case
     * names, which fall to default.
     */
    public final int kind;
    public final ConstraintLayout root;

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        // Delegates to getConstraintRoot for every kind, so the ViewBinding contract always gets
        // the ConstraintLayout.
        switch (this.kind) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return getConstraintRoot();
            case 4:
                return getConstraintRoot();
            case 5:
                return getConstraintRoot();
            case 6:
                return getConstraintRoot();
            case 7:
                return getConstraintRoot();
            case 8:
                return getConstraintRoot();
            case 9:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Typed as ConstraintLayout so callers need no cast; returns root for any kind.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (this.kind) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return this.root;
            case 4:
                return this.root;
            case 5:
                return this.root;
            case 6:
                return this.root;
            case 7:
                return this.root;
            case 8:
                return this.root;
            case 9:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * The FrameLayout argument is not stored. Cases 1 to 10 and default all assign the same root,
     * so a kind of 0 or 42 gives the same result as 3.
     */
    public ConstraintBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, int i) {
        this.kind = i;
        switch (this.kind) {
            case 1:
                this.root = constraintLayout;
                return;
            case 2:
                this.root = constraintLayout;
                return;
            case 3:
                this.root = constraintLayout;
                return;
            case 4:
                this.root = constraintLayout;
                return;
            case 5:
                this.root = constraintLayout;
                return;
            case 6:
                this.root = constraintLayout;
                return;
            case 7:
                this.root = constraintLayout;
                return;
            case 8:
                this.root = constraintLayout;
                return;
            case 9:
                this.root = constraintLayout;
                return;
            case 10:
                this.root = constraintLayout;
                return;
            default:
                this.root = constraintLayout;
                return;
        }
    }
}
