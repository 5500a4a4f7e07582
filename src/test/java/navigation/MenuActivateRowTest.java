package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.nav.event.MissingMandatoryDataFlowNavEventData;
import flow.OriginFlow;
import it.nornevel.move.R;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The menu tab's "activate" row of the toll service (NavigationClickListener kind 3), for a guest. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivateRowTest {

    @Test
    public void theActivateRowStartsTheTollServicesMandatoryDataFlow() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        controller.newIntent(new Intent().putExtra("moveToTab", 3));
        shadowOf(Looper.getMainLooper()).idle();
        MenuFragment menu = (MenuFragment) activity.getCurrentFragment();

        menu.requireView().findViewById(R.id.card_torledor_unlogged).findViewById(R.id.activate_torledor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(MissingMandatoryDataActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals("NAV_ACTION_DISAMBIGUATION", flow.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
        MissingMandatoryDataFlowNavEventData data = flow.getBundleExtra("BUNDLE_FORWARD_KEY").getParcelable("NAV_EVENT_DATA");
        assertEquals(OriginFlow.TORLEDOR, data.originFlow);
        assertFalse(data.isUserLogged);
    }
}
