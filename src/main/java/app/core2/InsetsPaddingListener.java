/*
 * Applies system bar insets as view padding, one side at a time, whenever window insets are
 * dispatched to the view.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

    public final View target;
    /**
     * Each flag chooses, for its side, between the inset and target's current padding.
     */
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
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        boolean start = applyStart;
        View targetView = target;
        boolean top = applyTop;
        boolean end = applyEnd;
        boolean bottom = applyBottom;
        Intrinsics.checkNotNullParameter(targetView, "$this_applySystemBarsInsetsAsPadding");
        // The check message names these as the system bar insets.
        Insets safeInsets = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(safeInsets, "windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())");
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // A side whose flag is false keeps target's padding, e.g. with only applyTop set and a
        // 48-pixel status bar, the top padding becomes 48 while start, end and bottom keep their
        // values.
        view.setPaddingRelative(start ? safeInsets.left : targetView.getPaddingStart(), top ? safeInsets.top : targetView.getPaddingTop(), end ? safeInsets.right : targetView.getPaddingEnd(), bottom ? safeInsets.bottom : targetView.getPaddingBottom());
        // Returns the insets unconsumed, so child views still receive them.
        return windowInsets;
    }
}
