package app.core2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;





/**
 * Turns a four-hex-digit unicode escape into its character. The last four characters of the match
 * (the hex digits after the backslash and "u") are parsed as base 16.
 */
public final class UnicodeEscapeTransform extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {

    public static final UnicodeEscapeTransform INSTANCE = new UnicodeEscapeTransform();

    public UnicodeEscapeTransform() {
        super(1);
    }

    @Override
    public CharSequence invoke(MatchResult unicodeString) {
        Intrinsics.checkNotNullParameter(unicodeString, "unicodeString");
        String unicodeSecondPart = StringsKt.takeLast(unicodeString.getValue(), 4);
        CharsKt.checkRadix(16);
        // Parsing fails with NumberFormatException if the remainder is not valid hex.
        return String.valueOf((char) Integer.parseInt(unicodeSecondPart, 16));
    }
}
