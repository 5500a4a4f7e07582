package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.LocalApiServer;
import app.binding.ScreenBinding;
import app.home.TorledorFragment;
import app.torledor.TorledorRepository;
import app.user.UserRepository;
import com.google.android.material.tabs.TabLayout;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.home.HomeActivity;
import torledor.postvendita.LanroTorContractApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home's tolls tab for a customer with a bought contract: the contract's monitoring screen. */
@RunWith(RobolectricTestRunner.class)
public class LanroTorMonitoringFragmentTest {

    private ActivityController<HomeActivity> host;

    @After
    public void close() {
        if (host != null) host.pause().stop().destroy();
        UserRepository.mobUser = new MobUser();
    }

    @Test
    public void theTollsTabShowsTheBoughtContract() throws Exception {
        LocalApiServer.start();
        // one answer for every call: the bought widget, the contract list and the contract's detail
        LocalApiServer.answer(200, "{\"widget\":[{\"stato\":\"acquistato\",\"numeroContratto\":\"C1\"}],"
                + "\"contratti\":[{\"codiceContratto\":\"C1\"}],\"idContratto\":\"C1\"}");
        TorledorRepository.reset();
        LanroTorContractApi.reset();
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        UserRepository.mobUser = user;
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = host.get();

        TabLayout tabs = (TabLayout) ((ViewGroup) activity.tabBar).getChildAt(0);
        tabs.getTabAt(1).view.performClick();

        until(() -> activity.getCurrentFragment() instanceof TorledorFragment
                && monitoring(activity) != null && monitoring(activity).getView() != null);
        LanroTorMonitoringFragment screen = monitoring(activity);
        TextView contract = ((ScreenBinding) screen.getBinding()).priceText;
        until(() -> "C1".equals(contract.getText().toString()));
        assertEquals("C1", screen.getContractViewModel().activeContract);
    }

    private static LanroTorMonitoringFragment monitoring(HomeActivity activity) {
        Fragment tab = activity.getCurrentFragment();
        return (LanroTorMonitoringFragment) tab.getChildFragmentManager().findFragmentByTag(LanroTorMonitoringFragment.TAG);
    }
}
