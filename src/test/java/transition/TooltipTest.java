package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TooltipTest {

    @Test
    public void showsBesideItsAnchorAndATapClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View anchor = new View(activity);
        content.addView(anchor, new FrameLayout.LayoutParams(100, 40));
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = new ArrayList<>();
        Tooltip tooltip = new Tooltip(new Tooltip.TooltipAnchorProvider(activity), anchor);
        tooltip.autoHide(false, 0L).position(Tooltip.Position.BOTTOM).customView(new TextView(activity));
        tooltip.tooltipView.setListenerDisplay(view -> events.add("shown"));
        tooltip.tooltipView.setListenerHide(view -> events.add("hidden"));

        tooltip.show();
        // Shown twice by mistake: the bubble is on the window once.
        tooltip.show();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertSame(decor, tooltip.tooltipView.getParent());
        int bubbles = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) == tooltip.tooltipView) bubbles++;
        }
        assertEquals(1, bubbles);

        tooltip.tooltipView.getViewTreeObserver().dispatchOnPreDraw();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tooltip.tooltipView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNull(tooltip.tooltipView.getParent());
        assertEquals(List.of("shown", "hidden"), events);
    }
}
