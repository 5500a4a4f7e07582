/*
 * Maps a place autocomplete prediction to its full description text, shared through INSTANCE. The
 * StyleSpan passed to getFullText is applied to the parts matching the query; with Typeface.NORMAL
 * those parts look like the rest of the text.
 */
package app.core2;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.libraries.places.api.model.AutocompletePrediction;



public final class FullTextMapper extends Lambda<CharSequence> implements Function1<AutocompletePrediction, CharSequence> {

    public static final FullTextMapper INSTANCE = new FullTextMapper();

    public FullTextMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(AutocompletePrediction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SpannableString fullText = it.getFullText(new StyleSpan(Typeface.NORMAL));
        Intrinsics.checkNotNullExpressionValue(fullText, "it.getFullText(StyleSpan(Typeface.NORMAL))");
        return fullText;
    }
}
