package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

/**
 * Binds a long scrolling form; only part of the constructor's views become fields, and any view
 * not stored cannot be reached through this binding.
 */
public final class DetailFormBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button primaryButton;
    public final TextArea firstArea;
    public final TextArea secondArea;
    public final TextArea thirdArea;
    public final TextArea fourthArea;
    public final TextArea fifthArea;
    public final TextArea sixthArea;
    public final TextArea seventhArea;
    public final TextArea eighthArea;
    public final TextArea ninthArea;
    public final TextView fourthLabel;
    public final TextArea tenthArea;
    public final ConstraintLayout thirdContainer;
    public final View secondView;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextArea eleventhArea;
    public final TextArea twelfthArea;
    public final AppCompatImageView firstIcon;
    public final RecyclerView firstList;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final AppCompatImageView secondIcon;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final AppCompatImageView thirdIcon;
    public final TextView ninthLabel;
    public final TextView tenthLabel;
    public final TextField textField;
    public final Button secondaryButton;
    public final TextView twelfthLabel;

    /**
     * Many parameters share a type: areas, labels, containers, cards and rows. Passing them in the
     * wrong order still compiles but wires the wrong views, so keep the order exactly.
     */
    public DetailFormBinding(NestedScrollView root, Button primaryButton, TextArea firstArea, TextArea secondArea,
            TextArea thirdArea, TextArea fourthArea, ConstraintLayout firstContainer,
            TextView firstLabel, LinearLayout firstRow, Card firstCard, TextView secondLabel, TextView thirdLabel,
            Card secondCard, ConstraintLayout secondContainer, View firstView, TextArea fifthArea, TextArea sixthArea,
            TextArea seventhArea, TextArea eighthArea, Card thirdCard, TextArea ninthArea, TextView fourthLabel,
            TextArea tenthArea, ConstraintLayout thirdContainer, LinearLayout secondRow, View secondView,
            TextView fifthLabel, LinearLayout thirdRow, TextView sixthLabel, Card fourthCard, TextArea eleventhArea,
            ConstraintLayout fourthContainer, TextArea twelfthArea, AppCompatImageView firstIcon,
            RecyclerView firstList, TextView seventhLabel, TextView eighthLabel, AppCompatImageView secondIcon,
            RecyclerView secondList, RecyclerView thirdList, AppCompatImageView thirdIcon, LinearLayout fourthRow,
            TextView ninthLabel, TextView tenthLabel, TextView eleventhLabel, LinearLayout fifthRow,
            LinearLayout sixthRow, TextField textField, Card fifthCard, Button secondaryButton,
            TextView twelfthLabel) {
        // Stored fields keep their parameter names, so they are numbered by parameter position,
        // not by their own sequence; for example fourthLabel is kept while the first three labels
        // are dropped.
        this.root = root;
        this.primaryButton = primaryButton;
        this.firstArea = firstArea;
        this.secondArea = secondArea;
        this.thirdArea = thirdArea;
        this.fourthArea = fourthArea;
        this.fifthArea = fifthArea;
        this.sixthArea = sixthArea;
        this.seventhArea = seventhArea;
        this.eighthArea = eighthArea;
        this.ninthArea = ninthArea;
        this.fourthLabel = fourthLabel;
        this.tenthArea = tenthArea;
        this.thirdContainer = thirdContainer;
        this.secondView = secondView;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.eleventhArea = eleventhArea;
        this.twelfthArea = twelfthArea;
        this.firstIcon = firstIcon;
        this.firstList = firstList;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.secondIcon = secondIcon;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.thirdIcon = thirdIcon;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.textField = textField;
        this.secondaryButton = secondaryButton;
        this.twelfthLabel = twelfthLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
