/*
 * Inflates a layout resource using the first view group's context, while the parent it may attach
 * to is passed separately as root.
 */
package app.payments.history;


import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    public static View inflateView(ViewGroup viewGroup, int layoutRes, ViewGroup root,
                                   boolean attachToRoot, String message) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, root, attachToRoot);
        // A null inflation result throws here, with the given message as the exception text.
        Intrinsics.checkNotNullExpressionValue(inflate, message);
        return inflate;
    }
}
