/*
 * Keeps the IBAN dialog's confirm button enabled only while two texts both fully match the owner's
 * ibanRegex: the text of the field that IbanValidationDialog.getImportTwo returns for the watched
 * field, and the text just passed to onTextChanged. The pattern is compiled from ibanRegex on
 * every change, so a new ibanRegex value takes effect on the next keystroke. The other two
 * TextWatcher callbacks do nothing.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.IbanValidationBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;

import java.util.regex.Pattern;
import androidx.viewbinding.ViewBinding;

public final class ButtonEnableWatcher2 implements TextWatcher {
    public final TextField field;
    public final IbanValidationDialog owner;

    public ButtonEnableWatcher2(IbanValidationDialog ibanValidationDialog, TextField textField) {
        this.owner = ibanValidationDialog;
        this.field = textField;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z;
        boolean z2 = false;
        // The dialog's binding must still exist here; checkNotNull throws if the watcher fires
        // after the binding has been cleared.
        ViewBinding binding = this.owner.getBinding();
        Intrinsics.checkNotNull(binding);
        Button button = ((IbanValidationBinding) binding).confirmButton;
        // The first check reads this second field's text, not the text handed to the callback.
        TextField importTwo = IbanValidationDialog.getImportTwo(this.field);
        CharSequence text = importTwo.getText();
        Intrinsics.checkNotNullExpressionValue(text, "importTwo.text");
        String pattern = this.owner.ibanRegex;
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Pattern compile = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        Intrinsics.checkNotNullParameter(compile, "nativePattern");
        Intrinsics.checkNotNullParameter(text, "input");
        // matches() needs the whole text to fit the pattern, so a match on only part of the text
        // is not enough.
        if (compile.matcher(text).matches()) {
            // A null charSequence counts as a mismatch, so the button ends up disabled.
            if (charSequence != null) {
                String pattern2 = this.owner.ibanRegex;
                Intrinsics.checkNotNullParameter(pattern2, "pattern");
                Pattern compile2 = Pattern.compile(pattern2);
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                Intrinsics.checkNotNullParameter(compile2, "nativePattern");
                Intrinsics.checkNotNullParameter(charSequence, "input");
                z = compile2.matcher(charSequence).matches();
            } else {
                z = false;
            }
            if (z) {
                z2 = true;
            }
        }
        // z2 starts false, so the button is enabled only when both checks pass; for example, a
        // matching second field with non-matching typed text gives false.
        button.setEnabled(z2);
    }
}
