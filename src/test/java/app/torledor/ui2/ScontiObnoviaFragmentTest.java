package app.torledor.ui2;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.LocalApiServer;
import app.binding.ScontiObnoviaBinding;
import app.dialogs.GenericErrorDialogTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The partner discounts screen: its partner-code button asks, then copies the code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScontiObnoviaFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Test
    public void confirmingThePartnerCodeDialogCopiesTheCode() {
        LocalApiServer.answer(200, "[]");
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        ScontiObnoviaFragment fragment = new ScontiObnoviaFragment();
        Bundle arguments = new Bundle();
        arguments.putString("CODE_KEY", "PC1");
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((ScontiObnoviaBinding) fragment.requireBinding()).partnerCodeButton.performClick();
        ShadowLooper.idleMainLooper();
        CopyCodeDialogFragment dialog = (CopyCodeDialogFragment) fragment.getChildFragmentManager().findFragmentByTag(CopyCodeDialogFragment.TAG);
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PC1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
