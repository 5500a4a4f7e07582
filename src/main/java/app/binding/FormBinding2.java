package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.AlertBar;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;
import it.nornevel.move.widget.TextField;

/**
 * Holds a long scrolling form made of cards, lists and text areas. The constructor takes 48 views
 * but stores only 39 of them.
 */
public final class FormBinding2 implements ViewBinding {
    public final NestedScrollView scrollView;
    public final Card headerCard;
    public final AlertBar alertBar;
    public final ConstraintLayout detailLayout;
    public final RecyclerView firstList;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView statusText;
    public final TextView infoText;
    public final AppCompatImageView iconImage;
    public final RecyclerView secondList;
    public final TextView sectionTitleText;
    public final TextArea addressArea;
    public final TextArea cityArea;
    public final TextArea provinceArea;
    public final TextArea zipArea;
    public final LinearLayout birthLayout;
    public final TextArea birthArea;
    public final TextArea birthPlaceArea;
    public final TextArea fiscalCodeArea;
    public final TextArea emailArea;
    public final TextArea phoneArea;
    public final TextArea capArea;
    public final TextArea priceArea;
    public final TextArea extraArea1;
    public final TextArea extraArea2;
    public final TextArea extraArea3;
    public final LinearLayout noteLayout;
    public final TextArea extraArea4;
    public final TextArea noteArea;
    public final TextArea footerArea;
    public final TextArea innerArea;
    public final RecyclerView innerList;
    public final TextField inputField;
    public final Card footerCard;
    public final Button confirmButton;
    public final TextView footerText;

    /**
     * The arguments must follow the layout's order exactly. Neighbouring arguments share types,
     * such as TextArea, TextView and RecyclerView, so the compiler cannot catch a swapped pair.
     */
    public FormBinding2(NestedScrollView rootView, Card headerCard, Card infoCard, TextView infoTitleText,
            TextView infoSubtitleText, Card detailCard, AlertBar alertBar, ConstraintLayout detailLayout,
            LinearLayout detailContainer, RecyclerView firstList, View divider, TextView titleText,
            TextView subtitleText, TextView labelText, TextView statusText, TextView infoText,
            AppCompatImageView iconImage, LinearLayout iconContainer, RecyclerView secondList,
            TextView sectionTitleText, ConstraintLayout listContainer, TextArea addressArea, TextArea cityArea,
            TextArea provinceArea, TextArea zipArea, LinearLayout birthLayout, TextArea birthArea,
            TextArea birthPlaceArea, TextArea fiscalCodeArea, TextArea emailArea, TextArea phoneArea,
            TextArea capArea, TextArea priceArea, TextArea extraArea1, TextArea extraArea2, TextArea extraArea3,
            LinearLayout noteLayout, TextArea extraArea4, TextArea noteArea, TextArea footerArea,
            NestedScrollView innerScrollView, TextArea innerArea, RecyclerView innerList, TextView innerTitleText,
            TextField inputField, Card footerCard, Button confirmButton, TextView footerText) {
        // The root is the outer NestedScrollView. The innerScrollView argument is a separate view
        // and is not stored.
        this.scrollView = rootView;
        this.headerCard = headerCard;
        this.alertBar = alertBar;
        this.detailLayout = detailLayout;
        this.firstList = firstList;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.iconImage = iconImage;
        this.secondList = secondList;
        this.sectionTitleText = sectionTitleText;
        this.addressArea = addressArea;
        this.cityArea = cityArea;
        this.provinceArea = provinceArea;
        this.zipArea = zipArea;
        this.birthLayout = birthLayout;
        this.birthArea = birthArea;
        this.birthPlaceArea = birthPlaceArea;
        this.fiscalCodeArea = fiscalCodeArea;
        this.emailArea = emailArea;
        this.phoneArea = phoneArea;
        this.capArea = capArea;
        this.priceArea = priceArea;
        this.extraArea1 = extraArea1;
        this.extraArea2 = extraArea2;
        this.extraArea3 = extraArea3;
        this.noteLayout = noteLayout;
        this.extraArea4 = extraArea4;
        this.noteArea = noteArea;
        this.footerArea = footerArea;
        this.innerArea = innerArea;
        this.innerList = innerList;
        this.inputField = inputField;
        this.footerCard = footerCard;
        this.confirmButton = confirmButton;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }
}
