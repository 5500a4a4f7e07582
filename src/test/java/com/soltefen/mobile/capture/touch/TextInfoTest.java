package com.soltefen.mobile.capture.touch;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.Gravity;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextInfoTest {

    // The whole gravity was compared, so a vertical flag beside right alignment made it "left".
    @Test
    public void rightGravityWithAVerticalFlagIsRight() {
        TextView view = new TextView(ApplicationProvider.getApplicationContext());
        view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        assertEquals(TextInfo.RIGHT, TextInfo.alignmentOf(view));
    }
}
