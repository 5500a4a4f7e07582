package app.click;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import it.nornevel.move.core.home.model.LiveItemNoTlpd;
import it.nornevel.move.core.home.model.LiveItemRefueling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveClickDispatchTest {

    @Test
    public void rowClicksReachTheirListenerAndAForeignItemReachesNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<String> events = new ArrayList<>();
        RefuelingListener listener = new RefuelingListener() {
            @Override
            public void onItemRemoved(LiveItemRefueling item) {
                events.add("removed " + item.getToken());
            }

            @Override
            public void onItemSelected(LiveItemRefueling item) {
                events.add("selected " + item.getToken());
            }
        };

        for (LiveItemRefueling item : Arrays.asList(
                new LiveItemRefueling("d1", "r1", "t1", null, "p", "ON_GOING"),
                new LiveItemRefueling("d2", "r2", "t2", null, "p", "ON_GOING"))) {
            ItemDescriptor descriptor = new RefuelingItem(item, listener);
            RefuelingHolder holder = (RefuelingHolder) descriptor.viewHolderProvider.invoke(parent);
            holder.bind(descriptor.item, null);
            holder.assistanceView.performClick();
            holder.detailView.performClick();
        }
        // A row bound to an item of another type ignores its clicks.
        RefuelingHolder foreign = (RefuelingHolder) new RefuelingItemFactory(listener).invoke(parent);
        foreign.bind(LiveItemNoTlpd.INSTANCE, null);
        foreign.assistanceView.performClick();
        foreign.detailView.performClick();

        assertEquals(Arrays.asList("selected t1", "removed t1", "selected t2", "removed t2"), events);
    }
}
