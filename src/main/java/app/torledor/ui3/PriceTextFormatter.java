/*
 * Concatenates the three strings in argument order and sets the result as the TextView's text.
 */
package app.torledor.ui3;

import android.widget.TextView;

public final class PriceTextFormatter {
    public static final void setFormattedText(String str, String str2, String str3, TextView textView) {
        textView.setText(str + str2 + str3);
    }
}
