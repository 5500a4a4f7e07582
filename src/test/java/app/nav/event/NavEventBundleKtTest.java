package app.nav.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavEventBundleKtTest {

    @Test
    public void forwardsAnActionWithItsDataToTheNextScreenThenClearsIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkConfirm data = new DeepLinkConfirm("h1", "u1", "b1");
        Intent intent = new Intent().putExtras(NavEventBundleKt.createForwardBundle(from, "NAV_ACTION_DEEP_LINK_CONFIRM", data));

        Activity to = Robolectric.buildActivity(Activity.class, intent).setup().get();
        Bundle forward = NavEventBundleKt.getForwardBundle(to);
        assertEquals("NAV_ACTION_DEEP_LINK_CONFIRM", forward.getString("NAV_EVENT_ACTION"));
        forward.setClassLoader(DeepLinkConfirm.class.getClassLoader());
        assertEquals(data, forward.getParcelable("NAV_EVENT_DATA"));

        NavEventBundleKt.clearForwardBundle(to);
        assertNull(NavEventBundleKt.getForwardBundle(to));
    }

    @Test
    public void flagTwoForwardsTheActionWithoutItsData() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = NavEventBundleKt.createForwardBundleOrNull(from, "NAV_ACTION_HOME", new MarkerNavEventData(), 2);
        Bundle forward = bundle.getBundle("BUNDLE_FORWARD_KEY");
        assertEquals("NAV_ACTION_HOME", forward.getString("NAV_EVENT_ACTION"));
        assertNull(forward.getParcelable("NAV_EVENT_DATA"));
    }
}
