package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import a6.Intrinsics;
import app.binding.IbanValidationBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;
import o1.ViewBinding;

import java.util.regex.Pattern;

/**
 * Enables the confirm button of the IBAN dialog while the text matches the owner's ibanRegex.
 */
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
        // Intrinsics.c throws when the dialog binding is already null, for example after the view
        // is gone.
        ViewBinding ibanDialogBinding = this.owner.binding;
        Intrinsics.c(ibanDialogBinding);
        Button button = ((IbanValidationBinding) ibanDialogBinding).confirmButton;
        Editable input = IbanValidationDialog.getImportOneEdit(this.field).getText();
        Intrinsics.d(input, "importOne.text");
        String pattern = this.owner.ibanRegex;
        Intrinsics.e(pattern, "pattern");
        // The pattern is compiled again on every keystroke, so changes to ibanRegex take effect at
        // once.
        Pattern compile = Pattern.compile(pattern);
        Intrinsics.d(compile, "compile(pattern)");
        Intrinsics.e(compile, "nativePattern");
        Intrinsics.e(input, "input");
        // enabled only when both the field text and the changed text match the pattern
        boolean enabled = true;
        if (compile.matcher(input).matches()) {
            boolean sequenceMatches;
            if (charSequence != null) {
                String pattern2 = this.owner.ibanRegex;
                Intrinsics.e(pattern2, "pattern");
                Pattern compile2 = Pattern.compile(pattern2);
                Intrinsics.d(compile2, "compile(pattern)");
                Intrinsics.e(compile2, "nativePattern");
                Intrinsics.e(charSequence, "input");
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
        button.setEnabled(enabled);
    }

    public PatternEnableWatcher(IbanValidationDialog ibanValidationDialog, TextField textField) {
        this.owner = ibanValidationDialog;
        this.field = textField;
    }
}
