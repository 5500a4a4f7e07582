package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.LocalApiServer;
import app.MainLooperWait;
import app.auth.AuthEvent;
import app.config.FeatureFlags;
import app.dialogs.GenericErrorDialog;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.parking.SessionManager;
import app.user.UserRepository;
import errors.ErrorResponse;
import flow.OriginFlow;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import registration.RegistrationState;

/** The base screen's own rules, in a screen activity whose navigator records what it is handed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigableFragmentTest {

    public static class Host extends BaseActivity {
        final List<NavigationEvent> handled = new ArrayList<>();

        @Override
        public Disposable createEventListener() {
            return NavEventHub.eventStream.subscribe(handled::add);
        }
    }

    /** A screen that keeps the picture results it is handed. */
    public static class PictureScreen extends NavigableFragment {
        final List<String> results = new ArrayList<>();

        @Override
        public void onRequestPictureResult(int requestCode, ArrayList<Uri> images) {
            results.add(requestCode + " " + images);
        }
    }

    /** A screen with a view, for the work that its view's lifetime holds. */
    public static class ShownScreen extends NavigableFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    private static <T extends NavigableFragment> T add(Host host, T screen, String tag) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen, tag).commitNow();
        return screen;
    }

    private static boolean loadingShown(Host host) {
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return host.getSupportFragmentManager().findFragmentByTag("LoadingDialog") != null;
    }

    @Test
    public void theLoadingDialogStaysWhileTheScreenThatBlockedItHasNotReleasedIt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NavigableFragment refreshing = add(host, new NavigableFragment(), "a");
        NavigableFragment other = add(host, new NavigableFragment(), "b");

        refreshing.showLoading(true);
        assertTrue(loadingShown(host));
        other.showLoading(false);
        assertTrue(loadingShown(host));
        assertEquals(1, host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "LoadingDialog".equals(f.getTag())).count());

        // Another screen's plain hide leaves it; the blocking screen's forced hide closes it.
        other.hideLoading(false);
        assertTrue(loadingShown(host));
        refreshing.hideLoading(true);
        assertTrue(!loadingShown(host));

        // The block is released, so a plain hide works again.
        other.showLoading(false);
        assertTrue(loadingShown(host));
        other.hideLoading(false);
        assertTrue(!loadingShown(host));
    }

    @Test
    public void anUnregisteredUserIsSentThroughTheMissingStepsAndADisabledCompanyIsStopped() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NavigableFragment screen = add(host, new NavigableFragment(), "a");

        screen.handleRegistrationState(new RegistrationState("NON_REGISTRATO", "PF", null, false, null));
        screen.handleRegistrationState(new RegistrationState("NON_REGISTRATO", "PF", null, true, null));
        assertEquals(2, host.handled.size());
        NavigationEvent.DataEnrichment first = (NavigationEvent.DataEnrichment) host.handled.get(0);
        assertEquals(OriginFlow.DATA_ENRICHMENT, first.data.originFlow);
        assertEquals(Arrays.asList(AuthEvent.Login.INSTANCE, AuthEvent.Registration.INSTANCE), first.data.steps);
        assertEquals(Arrays.asList(AuthEvent.Registration.INSTANCE),
                ((NavigationEvent.DataEnrichment) host.handled.get(1)).data.steps);

        // A company whose business profile is not enabled goes nowhere: it is told why.
        screen.handleRegistrationState(new RegistrationState("NON_REGISTRATO", "PG", "FULL", true, false));
        ShadowLooper.idleMainLooper();
        assertEquals(2, host.handled.size());
        assertNotNull(screen.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG));
    }

    @Test
    public void aServerErrorShowsItsOwnTextUnlessItIsTheGenericInternalError() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        NavigableFragment screen = add(host, new NavigableFragment(), "a");

        assertEquals("Targa non valida", shownError(screen, null,
                new ErrorResponse(400, null, new ErrorResponse.ErrorBody("Targa non valida"), null)));
        assertEquals(host.getString(R.string.errore_sconosciuto), shownError(screen, null,
                new ErrorResponse(500, null, new ErrorResponse.ErrorBody("Internal Server Error"), null)));
        assertEquals("Riprova più tardi", shownError(screen, "Riprova più tardi",
                new ErrorResponse(500, null, new ErrorResponse.ErrorBody("Internal Server Error"), null)));
    }

    private static String shownError(NavigableFragment screen, String description, ErrorResponse error) {
        screen.showErrorFromException(description, error);
        screen.getChildFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        GenericErrorDialog dialog = (GenericErrorDialog) screen.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        String text = dialog.getBinding().dialogText.getText().toString();
        dialog.dismissNow();
        return text;
    }

    @Test
    public void thePickerIsOpenedAndOnlyAnAcceptedResultReachesTheScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PictureScreen screen = add(host, new PictureScreen(), "a");

        screen.launchCameraPicker(12, "VEHICLE", true);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("it.nornevel.move.core.camera.PicturePickerActivity", started.intent.getComponent().getClassName());
        assertEquals("NAV_ACTION_REQUEST_IMAGE_FROM_CAMERA", started.intent.getBundleExtra("ACTION").getString("action"));

        shadowOf(host).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.results.isEmpty());

        screen.launchGalleryPicker(12, "VEHICLE", true);
        started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("NAV_ACTION_REQUEST_IMAGE_FROM_GALLERY", started.intent.getBundleExtra("ACTION").getString("action"));
        ArrayList<Uri> pictures = new ArrayList<>(Arrays.asList(Uri.parse("file:///a.jpg"), Uri.parse("file:///b.jpg")));
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("requestCode", 12).putParcelableArrayListExtra("results", pictures));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("12 " + pictures), screen.results);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    /** Once the user info is in, the signed-in user stays signed in: the configuration is loaded, then the screen goes on. */
    @Test
    @Config(application = TestMobApplication.class)
    public void theServiceStatusLoadsTheConfigurationAndKeepsTheSession() throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("config/v1/mov", "{\"X_UNIPOL_TENANT\":\"MOVE\",\"YOUTUBE_URL\":\"https://www.youtube.com/move\"}");
        SessionManager.INSTANCE.saveToken("tok-1", 3600L);
        UserRepository.cachedUserInfo = new MobInfoUtenteModel();
        try {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            NavigableFragment screen = add(host, new ShownScreen(), "a");

            screen.fetchServiceStatus();
            MainLooperWait.until("the screen did not go on after the user info", () ->
                    host.handled.stream().anyMatch(event -> event instanceof NavigationEvent.Success));
            assertEquals("tok-1", SessionManager.token);
            assertEquals("https://www.youtube.com/move", FeatureFlags.config.getString("YOUTUBE_URL"));
        } finally {
            UserRepository.cachedUserInfo = null;
            SessionManager.token = null;
        }
    }
}
