/*
 * Builds a lookup table once, at class load, from SwitchedType ordinals to the case numbers of a
 * switch. Slots that are never assigned stay 0.
 */
package app.collect;

import com.medallia.digital.mobilesdk.SwitchedType;

public class EnumOrdinalMap {
    // Maps enum ordinals to the case labels of a switch statement.
    public static final int[] $SwitchMap$com$medallia$digital$mobilesdk$SwitchedType = new int[SwitchedType.values().length];

    static {
        // Each store sits in its own try, so a NoSuchFieldError on one entry leaves the others
        // filled; for example ordinal 1 gives case 1 and ordinal 3 gives case 2.
        try {
            $SwitchMap$com$medallia$digital$mobilesdk$SwitchedType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$medallia$digital$mobilesdk$SwitchedType[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$medallia$digital$mobilesdk$SwitchedType[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$medallia$digital$mobilesdk$SwitchedType[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$medallia$digital$mobilesdk$SwitchedType[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
