package app.core2;

import a6.l0_2;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import hj.l_2;

import app.collections.i_2;

/**
 * Gives the full prediction text. The NORMAL StyleSpan passed in marks the matched parts without
 * making them bold.
 */
public final class FullTextMapper extends i_2 implements l_2<AutocompletePrediction, CharSequence> {

    public static final FullTextMapper INSTANCE = new FullTextMapper();

    public FullTextMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(AutocompletePrediction it) {
        l0_2.e(it, "it");
        SpannableString fullText = it.getFullText(new StyleSpan(Typeface.NORMAL));
        l0_2.d(fullText, "it.getFullText(StyleSpan(Typeface.NORMAL))");
        return fullText;
    }
}
