/*
 * Sets a text view's text from a string resource looked up through another view's context.
 */
package app.payments.history;

import android.view.View;
import android.widget.TextView;

public final class TextBinder {
    public static void bindText(View view, int stringRes, TextView textView) {
        textView.setText(view.getContext().getString(stringRes));
    }
}
