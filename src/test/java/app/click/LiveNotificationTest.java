package app.click;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.CardItemBinding;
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
