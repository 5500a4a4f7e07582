/*
 * Maps a regex match to its last character, dropping an escape prefix; a match of a backslash
 * followed by a quote yields just the quote, and an empty match yields an empty string.
 */
package app.core2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;





public final class EscapedCharTransform extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {

    public static final EscapedCharTransform INSTANCE = new EscapedCharTransform();

    public EscapedCharTransform() {
        super(1);
    }

    @Override
    public CharSequence invoke(MatchResult escapedChar) {
        Intrinsics.checkNotNullParameter(escapedChar, "escapedChar");
        String value = escapedChar.getValue();
        return StringsKt.takeLast(value, 1);
    }
}
