/*
 * Static helper that checks a layout is non-null, using layoutId as the failure message. It then
 * makes a possibly different layout visible and returns the fragment's binding so the caller can
 * chain the next lookup.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;

import extensions.ViewExtensions;
import androidx.viewbinding.ViewBinding;

public final class TelepedaggiLayoutHelper {
    public static ViewBinding showLayoutAndGetBinding(LinearLayout layout, String layoutId, LinearLayout layoutToShow, TelepedaggiPvProfileFragment fragment) {
        Intrinsics.checkNotNullExpressionValue(layout, layoutId);
        ViewExtensions.show(layoutToShow);
        return fragment.getBinding();
    }
}
