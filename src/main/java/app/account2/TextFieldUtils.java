/*
 * Returns, as a String, the text of whatever getValue yields for the given object and property.
 */
package app.account2;

import kotlin.reflect.KProperty;
import it.nornevel.move.widget.TextField;

public final class TextFieldUtils {

    public static String getFieldText(TextField field, Object obj, KProperty<?> property) {
        return field.getValue(obj, property).getText().toString();
    }
}
