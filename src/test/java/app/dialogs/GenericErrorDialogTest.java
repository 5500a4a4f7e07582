package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.binding.DialogGenericAlertBinding;
import app.dialog.DialogCloseListener;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenericErrorDialogTest {

    /** A screen activity with no navigator of its own. */
    public static class HostActivity extends BaseActivity {
        @Override
        public Disposable createEventListener() {
            return null;
        }
    }

    private static HostActivity host() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    private static GenericErrorDialog show(HostActivity activity, GenericErrorDialog dialog) {
        dialog.show(activity.getSupportFragmentManager(), GenericErrorDialog.TAG);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void buttonsReachTheListenerWithTheDialogCode() {
        HostActivity activity = host();
        List<String> clicks = new ArrayList<>();
        GenericErrorDialog dialog = GenericErrorDialog.newInstance("7", "Titolo", "Qualcosa non va", "Riprova",
                "Annulla", null, null);
        dialog.setListener(new GenericErrorDialog.Listener() {
            @Override
            public void onPrimaryClick(int requestCode, @NonNull DialogFragment d) {
                clicks.add("primary " + requestCode);
            }

            @Override
            public void onSecondaryClick(int requestCode, @NonNull DialogFragment d) {
                clicks.add("secondary " + requestCode);
            }
        });
        show(activity, dialog);

        DialogGenericAlertBinding binding = dialog.getBinding();
        assertEquals("Titolo", binding.dialogTitle.getText().toString());
        assertEquals("Qualcosa non va", binding.dialogText.getText().toString());
        assertEquals(View.VISIBLE, binding.buttonLeft.getVisibility());
        binding.buttonRight.performClick();
        binding.buttonLeft.performClick();
        assertEquals(List.of("primary 7", "secondary 7"), clicks);
    }

    @Test
    public void aCodeThatIsNoNumberAndAnEmptyMessageFallBack() {
        HostActivity activity = host();
        List<Integer> codes = new ArrayList<>();
        GenericErrorDialog dialog = GenericErrorDialog.newInstance("E-12", null, "", "Chiudi");
        dialog.setListener(new GenericErrorDialog.Listener() {
            @Override
            public void onPrimaryClick(int requestCode, @NonNull DialogFragment d) {
                codes.add(requestCode);
            }

            @Override
            public void onSecondaryClick(int requestCode, @NonNull DialogFragment d) {
                codes.add(-1);
            }
        });
        show(activity, dialog);

        DialogGenericAlertBinding binding = dialog.getBinding();
        assertEquals(activity.getString(R.string.errore_sconosciuto), binding.dialogText.getText().toString());
        assertEquals(View.GONE, binding.dialogTitle.getVisibility());
        assertEquals(View.GONE, binding.buttonLeft.getVisibility());
        binding.buttonRight.performClick();
        assertEquals(List.of(0), codes);
    }

    @Test
    public void closeListenerDismissesAndGoesBack() {
        HostActivity activity = host();
        GenericErrorDialog dialog = GenericErrorDialog.newInstance("1", "Errore", "Servizio non disponibile", "OK");
        dialog.setListener(new DialogCloseListener(activity));
        show(activity, dialog);

        dialog.getBinding().buttonRight.performClick();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag(GenericErrorDialog.TAG));
        assertTrue(activity.isFinishing());
    }
}
