package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.CardItemBinding;
import app.connection.Connection;
import it.nornevel.move.core.home.model.LiveItemNotification;
import it.nornevel.move.core.home.model.LiveItemNoTlpd;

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
public class LiveNotificationTest {

    private static LiveItemNotification notification(String id, Integer record, String msgShort, String payload, Boolean read) {
        return new LiveItemNotification(id, null, "ev-" + id, read, null, msgShort, "2026-12-14T10:00:00.000Z",
                null, null, null, payload, null, null, record, null, null, null, false);
    }

    @Test
    public void cardAndReadTapsReachTheCallbackAndAForeignItemIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<String> events = new ArrayList<>();
        NotificationCallback callback = new NotificationCallback() {
            @Override
            public void onNotificationClick(LiveItemNotification item) {
                events.add("open " + item.getIdNotifica());
            }

            @Override
            public void onAction(String url, Integer id) {
                events.add("read " + url + " " + id);
            }
        };

        List<String> titles = new ArrayList<>();
        List<String> shortTexts = new ArrayList<>();
        for (LiveItemNotification item : Arrays.asList(
                notification("n1", 11, "", "{\"notificationType\":\"ivpStrisceBlu\",\"notificationContent\":{\"shortMsg\":\"Sosta\"}}", false),
                notification("n2", null, "Pieno", "{\"notificationType\":\"ivpRifornimenti\"}", true))) {
            ItemDescriptor descriptor = new NotificationItem(item, callback);
            LiveNotificationViewHolder holder = (LiveNotificationViewHolder) descriptor.viewHolderProvider.invoke(parent);
            holder.bind(descriptor.item, null);
            titles.add(holder.binding.titleText.getText().toString());
            shortTexts.add(((TextView) holder.binding.valueText).getText().toString());
            // The card hands its listener to the inner card view, the one a tap lands on.
            holder.binding.card.getChildAt(0).performClick();
            ((View) ((CardItemBinding) holder.binding.itemBinding).contrattoCardIcon).performClick();
        }
        // A row bound to an item of another type keeps no listener of its own.
        LiveNotificationViewHolder foreign = (LiveNotificationViewHolder) new NotificationItemFactory(callback).invoke(parent);
        foreign.bind(LiveItemNoTlpd.INSTANCE, null);
        foreign.binding.card.getChildAt(0).performClick();

        assertEquals(Arrays.asList("Strisce Blu", "Rifornimenti"), titles);
        assertEquals(Arrays.asList("Sosta", "Pieno"), shortTexts);
        assertEquals(Arrays.asList("open n1", "read n1 11", "open n2", "read n2 null"), events);
    }

    /** A finger drags the view leftwards across the window, from its middle, then lifts. */
    private static void swipeLeft(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * 20, y, 0));
        }
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x - 200, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two unread cards in the list: swiping the second open closes the first, so one stays open. */
    @Test
    public void swipingASecondCardOpenClosesTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(list);
        NotificationCallback callback = new NotificationCallback() {
            @Override
            public void onNotificationClick(LiveItemNotification item) {
            }

            @Override
            public void onAction(String url, Integer id) {
            }
        };
        List<Connection> cards = new ArrayList<>();
        for (String id : Arrays.asList("n1", "n2")) {
            ItemDescriptor descriptor = new NotificationItem(notification(id, null, "Sosta", "{}", false), callback);
            LiveNotificationViewHolder holder = (LiveNotificationViewHolder) descriptor.viewHolderProvider.invoke(list);
            holder.bind(descriptor.item, null);
            list.addView(holder.itemView);
            cards.add((Connection) holder.binding.swipeLayout);
        }
        shadowOf(Looper.getMainLooper()).idle();

        swipeLeft(activity, cards.get(0));
        assertTrue(cards.get(0).getState() == Connection.STATE_OPEN || cards.get(0).getState() == Connection.STATE_OPENING);
        swipeLeft(activity, cards.get(1));

        assertTrue(cards.get(1).getState() == Connection.STATE_OPEN || cards.get(1).getState() == Connection.STATE_OPENING);
        assertTrue("the first card stayed open", cards.get(0).getState() == Connection.STATE_CLOSE || cards.get(0).getState() == Connection.STATE_CLOSING);
    }

    @Test
    public void aNotificationWithNoMessagesAndAnEmptyPayloadShowsEmptyTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationCallback callback = new NotificationCallback() {
            @Override
            public void onNotificationClick(LiveItemNotification item) {
            }

            @Override
            public void onAction(String url, Integer id) {
            }
        };
        ItemDescriptor descriptor = new NotificationItem(notification("n3", null, "", "", false), callback);
        LiveNotificationViewHolder holder = (LiveNotificationViewHolder) descriptor.viewHolderProvider.invoke(new FrameLayout(activity));
        holder.bind(descriptor.item, null);

        assertEquals("", ((TextView) holder.binding.valueText).getText().toString());
        assertEquals("", ((TextView) holder.binding.labelText).getText().toString());
    }
}
