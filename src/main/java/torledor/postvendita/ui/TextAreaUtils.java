/*
 * Sets a text area's value to a string resource, resolved through the given view's context.
 */
package torledor.postvendita.ui;

import android.view.View;

import it.nornevel.move.widget.TextArea;

public final class TextAreaUtils {
    public static void setTextFromResource(View view, int i, TextArea textArea) {
        textArea.setValue(view.getContext().getString(i));
    }
}
