package it.nornevel.move.core.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.dialogs.GenericErrorDialog;
import app.nav.event.RequestPictureNavEventData;
import app.photo.CameraCaptureFragment;
import app.photo.PicturePreviewFragment;
import com.squareup.picasso.PicassoProvider;
import it.nornevel.move.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PicturePickerActivityTest {

    /** The documents app: answers a type for each picked document. */
    public static class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return uri.getLastPathSegment().endsWith(".pdf") ? "application/pdf" : "image/jpeg"; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A device creates the manifest's providers at start; Robolectric only on first use: Picasso's, as the preview loads with it. */
    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "it.nornevel.move.com.squareup.picasso");
    }

    private static Intent request(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putParcelable("requestPictureNavEventData", new RequestPictureNavEventData(7, "Telepedaggi", false));
        return new Intent().putExtra("ACTION", bundle);
    }

    @Test
    public void aCameraPictureGoesToThePreview() {
        PicturePickerActivity activity = Robolectric.buildActivity(PicturePickerActivity.class,
                request("NAV_ACTION_REQUEST_IMAGE_FROM_CAMERA")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof CameraCaptureFragment);

        activity.findViewById(R.id.takePhotoBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(PicturePreviewFragment.TAG) instanceof PicturePreviewFragment);
        // The picture has the room that Picasso fits it to; its confirm button hands it to the caller.
        android.view.View preview = activity.findViewById(R.id.ivPreview);
        assertTrue(preview.getWidth() > 0 && preview.getHeight() > 0);
        android.widget.TextView confirm = activity.findViewById(R.id.btnConfirm);
        assertEquals("Usa questa foto", confirm.getText().toString());
        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGalleryPickThatIsNoImageIsRefusedAndAnImageIsPreviewed() {
        Robolectric.buildContentProvider(Documents.class).create("move.test.documents");
        PicturePickerActivity activity = Robolectric.buildActivity(PicturePickerActivity.class,
                request("NAV_ACTION_REQUEST_IMAGE_FROM_GALLERY")).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://move.test.documents/libretto.pdf")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(GenericErrorDialog.TAG));
        assertFalse(activity.getCurrentFragment() instanceof PicturePreviewFragment);

        activity.onNewIntent(request("NAV_ACTION_REQUEST_IMAGE_FROM_GALLERY"));
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://move.test.documents/patente.jpg")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof PicturePreviewFragment);
    }
}
