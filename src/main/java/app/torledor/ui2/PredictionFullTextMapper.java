/*
 * Turns a Places autocomplete prediction into the text shown for it, its full description as a
 * SpannableString; the single stateless INSTANCE serves every caller.
 */
package app.torledor.ui2;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extracts full text from Google Places predictions.
 */
public final class PredictionFullTextMapper extends Lambda<Object> implements Function1<AutocompletePrediction, Object> {
    public static final PredictionFullTextMapper INSTANCE = new PredictionFullTextMapper();

    public PredictionFullTextMapper() {
        super(1);
    }

    @Override
    public Object invoke(AutocompletePrediction autocompletePrediction) {
        Intrinsics.checkNotNullParameter(autocompletePrediction, "it");
        // getFullText applies the given style to the parts that match the query; style 0 is
        // Typeface.NORMAL, so matched parts carry a span but are not shown in bold or italic.
        SpannableString fullText = autocompletePrediction.getFullText(new StyleSpan(0));
        Intrinsics.checkNotNullExpressionValue(fullText, "it.getFullText(\n                StyleSpan(Typeface.NORMAL)\n            )");
        return (Object) fullText;
    }
}
