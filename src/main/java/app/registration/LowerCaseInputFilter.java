/*
 * Input filter that extends AllCaps but overrides filter so that inserted text comes back
 * lower-cased.
 */
package app.registration;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LowerCaseInputFilter extends InputFilter.AllCaps {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole source is converted, not just start to end, using the casing rules of the
        // default locale.
        String lowerCase = String.valueOf(source).toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }
}
