/*
 * Draws and measures the covered text with a given typeface. Setting it in both updateMeasureState
 * and updateDrawState keeps the measured width in line with the glyphs actually drawn.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceMetricSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    public TypefaceMetricSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTypeface(typeface);
    }
}
