package app.core2;

import a6.l0_2;

import hj.l_2;

import app.collections.i_2;

import ql.c_2;

/**
 * Turns a four-hex-digit unicode escape into its character. The first four characters of the match
 * are dropped before the remaining text is parsed as base 16.
 */
public final class UnicodeEscapeTransform extends i_2 implements l_2<c_2, CharSequence> {

    public static final UnicodeEscapeTransform INSTANCE = new UnicodeEscapeTransform();

    public UnicodeEscapeTransform() {
        super(1);
    }

    @Override
    public CharSequence invoke(c_2 unicodeString) {
        l0_2.e(unicodeString, "unicodeString");
        String unicodeSecondPart = ql.o_2.t0(unicodeString.getValue(), 4);
        r6.c_2.d(16);
        // Parsing fails with NumberFormatException if the remainder is not valid hex.
        return String.valueOf((char) Integer.parseInt(unicodeSecondPart, 16));
    }
}
