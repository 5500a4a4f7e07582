package com.soltefen.mobile.capture;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.text.MeasuredText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaskingCanvasTest {

    // The mask of a measured run was end-start long but drawn at the run's own offsets, and was
    // built with no style, so drawing a run that does not start the text threw.
    @Test
    public void measuredRunAfterTheTextStartIsDrawn() {
        Paint paint = new Paint();
        char[] text = "Card 4111".toCharArray();
        MeasuredText measured = new MeasuredText.Builder(text).appendStyleRun(paint, text.length, false).build();
        MaskingCanvas canvas = new MaskingCanvas(null, Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888));

        canvas.drawTextRun(measured, 5, 9, 0, 9, 10f, 30f, false, paint);
    }
}
