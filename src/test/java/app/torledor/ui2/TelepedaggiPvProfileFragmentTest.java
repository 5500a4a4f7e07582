package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.LocalApiServer;
import app.binding.TelepedaggiProfileBinding;

import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.common.user.model.MediaType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The profile's downloaded contract document (TelepedaggiPvObserver kind 7, on the LiveData that
 * DownloadPermissionListener observes): it opens in another app, typed by its file type, and only
 * once for its event.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiPvProfileFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /** Opening the screen loads the contract's profile and shows it in place of the loader. */
    @Test
    public void theProfileIsLoadedAndShownWhenTheScreenOpens() throws Exception {
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"nome\":\"Mario\",\"cognome\":\"Rossi\"}}");
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiPvProfileFragment fragment = new TelepedaggiPvProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TelepedaggiProfileBinding binding = (TelepedaggiProfileBinding) fragment.getBinding();

        until(() -> binding.profileContentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.profileLoadingLayout.getVisibility());
        assertEquals("Mario Rossi", binding.profileNameText.getText().toString());
        assertEquals("ATTIVO", binding.profileContractStateText.getText().toString());
    }

    @Test
    public void theDownloadedDocumentOpensOnce() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiPvProfileFragment fragment = new TelepedaggiPvProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Uri saved = Uri.parse("content://media/external/file/7");
        SingleEvent<MediaDocument> event = new SingleEvent<>(new MediaDocument(saved, "", "Contratto.pdf", "application/pdf", MediaType.DOCUMENT, true));

        fragment.getProfileViewModel().documentLiveData.observe(fragment.getViewLifecycleOwner(), new TelepedaggiPvObserver(fragment, 7));
        fragment.getProfileViewModel().documentLiveData.setValue(event);
        ShadowLooper.idleMainLooper();

        ShadowActivity shadow = shadowOf(activity);
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(saved, opened.getData());
        assertEquals("application/pdf", opened.getType());

        // The same event observed again (a new observer, as after a configuration change) opens nothing.
        fragment.getProfileViewModel().documentLiveData.observe(fragment.getViewLifecycleOwner(), new TelepedaggiPvObserver(fragment, 7));
        ShadowLooper.idleMainLooper();
        assertNull(shadow.getNextStartedActivity());
    }
}
