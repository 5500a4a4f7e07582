/*
 * Function passed to joinToString in signPayload. It renders a single byte as text using the
 * pattern %02x through StringFormatter, producing the pieces of the hex signature.
 */
package app.ui.util;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.signing.StringFormatter;

public final class HexByteFormatter extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Byte b) {
        return StringFormatter.format(new Object[]{Byte.valueOf(b)}, 1, "%02x", "format(format, *args)");
    }
}
