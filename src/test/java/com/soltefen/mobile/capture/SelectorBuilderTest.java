package com.soltefen.mobile.capture;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectorBuilderTest {

    // The anchor count skipped the leaf instead of the root, so a root with an id counted as the
    // path's anchor and its index was dropped though no other node is anchored.
    @Test
    public void rootAnchorIsNotCountedWhenTheLeafIsAClassNode() {
        Application app = ApplicationProvider.getApplicationContext();
        LinearLayout window = new LinearLayout(app);
        FrameLayout root = new FrameLayout(app);
        root.setId(android.R.id.content);
        TextView leaf = new TextView(app);
        window.addView(root);
        root.addView(leaf);

        SelectorBuilder selector = SelectorBuilder.createFromRoot(null);
        selector.push(root);
        selector.push(leaf);

        assertEquals("content[0]>TextView[0]", selector.buildPath());
    }
}
