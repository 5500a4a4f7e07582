package app.core2;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Sets the view's padding to the system bar insets on the chosen sides. The other sides keep the
 * target's current padding.
 */
public final class InsetsPaddingListener implements n0.l_2 {

    public final View target;
    public final boolean applyStart;
    public final boolean applyTop;
    public final boolean applyEnd;
    public final boolean applyBottom;

    public InsetsPaddingListener(boolean applyStart, View target, boolean applyTop, boolean applyEnd, boolean applyBottom) {
        this.applyStart = applyStart;
        this.target = target;
        this.applyTop = applyTop;
        this.applyEnd = applyEnd;
        this.applyBottom = applyBottom;
    }

    @Override
    public final n0.b0_2 a(View view, n0.b0_2 windowInsets) {
        boolean start = applyStart;
        View targetView = target;
        boolean top = applyTop;
        boolean end = applyEnd;
        boolean bottom = applyBottom;
        Intrinsics.checkNotNullParameter(targetView, "$this_applySystemBarsInsetsAsPadding");
        e0.b_2 safeInsets = windowInsets.b(7);
        Intrinsics.checkNotNullExpressionValue(safeInsets, "windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Padding is set on the view passed to the listener, but the sides that are kept are read
        // from target. These match only when the listener is installed on target.
        view.setPaddingRelative(start ? safeInsets.a : targetView.getPaddingStart(), top ? safeInsets.b : targetView.getPaddingTop(), end ? safeInsets.c : targetView.getPaddingEnd(), bottom ? safeInsets.d : targetView.getPaddingBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
