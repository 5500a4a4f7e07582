package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

/**
 * Holds a card with a text area and a button in a scroll root. The card and label arguments are
 * not stored.
 */
public final class TextAreaCardBinding implements ViewBinding {
    public final Button button;
    public final FrameLayout frameLayout;
    public final NestedScrollView scrollView;
    public final TextArea textArea;

    /**
     * The FrameLayout is kept as its own field, separate from the scroll root.
     */
    public TextAreaCardBinding(NestedScrollView rootView, Button button, Card card, TextArea textArea, FrameLayout frameLayout, TextView labelText) {
        this.scrollView = rootView;
        this.button = button;
        this.textArea = textArea;
        this.frameLayout = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }
}
