/*
 * Holds a form inside a NestedScrollView: a list, a title, two text areas, a button and a footer.
 * All of them are passed at once to the constructor, since the class has no bind of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextArea;

import androidx.viewbinding.ViewBinding;

public final class ListFormBinding implements ViewBinding {
    public final NestedScrollView root;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextArea firstInput;
    public final TextArea secondInput;
    public final Button confirmButton;
    public final TextView footerText;
    /** AffiliatedParkingDetailsFragment's names for the same views: the park's name and address, the discount text, the rates link and the see-on-map button. */
    public final TextArea memoArea;
    public final TextArea noteArea;
    public final TextView title;
    public final TextView summary;
    public final Button submitButton;

    /**
     * Of sixteen arguments, only seven views are kept, and several are kept under two names.
     * textArea is firstInput and noteArea, and textArea2 is secondInput and memoArea, so memoArea
     * and noteArea cross the input order. textView4 is titleText and title, textView5 is
     * footerText and summary, and button is confirmButton and submitButton.
     */
    public ListFormBinding(NestedScrollView nestedScrollView, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, ImageView imageView2, TextArea textArea, TextArea textArea2, Button button, View view, View view2, ConstraintLayout constraintLayout2, TextView textView5) {
        this.root = nestedScrollView;
        this.list = recyclerView;
        this.titleText = textView4;
        this.firstInput = textArea;
        this.secondInput = textArea2;
        this.confirmButton = button;
        this.footerText = textView5;
        this.memoArea = textArea2;
        this.noteArea = textArea;
        this.title = textView4;
        this.summary = textView5;
        this.submitButton = button;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
