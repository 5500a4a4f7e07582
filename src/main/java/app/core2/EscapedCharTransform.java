package app.core2;

import a6.l0_2;

import hj.l_2;

import app.collections.i_2;

import ql.c_2;

/**
 * Maps an escape match to the text after its first character, for example a two-character
 * backslash escape becomes the escaped character.
 */
public final class EscapedCharTransform extends i_2 implements l_2<c_2, CharSequence> {

    public static final EscapedCharTransform INSTANCE = new EscapedCharTransform();

    public EscapedCharTransform() {
        super(1);
    }

    @Override
    public CharSequence invoke(c_2 escapedChar) {
        l0_2.e(escapedChar, "escapedChar");
        String value = escapedChar.getValue();
        return ql.o_2.t0(value, 1);
    }
}
