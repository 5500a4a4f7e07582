package app.analytics.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tealium.library.Tealium;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import navigation.PageStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsAnalyticsTrackerTest {
    private final ArrayList<String> clearingPages = new ArrayList<>(Arrays.asList("home", "menu"));

    @Before
    public void setUp() {
        Tealium.createInstance("tealium", Tealium.Config.create(RuntimeEnvironment.getApplication(), "account", "profile", "prod"));
        PageStack.stack.clear();
        UsAnalyticsTracker.mcId = null;
    }

    private HashMap<String, String> view(String pageId, boolean loggedIn) {
        HashMap<String, String> data = new HashMap<>();
        UsAnalyticsTracker.INSTANCE.trackPageView(data, pageId, loggedIn, clearingPages, "prod", "app");
        return data;
    }

    @Test
    public void pageViewsCarryTheBreadcrumbsOfThePagesVisited() {
        view("home", true);
        view("parking", true);
        HashMap<String, String> detail = view("parking_detail", false);
        assertEquals("home>parking>parking_detail", detail.get("page_breadcrumbs"));
        assertEquals("parking_detail", detail.get("page_id"));
        assertEquals("notlogged", detail.get("login_status"));
        // No marketing-cloud id was received yet: it is sent empty.
        assertEquals("", detail.get("mc_id"));

        // Back to a page already visited: the pages after it leave the breadcrumbs.
        assertEquals("home>parking", view("parking", true).get("page_breadcrumbs"));
        // A page of the clearing list starts the breadcrumbs again.
        assertEquals("home", view("home", true).get("page_breadcrumbs"));
    }
}
