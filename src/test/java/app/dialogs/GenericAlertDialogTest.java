package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.binding.DialogGenericAlertBinding;
import it.nornevel.move.R;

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
public class GenericAlertDialogTest {

    private static DialogGenericAlertBinding show(GenericAlertDialog dialog) {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), GenericAlertDialog.TAG);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog.getBinding();
    }

    @Test
    public void twoButtonAlertReachesItsListener() {
        List<String> clicks = new ArrayList<>();
        GenericAlertDialog dialog = GenericAlertDialog.Companion.newInstance$default(GenericAlertDialog.Companion,
                "", "Tempo scaduto", "La sosta è terminata", "Prolunga", "Chiudi", null, 32);
        dialog.setListener(new GenericAlertDialog.GenericAlertListener() {
            @Override
            public void onLeftButtonClick(int dialogCode, @NonNull DialogFragment theDF) {
                clicks.add("left");
                theDF.dismiss();
            }

            @Override
            public void onRightButtonClick(int dialogCode, @NonNull DialogFragment theDF) {
                clicks.add("right");
            }
        });
        DialogGenericAlertBinding binding = show(dialog);

        assertEquals("Tempo scaduto", binding.dialogTitle.getText().toString());
        assertEquals("La sosta è terminata", binding.dialogText.getText().toString());
        assertEquals(View.VISIBLE, binding.buttonLeft.getVisibility());
        // the primary text on the left button (onLeftButtonClick, the listeners' confirm), the secondary on the right
        assertEquals("Prolunga", binding.buttonLeft.getText().toString());
        assertEquals("Chiudi", binding.buttonRight.getText().toString());
        binding.buttonRight.performClick();
        binding.buttonLeft.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("right", "left"), clicks);
        assertNull(dialog.getDialog());
    }

    @Test
    public void missingMessageAndEmptySecondaryTextGiveOneButtonAndTheUnknownError() {
        GenericAlertDialog dialog = GenericAlertDialog.Companion.newInstance(null, null, null, "OK", "", null);
        DialogGenericAlertBinding binding = show(dialog);

        assertEquals(binding.getRoot().getContext().getString(R.string.errore_sconosciuto), binding.dialogText.getText().toString());
        assertEquals(View.GONE, binding.buttonLeft.getVisibility());
        assertEquals("OK", binding.buttonRight.getText().toString());
    }
}
