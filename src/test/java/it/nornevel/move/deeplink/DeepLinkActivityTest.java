package it.nornevel.move.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.nav.event.DeepLinkChangeMail;
import app.nav.event.DeepLinkConfirm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkActivityTest {

    private static ActivityController<DeepLinkActivity> open(Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        return Robolectric.buildActivity(DeepLinkActivity.class, intent).create();
    }

    private static Bundle forwarded(Intent started) {
        return started.getBundleExtra("BUNDLE_FORWARD_KEY");
    }

    @Test
    public void aConfirmLinkOpensAuthenticationWithItsValues() {
        DeepLinkActivity activity = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("move://confirm?h=hash1&u=mario%40example.it&b=b7"))).get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("it.nornevel.move.core.authentication.AuthenticationActivity", started.getComponent().getClassName());
        Bundle forward = forwarded(started);
        assertEquals("NAV_ACTION_DEEP_LINK_CONFIRM", forward.getString("NAV_EVENT_ACTION"));
        DeepLinkConfirm data = forward.getParcelable("NAV_EVENT_DATA");
        assertEquals("hash1", data.h);
        assertEquals("mario@example.it", data.u);
        assertEquals("b7", data.b);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkArrivingLaterIsHandledTooAndMissingValuesAreEmpty() {
        ActivityController<DeepLinkActivity> controller = open(new Intent(Intent.ACTION_MAIN));
        DeepLinkActivity activity = controller.get();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("move://changeMail?otp=123456&email=new%40example.it")));

        Bundle forward = forwarded(shadowOf(activity).getNextStartedActivity());
        assertEquals("NAV_ACTION_DEEP_LINK_CHANGE_MAIL", forward.getString("NAV_EVENT_ACTION"));
        DeepLinkChangeMail data = forward.getParcelable("NAV_EVENT_DATA");
        assertEquals("new@example.it", data.email);
        assertEquals("", data.uuid);
    }

    @Test
    public void anIntentWithoutDataIsIgnoredAndAForeignLinkOpensNothing() {
        DeepLinkActivity plain = open(new Intent(Intent.ACTION_VIEW)).get();
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertFalse(plain.isFinishing());

        DeepLinkActivity foreign = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.it/confirm?h=1"))).get();
        assertNull(shadowOf(foreign).getNextStartedActivity());
        assertTrue(foreign.isFinishing());
    }
}
