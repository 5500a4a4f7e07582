package app.torledor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.LocalApiServer;
import app.binding.ActiveObnoviaBinding;
import app.binding.RecyclerFormBinding;
import app.core2.AndroidKeyStoreProvider;
import app.obnovia.ConvenzioneDeviceAdapter;
import app.obnovia.ObnoviaGroupAdapter;
import app.torledor.ui2.ActiveConventionFragment;
import app.user.UserRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The active conventions list (ActiveObnoviaFragment, one card per operator): "manage" on a card
 * opens that operator's screen in the after-sale activity, with that operator's conventions only.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveObnoviaFragmentTest {

    private ActivityController<LanroTorActivity> host;

    private final List<TlpdObnoviaModel> conventions = Arrays.asList(
            convention("ATIVA", "OBU1"), convention("TEEM", "OBU2"), convention("BREBEMI", "OBU3"),
            convention("SERRAVALLE", "OBU4"), convention("ATIVA", "OBU5"), convention("TEEM", "OBU6"),
            convention("BREBEMI", "OBU7"), convention("SERRAVALLE", "OBU8"));

    @Before
    public void setUp() throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, "{\"document\":\"Convenzione\"}");
        AndroidKeyStoreProvider.install();
        if (UserRepository.mobUser == null) {
            UserRepository.mobUser = new MobUser();
        }
    }

    @After
    public void closeHost() {
        if (host != null) host.pause().stop().destroy();
    }

    private static TlpdObnoviaModel convention(String tipology, String code) {
        TelepedaggiPVDeviceModel device = new TelepedaggiPVDeviceModel();
        device.setDeviceCode(code);
        device.setPlateOne("P" + code);
        return new TlpdObnoviaModel(null, device, "P" + code, tipology);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the list or the convention's screen never came");
            }
            // the list's layout waits for the next frame: the looper's clock moves a frame on
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Shows the list as the profile's logos open it, taps "manage" on the operator's card and waits for the next screen. */
    private Fragment tap(String tipology, Class<? extends Fragment> screen) throws Exception {
        host = Robolectric.buildActivity(LanroTorActivity.class).setup();
        LanroTorActivity activity = host.get();
        activity.getViewModel().obnoviaLiveData.setValue(new ArrayList<>(conventions));
        ActiveObnoviaFragment list = new ActiveObnoviaFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, list, "TlpdObnoviaFragment")
                .addToBackStack("TlpdObnoviaFragment").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView cards = ((ActiveObnoviaBinding) list.requireBinding()).list;
        waitFor(() -> cards.getAdapter() != null);
        int position = 0;
        while (!tipology.equals(((ObnoviaGroupAdapter) cards.getAdapter()).representatives.get(position).getTipology())) {
            position++;
        }
        int card = position;
        cards.scrollToPosition(card);
        waitFor(() -> cards.findViewHolderForAdapterPosition(card) != null);
        ((android.view.View) ((ObnoviaGroupAdapter.ActiveCardViewHolder) cards.findViewHolderForAdapterPosition(card)).binding.fourthView).performClick();
        waitFor(() -> screen.isInstance(activity.getCurrentFragment()));
        return activity.getCurrentFragment();
    }

    private List<TlpdObnoviaModel> of(String tipology) {
        List<TlpdObnoviaModel> kept = new ArrayList<>();
        for (TlpdObnoviaModel c : conventions) {
            if (tipology.equals(c.getTipology())) kept.add(c);
        }
        return kept;
    }

    @Test
    public void ativaOpensTheAtivaScreenWithItsDevices() throws Exception {
        ActiveConventionFragment screen = (ActiveConventionFragment) tap("ATIVA", ActiveConventionFragment.class);
        RecyclerView devices = ((RecyclerFormBinding) screen.requireBinding()).list;
        assertTrue(devices.getAdapter() instanceof ConvenzioneDeviceAdapter);
        assertEquals(of("ATIVA"), ((ConvenzioneDeviceAdapter) devices.getAdapter()).getCurrentList());
        assertEquals("ATIVA", screen.requireArguments().getString("CONV_NAME_KEY"));
    }

    @Test
    public void teemOpensTheTeemScreenWithItsPlates() throws Exception {
        assertEquals(of("TEEM"), ((TeemAgreementFragment) tap("TEEM", TeemAgreementFragment.class)).obnovia);
    }

    @Test
    public void brebemiOpensTheBrebemiScreenWithItsPlates() throws Exception {
        assertEquals(of("BREBEMI"), ((ConvenzioneDetailFragment) tap("BREBEMI", ConvenzioneDetailFragment.class)).obnovia);
    }

    @Test
    public void serravalleOpensTheSerravalleScreenWithItsPlates() throws Exception {
        assertEquals(of("SERRAVALLE"), ((SerravalleConvenzioneFragment) tap("SERRAVALLE", SerravalleConvenzioneFragment.class)).obnovia);
    }
}
