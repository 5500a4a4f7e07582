/*
 * Sets a text view's color from a color resource, looked up with ContextCompat through the given
 * view's context.
 */
package app.payments.history;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
public final class TextColorBinder {
    public static void bindTextColor(View view, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
