/*
 * Wraps one of six row layouts, each with a root and two child views, behind a single class. Each
 * constructor records a variant number matching the runtime types it was given, and getRoot
 * switches on that number to cast the untyped root back to the type that variant stored. bind
 * builds only the ConstraintLayout variant, from a TextArea and a CardButton found by id. Both
 * children are also exposed as plain Views so callers can use them without knowing the variant.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.TextArea;

public final class ItemRowBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the instance wraps; set by each constructor
    public final int variant;
    /**
     * Typed Object so one field can hold any variant's root; getRoot and the two typed getters
     * cast it back, so a getter whose cast does not match the stored root throws
     * ClassCastException.
     */
    public final Object root;
    public final Object firstChild;
    public final Object secondChild;
    /** firstChild and secondChild as views, under the names SelectableItemAdapter reads (a TextArea and a CardButton in variant 2). */
    public final View middleView;
    public final View trailingView;

    public ItemRowBinding(Card root, Button firstChild, Button secondChild) {
        variant = 4;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.middleView = firstChild;
        this.trailingView = secondChild;
    }

    /**
     * Produces variant 2: item_data must be a TextArea and root_container a CardButton below the
     * given view, and the view itself must be a ConstraintLayout. If item_data is missing, id
     * still holds it and the message names item_data; otherwise root_container is named.
     */
    public static ItemRowBinding bind(View view) {
        int id = R.id.item_data;
        TextArea itemData = ViewBindings.findChildViewById(view, R.id.item_data);
        if (itemData != null) {
            id = R.id.root_container;
            CardButton rootContainer = ViewBindings.findChildViewById(view, R.id.root_container);
            if (rootContainer != null) {
                return new ItemRowBinding((ConstraintLayout) view, itemData, rootContainer);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        int variant = this.variant;
        // Worked cases: a binding made from a LinearLayout, TextView and RecyclerView has variant
        // 6, falls to default and is returned through getRootLinearLayout; variant 1 casts
        // straight to CardButton; variants 4 and 5 cast to Card.
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return (CardButton) this.root;
            case 2:
                return getRootLayout();
            case 3:
                return getRootLinearLayout();
            case 4:
                {
                    Card root;
                    switch (variant) {
                        case 4:
                            root = (Card) this.root;
                            break;
                        default:
                            root = (Card) this.root;
                            break;
                    }
                    return root;
                }
            case 5:
                {
                    Card root;
                    switch (variant) {
                        case 4:
                            root = (Card) this.root;
                            break;
                        default:
                            root = (Card) this.root;
                            break;
                    }
                    return root;
                }
            default:
                return getRootLinearLayout();
        }
    }

    /**
     * Both branches cast root to LinearLayout, the root type stored by the variant 3 and 6
     * constructors; for other variants the result depends on whether that root is also a
     * LinearLayout.
     */
    public LinearLayout getRootLinearLayout() {
        switch (variant) {
            case 3:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Both branches cast to ConstraintLayout, the root type stored by the variant 2 constructor;
     * getRoot uses this getter for variants 0 and 2.
     */
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public ItemRowBinding(CardButton root, TextArea firstChild, TextArea secondChild) {
        variant = 1;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.middleView = firstChild;
        this.trailingView = secondChild;
    }

    public ItemRowBinding(LinearLayout root, TextView firstChild, AppCompatImageView secondChild) {
        variant = 3;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.middleView = firstChild;
        this.trailingView = secondChild;
    }

    public ItemRowBinding(ConstraintLayout root, TextArea firstChild, CardButton secondChild) {
        variant = 2;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.middleView = firstChild;
        this.trailingView = secondChild;
    }

    /**
     * Overload resolution picks the constructor from the static argument types, so the same Card
     * root yields variant 5 with a Button and a TextView but variant 4 with two Buttons.
     */
    public ItemRowBinding(Card root, Button firstChild, TextView secondChild) {
        variant = 5;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.middleView = firstChild;
        this.trailingView = secondChild;
    }

    public ItemRowBinding(LinearLayout root, TextView firstChild, RecyclerView secondChild) {
        variant = 6;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.middleView = firstChild;
        this.trailingView = secondChild;
    }
}
