package app.ui.util;

import functions.Function1;

import app.collections.Lambda;

import app.signing.StringFormatter;

/**
 * Formats one byte as two lowercase hex digits; masking keeps negative bytes to "ff"-style output.
 */
public final class HexByteFormatter extends Lambda implements Function1<Byte, CharSequence> {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Byte b) {
        return StringFormatter.format(new Object[]{Byte.valueOf(b)}, 1, "%02x", "format(format, *args)");
    }
}
