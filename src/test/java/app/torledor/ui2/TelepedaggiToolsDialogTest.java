package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.LocalApiServer;
import app.binding.ToolsDialogBinding;
import it.nornevel.move.core.common.user.model.MobUser;
import app.user.UserRepository;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorSupportConstantsKt;
import torledor.postvendita.LanroTorContractApi;
import torledor.postvendita.ui.TelepedaggiPVMovimentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The support form's movement picker: the server's tolls are listed, confirm hands the picked one
 * to the form (its listener) and closes; cancel closes without a movement. Both clear the row.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiToolsDialogTest {

    private static final String TWO_TOLLS = "{\"listaMovimenti\":["
            + "{\"inizioTratta\":\"Milano\",\"fineTratta\":\"Bologna\",\"saldo\":\"12.50\"},"
            + "{\"inizioTratta\":\"Roma\",\"fineTratta\":\"Napoli\",\"saldo\":\"8.00\"}]}";

    /** The activity of the test, closed after it so that it stops taking the app's navigation events. */
    private static ActivityController<LanroTorActivity> host;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @After
    public void closeHost() {
        if (host != null) host.pause().stop().destroy();
    }

    /** Opens the picker on the after-sale activity, as the support form does, and picks a row. */
    private static TelepedaggiToolsDialog openAndPick(List<TelepedaggiPVMovimentModel> picked, int row) throws Exception {
        LocalApiServer.answer(200, TWO_TOLLS);
        LanroTorContractApi.contractId = "C1";
        if (UserRepository.mobUser == null) {
            UserRepository.mobUser = new MobUser();
        }
        host = Robolectric.buildActivity(LanroTorActivity.class).setup();
        LanroTorActivity activity = host.get();
        TelepedaggiToolsDialog dialog = new TelepedaggiToolsDialog();
        Bundle args = new Bundle();
        args.putString("TYPOLOGY", TorledorSupportConstantsKt.getPEDAGGI_TIPOLOGY());
        dialog.setArguments(args);
        dialog.listener = picked::add;
        dialog.show(activity.getSupportFragmentManager(), "SelectVehicleDialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        ToolsDialogBinding binding = (ToolsDialogBinding) dialog.binding;
        // its window (dialog_theme) lets the support form show through: the picker stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.requireView().getBackground()).getColor());
        RecyclerView list = binding.movementsList;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertEquals(row, TelepedaggiPVMovimentAdapter.selectedPosition);
        assertTrue(binding.confirmBtn.isEnabled());
        return dialog;
    }

    @Test
    public void confirmHandsThePickedMovementToTheFormAndCloses() throws Exception {
        List<TelepedaggiPVMovimentModel> picked = new ArrayList<>();
        TelepedaggiToolsDialog dialog = openAndPick(picked, 1);

        ((ToolsDialogBinding) dialog.binding).confirmBtn.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, picked.size());
        assertEquals("Roma", picked.get(0).getRoadTripInizio());
        assertEquals(-1, TelepedaggiPVMovimentAdapter.selectedPosition);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelClosesWithoutAMovement() throws Exception {
        List<TelepedaggiPVMovimentModel> picked = new ArrayList<>();
        TelepedaggiToolsDialog dialog = openAndPick(picked, 0);

        ((ToolsDialogBinding) dialog.binding).cancelBtn.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(picked.isEmpty());
        assertEquals(-1, TelepedaggiPVMovimentAdapter.selectedPosition);
        assertFalse(dialog.isAdded());
    }
}
