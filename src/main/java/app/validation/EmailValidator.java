package app.validation;

import android.text.InputFilter;
import android.util.Patterns;
import android.widget.EditText;

import java.util.Locale;
import java.util.regex.Pattern;

import io.reactivex.Single;

/**
 * Checks of what users type in the forms (e-mail, Italian tax code and VAT number, car plate),
 * and small helpers the forms and their calls share.
 */
public final class EmailValidator {
    private static final Pattern FISCAL_CODE = Pattern.compile("[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-EHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]");
    /** Current Italian plates (AB123CD) and the older provincial ones (MI1234AB, RM123456). */
    private static final Pattern PLATE = Pattern.compile("[A-Z]{2}[0-9]{3}[A-Z]{2}|[A-Z]{2}[0-9]{4,6}|[A-Z]{2}[0-9]{4}[A-Z]{2}");
    private static final String ODD_VALUES = "BAKPLCQDREVOSFTGUHMINJWZYX";

    private EmailValidator() {
    }

    public static boolean isValidEmail(CharSequence text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** A codice fiscale of 16 characters (either case) whose last letter is its check letter. */
    public static boolean isValidFiscalCode(String text) {
        if (text == null) {
            return false;
        }
        String code = text.trim().toUpperCase(Locale.ROOT);
        if (!FISCAL_CODE.matcher(code).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            char c = code.charAt(i);
            int index = Character.isDigit(c) ? c - '0' : c - 'A';
            // Positions are counted from 1: odd ones use the conversion table, even ones the index.
            sum += i % 2 == 0 ? ODD_VALUES.indexOf((char) ('A' + index)) : index;
        }
        return code.charAt(15) == 'A' + sum % 26;
    }

    /** An Italian partita IVA: 11 digits, the last one its check digit. */
    public static boolean isValidPartitaIva(String text) {
        if (text == null || !text.matches("[0-9]{11}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            int digit = text.charAt(i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return (10 - sum % 10) % 10 == text.charAt(10) - '0';
    }

    /** A plate written without spaces, in either case. */
    public static boolean isValidPlate(String text) {
        return text != null && PLATE.matcher(text.toUpperCase(Locale.ROOT)).matches();
    }

    public static boolean isNonEmptyNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /** The call's answer, or fallback when the call fails. */
    public static <T> Single<T> withFallback(Single<T> call, T fallback) {
        return call.onErrorReturnItem(fallback);
    }

    public static void setMaxLength(EditText field, int maxLength) {
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
