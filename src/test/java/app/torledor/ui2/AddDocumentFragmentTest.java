package app.torledor.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dialogs.GenericErrorDialogTest;
import app.nav.event.RequestPictureNavEventData;
import it.nornevel.move.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Adding a document to an open claim: the file button opens the picture picker for the next
 * document, and the picked file joins the list, numbered after the claim's own attachments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddDocumentFragmentTest {

    @Test
    public void aPickedFileJoinsTheClaimDocumentsAndEnablesSending() throws Exception {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        AddDocumentFragment fragment = new AddDocumentFragment();
        Bundle arguments = new Bundle();
        arguments.putString("TICKET_ID", "R1");
        arguments.putInt("DOC_SIZE_KEY", 2);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        assertFalse(root.findViewById(R.id.addDocumentSendButton).isEnabled());

        root.findViewById(R.id.addDocumentFileButton).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("it.nornevel.move.core.camera.PicturePickerActivity", picker.intent.getComponent().getClassName());
        RequestPictureNavEventData request = picker.intent.getBundleExtra("ACTION").getParcelable("requestPictureNavEventData");
        assertEquals(1, request.requestCode);

        Uri picked = Uri.parse("content://documents/receipt");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        ArrayList<Uri> results = new ArrayList<>();
        results.add(picked);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("results", results));

        // the file is read on the io thread: the main looper runs until the list shows it
        long deadline = System.currentTimeMillis() + 20_000;
        while (!root.findViewById(R.id.addDocumentSendButton).isEnabled()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the picked file never joined the list");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertEquals("Allegato_3", ((TextView) root.findViewById(R.id.addDocumentFilesText)).getText().toString());
    }
}
