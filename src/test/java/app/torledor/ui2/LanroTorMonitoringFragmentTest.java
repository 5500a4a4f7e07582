package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.LocalApiServer;
import app.binding.FragmentLanroTorChargedBalanceBinding;
import app.binding.ScreenBinding;
import app.home.TorledorFragment;
import app.nav.event.TorledorProfileNavEventData;
import app.torledor.TorledorRepository;
import app.user.UserRepository;
import com.google.android.material.tabs.TabLayout;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import torledor.postvendita.LanroTorContractApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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
        LanroTorMonitoringFragment screen = openTollsTab("{}");
        assertEquals("C1", screen.getContractViewModel().activeContract);
    }

    /**
     * "Charges to invoice" opens the after-sale activity on the charged balance, which asks for the
     * contract's detail that it reads and shows its balance.
     */
    @Test
    public void chargesToInvoiceShowTheContractsBalance() throws Exception {
        LanroTorMonitoringFragment screen = openTollsTab("{\"importoTotale\":\"20,50\",\"altreSpese\":\"1,50\"}");
        // the charges card hands its listener to the material card inside it, which a finger touches
        ((ScreenBinding) screen.getBinding()).summaryCard.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<LanroTorActivity> afterSale = Robolectric.buildActivity(LanroTorActivity.class, started).setup();
        try {
            LanroTorActivity activity = afterSale.get();
            until(() -> activity.getCurrentFragment() instanceof ChargedBalanceFragment);
            FragmentLanroTorChargedBalanceBinding binding = (FragmentLanroTorChargedBalanceBinding)
                    ((ChargedBalanceFragment) activity.getCurrentFragment()).requireBinding();
            until(() -> "20,50€".equals(binding.telepedaggipvChargedBalanceTotalPrice.getText().toString()));
            assertEquals("1,50 €", binding.otherExpensesTextView.getText().toString());
            until(binding.emptyMovementsView::isShown); // no movement to charge
            assertEquals(activity.getString(R.string.tolls_charged_balance_empty), binding.emptyMovementsView.getText().toString());
        } finally {
            afterSale.pause().stop().destroy();
        }
    }

    /** The missing-data card's button, on a contract whose IBAN isn't validated, opens the profile to change it. */
    @Test
    public void theMissingIbanCardOpensTheIbanChange() throws Exception {
        LanroTorMonitoringFragment screen = openTollsTab("{}");
        ScreenBinding binding = (ScreenBinding) screen.getBinding();
        until(() -> binding.missingDataSlider.getAdapter().getItemCount() > 0);
        assertEquals("Conferma", binding.secondaryButton.getText().toString());
        binding.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        Bundle forward = shadowOf(host.get()).getNextStartedActivity().getBundleExtra("BUNDLE_FORWARD_KEY");
        TorledorProfileNavEventData data = forward.getParcelable("NAV_EVENT_DATA");
        assertEquals("C1", data.contractId);
        assertEquals("ACTION_MODIFY_IBAN", data.action);
    }

    /** The home's tolls tab, tapped, with the server's bought contract C1 (its balance as given). */
    private LanroTorMonitoringFragment openTollsTab(String balance) throws Exception {
        LocalApiServer.start();
        // one answer for every call: the bought widget, the contract list and the contract's detail
        LocalApiServer.answer(200, "{\"widget\":[{\"stato\":\"acquistato\",\"numeroContratto\":\"C1\"}],"
                + "\"contratti\":[{\"codiceContratto\":\"C1\"}],\"idContratto\":\"C1\",\"saldoDaAddebitare\":" + balance + "}");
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
        return screen;
    }

    private static LanroTorMonitoringFragment monitoring(HomeActivity activity) {
        Fragment tab = activity.getCurrentFragment();
        return (LanroTorMonitoringFragment) tab.getChildFragmentManager().findFragmentByTag(LanroTorMonitoringFragment.TAG);
    }
}
