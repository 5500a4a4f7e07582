package com.soltefen.mobile.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.text.MeasuredText;
import android.text.TextUtils;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.views.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MaskingCanvas extends Canvas {

    /**
     * This shared empty result is returned for null or empty input, so callers never receive null
     * from the sequence and string helpers.
     */
    public static final CharSequence EMPTY = new StringBuffer();

    public Map<Integer, VisibilityFlags> visibilityFlags;

    public MaskingCanvas(Map<Integer, VisibilityFlags> flags,
                         Bitmap bitmap) {
        super(bitmap);
        // A null map becomes an empty one, which the mask helpers treat as "mask nothing".
        visibilityFlags = (flags == null ?
                new HashMap<Integer, VisibilityFlags>() :
                flags);
    }

    private CharSequence maskSequence(CharSequence value) {
        return TextUtils.isEmpty(value) ?
                EMPTY :
                maskCharArray(value.toString().toCharArray());
    }

    private CharSequence maskString(String value) {
        return TextUtils.isEmpty(value) ?
                EMPTY :
                maskCharArray(value.toCharArray());
    }

    @TestOnly
    public char[] maskChars(char[] data) {
        if (null == data) {
            return null;
        }
        // no masking happening.
        if (data.length > 0 && false == visibilityFlags.isEmpty()) {
            int key = ViewUtils.hashIgnoreCase(data);
            // is the text has masking flags.
            VisibilityFlags flags = visibilityFlags.get(key);
            if (null != flags) {
                char[] maskData = new char[data.length];
                if (flags.shouldEncrypt()) {
                    Arrays.fill(maskData, ' ');
                } else {
                    Arrays.fill(maskData, '*');
                }
                return maskData;
            } else if ('\u2022' == data[0]) {
                data = new char[data.length];

                Arrays.fill(data,'*');
            }
        }
        return data;
    }

    @TestOnly
    public CharSequence maskCharArray(char[] data)
    {
        if(data == null || data.length == 0) {
            return EMPTY;
        }

        // no masking happening.
        if (false == visibilityFlags.isEmpty()) {
            int key = ViewUtils.hashIgnoreCase(data);
            // is the text has masking flags.
            VisibilityFlags flags = visibilityFlags.get(key);
            if (null != flags) {
                if (flags.shouldEncrypt()) {
                    return new MaskedSequence(data.length, ' ');
                }
                else {
                    return new MaskedSequence(data.length, '*');
                }
            } else if ('\u2022' == data[0]) {
                return new MaskedSequence(data.length, '*');
            }
        }
        return new String(data);
    }

    @Override
    public void drawPosText(String text, float[] pos, Paint paint) {
        // The String overloads call toString on the result, so a MaskedSequence of length 4 with
        // '*' is drawn as "****".
        super.drawPosText(maskString(text).toString(), pos, paint);
    }

    @Override
    public void drawPosText(char[] text, int index, int count, float[] pos, Paint paint) {
        super.drawPosText(maskChars(text), index, count, pos, paint);
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        super.drawText(maskSequence(text), start, end, x, y, paint);
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        super.drawText(maskString(text).toString(), x, y, paint);
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, Paint paint) {
        super.drawText(maskString(text).toString(), start, end, x, y, paint);
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
        super.drawText(maskChars(text), index, count, x, y, paint);
    }

    @Override
    public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
        super.drawTextOnPath(maskString(text).toString(), path, hOffset, vOffset, paint);
    }

    @Override
    public void drawTextOnPath(char[] text, int index, int count, Path path, float hOffset,
                               float vOffset, Paint paint) {
        super.drawTextOnPath(maskChars(text), index, count, path, hOffset, vOffset, paint);
    }

    @Override
    public void drawTextRun(MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        // This overload never inspects the text and always draws spaces. It is sized end-start, so
        // an example with start=2 and end=5 gives 3 spaces, while the start and end indices are
        // rebased to 0 and 3, the run being its own context.
        String mask = new MaskedSequence(end-start,' ').toString();
        super.drawTextRun(mask.toCharArray(), 0, end - start, 0, end - start, x, y, isRtl, paint);
    }

    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        super.drawTextRun(maskSequence(text), start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }


    @Override
    public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
        super.drawTextRun(maskChars(text), index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }

    /**
     * Acts as a sequence of one repeated character. charAt ignores its index, and subSequence only
     * uses the difference end - start, so no bounds are checked. toString builds a real String of
     * the full length through TextUtils.substring.
     */
    public static class MaskedSequence implements CharSequence {

        public final int length;
        public final char maskChar;

        public MaskedSequence(int length, char mask) {
            this.length = length;
            this.maskChar = mask;
        }

        @Override
        public char charAt(int index) {
            return maskChar;
        }

        @Override
        public int length() {
            return length;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new MaskedSequence(end - start, maskChar);
        }

        @Override
        public String toString() {
            return TextUtils.substring(this,0,length);
        }
    }
}
