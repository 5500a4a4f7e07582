/*
 * A stateless one-argument function, shared through INSTANCE, that maps a Places autocomplete
 * prediction to its full text as a SpannableString. The matched parts get a StyleSpan of style 0,
 * which is Typeface.NORMAL, so they are marked without bold or italic.
 */
package app.torledor.ui2;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PredictionTextMapper extends Lambda implements Function1 {
    public static final PredictionTextMapper INSTANCE = new PredictionTextMapper();

    public PredictionTextMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AutocompletePrediction autocompletePrediction2 = (AutocompletePrediction) obj;
        Intrinsics.checkNotNullParameter(autocompletePrediction2, "it");
        SpannableString fullText = autocompletePrediction2.getFullText(new StyleSpan(0));
        Intrinsics.checkNotNullExpressionValue(fullText, "it.getFullText(\n                StyleSpan(Typeface.NORMAL)\n            )");
        return fullText;
    }
}
