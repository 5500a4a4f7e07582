/*
 * Enables the IBAN dialog's confirm button only while the input matches the dialog's ibanRegex.
 * The dialog's binding, the stored field and the regex are all read again on every text change.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.IbanValidationBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;
import androidx.viewbinding.ViewBinding;

import java.util.regex.Pattern;

public final class PatternEnableWatcher implements TextWatcher {
    public final TextField field;
    public final IbanValidationDialog owner;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // checkNotNull throws if the dialog's binding is gone, for example when a change arrives
        // after its view has been destroyed.
        ViewBinding ibanDialogBinding = this.owner.getBinding();
        Intrinsics.checkNotNull(ibanDialogBinding);
        Button button = ((IbanValidationBinding) ibanDialogBinding).confirmButton;
        Editable input = IbanValidationDialog.getImportOneEdit(this.field).getText();
        Intrinsics.checkNotNullExpressionValue(input, "importOne.text");
        String pattern = this.owner.ibanRegex;
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // The pattern is compiled again on every change, so a change to ibanRegex takes effect on
        // the next keystroke.
        Pattern compile = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        Intrinsics.checkNotNullParameter(compile, "nativePattern");
        Intrinsics.checkNotNullParameter(input, "input");
        // enabled only when both the field text and the changed text match the pattern
        boolean enabled = true;
        // matches() needs the whole text to fit the pattern, not just a part of it. The field's
        // current text is tested first, then the new text passed to the callback; a null sequence
        // disables the button.
        if (compile.matcher(input).matches()) {
            boolean sequenceMatches;
            if (charSequence != null) {
                String pattern2 = this.owner.ibanRegex;
                Intrinsics.checkNotNullParameter(pattern2, "pattern");
                Pattern compile2 = Pattern.compile(pattern2);
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                Intrinsics.checkNotNullParameter(compile2, "nativePattern");
                Intrinsics.checkNotNullParameter(charSequence, "input");
                if (compile2.matcher(charSequence).matches()) {
                    sequenceMatches = true;
                } else {
                    sequenceMatches = false;
                }
            } else {
                sequenceMatches = false;
            }
            if (!sequenceMatches) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // The button is enabled only when both checks pass; in every other case it is disabled.
        button.setEnabled(enabled);
    }

    public PatternEnableWatcher(IbanValidationDialog ibanValidationDialog, TextField textField) {
        this.owner = ibanValidationDialog;
        this.field = textField;
    }
}
