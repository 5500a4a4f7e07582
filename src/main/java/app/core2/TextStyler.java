/*
 * Styles text for display with a bold font resource and a highlighted substring. applyBoldTypeface
 * swaps every bold StyleSpan in a text for a span that draws with a bold font resource.
 * setMulticolorText colors the first occurrence of a substring and can also underline it and set
 * it bold. The $default methods take bit masks that select default values for omitted arguments.
 */
package app.core2;

import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import it.nornevel.move.R;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class TextStyler {

    /** The default-argument form of applyBoldTypeface, as Kotlin callers compile it. */
    public static Spannable applyBoldTypeface$default(CharSequence text, Context context, int boldFontRes, int mask) {
        return applyBoldTypeface(text, context, boldFontRes, mask);
    }

    /**
     * Passes mask 2, so the boldFontRes of 0 is replaced by the default bold font.
     */
    public static Spannable applyBoldTypeface(CharSequence text, Context context) { return applyBoldTypeface(text, context, 0, 2); }

    public static Spannable applyBoldTypeface(CharSequence text, Context context, int boldFontRes, int mask) {
        // Bit 2 marks boldFontRes as omitted.
        if ((mask & 2) != 0) {
            boldFontRes = R.font.helvetica_neue_bold;
        }
        // valueOf returns the same object when text is already a SpannableString, so its spans are
        // changed in place; any other text is copied first.
        Spannable spannable = SpannableString.valueOf(text);
        Intrinsics.checkNotNullExpressionValue(spannable, "valueOf(this)");
        StyleSpan[] spans = spannable.getSpans(0, spannable.length(), StyleSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "this.getSpans(start, end, T::class.java)");
        for (StyleSpan span : spans) {
            // Only plain BOLD spans are swapped; BOLD_ITALIC and other styles stay as they were.
            if (span.getStyle() == Typeface.BOLD) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                // The new span covers the old span's range and uses exclusive flags whatever the
                // old span's flags were.
                spannable.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, boldFontRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static final <T extends TextView> void setMulticolorText(T view, String text, String partialText, int partialColor, boolean setUnderline, boolean setBold) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Context ctx = context;
        SpannableString spannable = new SpannableString(text);
        if (partialText != null) {
            try {
                // Finds only the first occurrence and matches case exactly, e.g. text "Accept the
                // terms" with partialText "terms" gives index 11, so the spans cover 11 to 16.
                int firstColorIndex = StringsKt.indexOf(text, partialText, 0, false);
                if (firstColorIndex >= 0) {
                    // partialColor is a color resource id resolved through the view's context;
                    // when the substring is absent the text is set without spans.
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, partialColor)), firstColorIndex, firstColorIndex + partialText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (setUnderline) {
                        spannable.setSpan(new UnderlineSpan(), firstColorIndex, firstColorIndex + partialText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (setBold) {
                        spannable.setSpan(new TypefaceMetricSpan(ResourcesCompat.getFont(ctx, R.font.helvetica_neue_bold)), firstColorIndex, firstColorIndex + partialText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Throwable throwable) {
                String message = Intrinsics.stringPlus("setMulticolorText, ", throwable);
                Object[] args = new Object[0];
                Timber.d(message, args);
            }
        }
        view.setText(spannable);
    }

    public static void setMulticolorText$default(TextView textView, String text, String partialText, int partialColor, boolean setUnderline, boolean setBold, int mask) {
        // Bit 8 marks setUnderline as omitted and bit 16 marks setBold, both then defaulting to
        // false.
        if ((mask & 8) != 0) {
            setUnderline = false;
        }
        if ((mask & 16) != 0) {
            setBold = false;
        }
        setMulticolorText(textView, text, partialText, partialColor, setUnderline, setBold);
    }

}
