package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.LocalApiServer;
import app.binding.FragmentPaymentCardsBinding;
import app.dialogs.GenericErrorDialogTest;
import app.core2.SingleEvent;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import it.nornevel.move.core.common.user.model.PaymentMethods;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The payment cards list: the loaded cards or the empty placeholder; "add" opens the add-card flow, as a first card when there is none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentCardsFragmentTest {

    private final List<NavigationEvent> events = new ArrayList<>();
    private Disposable listening;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        listening = NavEventHub.eventStream.subscribe(events::add);
    }

    @After
    public void tearDown() {
        listening.dispose();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The screen as the cards list reaches it (CardsObserver, kind 1, is what observes the loaded cards). */
    private FragmentPaymentCardsBinding open(List<PaymentMethods> cards) {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        PaymentCardsFragment fragment = new PaymentCardsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        new CardsObserver(fragment, 1).onChanged(new SingleEvent<>(cards));
        return (FragmentPaymentCardsBinding) fragment.getBinding();
    }

    private static PaymentMethods card(String token, boolean favourite) {
        PaymentMethods card = new PaymentMethods();
        card.setPan("4111111111111111");
        card.setToken(token);
        card.setFavourite(favourite);
        return card;
    }

    private boolean addsAFirstCard() {
        NavigationEvent.PaymentManagementAddCreditCard add = (NavigationEvent.PaymentManagementAddCreditCard) events.get(events.size() - 1);
        return add.data.isFirstMethod;
    }

    @Test
    public void theUsersCardsAreListedAndAddOpensTheAddCardFlow() {
        FragmentPaymentCardsBinding binding = open(Arrays.asList(card("t1", false), card("t2", true)));

        assertEquals(View.VISIBLE, binding.cardsContainer.getVisibility());
        assertEquals(View.GONE, binding.cardsMissingContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.detailsButton.getVisibility());

        binding.addButton.performClick();
        assertFalse(addsAFirstCard());
    }

    @Test
    public void withNoCardThePlaceholderAddsAFirstCard() {
        FragmentPaymentCardsBinding binding = open(Collections.emptyList());

        assertEquals(View.VISIBLE, binding.cardsMissingContainer.getVisibility());
        assertEquals(View.GONE, binding.cardsContainer.getVisibility());

        binding.emptyAddButton.performClick();
        assertTrue(addsAFirstCard());
    }
}
