package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

/**
 * Holds a detail form screen. It nests ItemRowBinding and ConfirmButtonBinding as sub-bindings
 * instead of holding raw views.
 */
public final class DetailFormBinding2 implements ViewBinding {
    public final NestedScrollView scrollView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout itemsLayout;
    public final ItemRowBinding itemRow;
    public final TextView labelText;
    public final Button actionButton;
    public final LinearLayout formLayout;
    public final TextArea firstNameArea;
    public final TextArea lastNameArea;
    public final Spinner typeSpinner;
    public final Spinner stateSpinner;
    public final RecyclerView listView;
    public final TextArea addressArea;
    public final TextArea cityArea;
    public final TextView valueText;
    public final TextView secondaryText;
    public final ConstraintLayout optionsLayout;
    public final Spinner countrySpinner;
    public final TextArea emailArea;
    public final TextArea phoneArea;
    public final Spinner provinceSpinner;
    public final TextField inputField;
    public final TextArea noteArea;
    public final ConfirmButtonBinding confirmRow;
    public final TextArea extraArea;
    public final Button confirmButton;
    public final TextArea detailArea;
    public final Spinner extraSpinner;
    public final TextView hintText;
    public final TextView footerText;

    /**
     * The argument order must follow the layout. Many neighbours share a type, such as Spinner,
     * TextArea and TextView, so the compiler cannot catch a swap.
     */
    public DetailFormBinding2(NestedScrollView rootView, TextView headerText, ImageView leftIcon, ImageView rightIcon,
            TextView captionText, ConstraintLayout headerLayout, Card detailCard, TextView detailTitleText,
            ConstraintLayout detailLayout, TextView detailValueText, ConstraintLayout containerLayout,
            TextView statusText, Card ownerCard, ImageView ownerIcon, ConstraintLayout ownerLayout,
            TextView titleText, TextView ownerNameText, TextView subtitleText, ConstraintLayout dateLayout,
            TextView dateLabelText, TextView dateValueText, Barrier barrier, ImageView arrowIcon,
            LinearLayout itemsLayout, ItemRowBinding itemRow, TextView labelText, Button actionButton, Card formCard,
            LinearLayout formLayout, TextArea firstNameArea, TextArea lastNameArea, Spinner typeSpinner,
            Spinner stateSpinner, RecyclerView listView, TextView listTitleText, TextArea addressArea,
            TextArea cityArea, TextView valueText, TextView secondaryText, TextView optionsTitleText,
            ConstraintLayout optionsLayout, Spinner countrySpinner, TextArea emailArea, TextArea phoneArea,
            Spinner provinceSpinner, TextField inputField, TextArea noteArea, ConfirmButtonBinding confirmRow,
            TextArea extraArea, Button confirmButton, TextArea detailArea, Spinner extraSpinner, TextView hintText,
            ConstraintLayout footerLayout, TextView footerLabelText, TextView footerText) {
        this.scrollView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemsLayout = itemsLayout;
        // Sub-bindings are stored as objects, so their views are reached through them rather than
        // through fields on this class.
        this.itemRow = itemRow;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.formLayout = formLayout;
        this.firstNameArea = firstNameArea;
        this.lastNameArea = lastNameArea;
        this.typeSpinner = typeSpinner;
        this.stateSpinner = stateSpinner;
        this.listView = listView;
        this.addressArea = addressArea;
        this.cityArea = cityArea;
        this.valueText = valueText;
        this.secondaryText = secondaryText;
        this.optionsLayout = optionsLayout;
        this.countrySpinner = countrySpinner;
        this.emailArea = emailArea;
        this.phoneArea = phoneArea;
        this.provinceSpinner = provinceSpinner;
        this.inputField = inputField;
        this.noteArea = noteArea;
        this.confirmRow = confirmRow;
        this.extraArea = extraArea;
        this.confirmButton = confirmButton;
        this.detailArea = detailArea;
        this.extraSpinner = extraSpinner;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }
}
