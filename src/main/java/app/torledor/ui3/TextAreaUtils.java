/*
 * Writes first, separator and second, joined into one string, into a TextArea; setJoinedValue only
 * forwards to joinValues.
 */
package app.torledor.ui3;

import it.nornevel.move.widget.TextArea;

public final class TextAreaUtils {
    public static void setJoinedValue(String first, String separator, String second, TextArea target) { joinValues(first, separator, second, target); }

    public static void joinValues(String first, String separator, String second, TextArea target) {
        target.setValue(first + separator + second);
    }
}
