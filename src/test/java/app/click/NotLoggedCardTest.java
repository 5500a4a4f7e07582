package app.click;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import it.nornevel.move.R;
import it.nornevel.move.core.home.model.LiveItemNotLogged;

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
public class NotLoggedCardTest {

    @Test
    public void eachButtonOfTheNotLoggedCardReachesItsCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        TorledorCallback callback = new TorledorCallback() {
            @Override
            public void onRefresh() {
                events.add("login");
            }

            @Override
            public void onRestart() {
                events.add("register");
            }

            @Override
            public void onStop() {
                events.add("activate");
            }
        };
        ItemDescriptor descriptor = new NotLoggedItemFactory(LiveItemNotLogged.INSTANCE, callback);
        NotLoggedViewHolder holder = (NotLoggedViewHolder) descriptor.viewHolderProvider.invoke(
                new FrameLayout(new ContextThemeWrapper(activity, R.style.AppTheme)));
        holder.bind(descriptor.item, null);

        holder.getActivateButton().performClick();
        holder.getRegisterButton().performClick();
        holder.getLoginButton().performClick();
        holder.getSecondRegisterButton().performClick();
        holder.getSecondLoginButton().performClick();

        // Both register buttons restart the flow, both login buttons refresh, only activation stops.
        assertEquals(Arrays.asList("activate", "register", "login", "register", "login"), events);
    }
}
