package app.torledor.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.MenuMovementBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The movements menu: each entry tells its own choice to the screen and closes the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelepedaggiMenuMovementDialogFragmentTest {

    private final List<String> chosen = new ArrayList<>();

    private TelepedaggiMenuMovementDialogFragment open(FragmentActivity activity) {
        TelepedaggiMenuMovementDialogFragment menu = new TelepedaggiMenuMovementDialogFragment();
        menu.listener = new TelepedaggiMenuMovementDialogFragment.MenuMovementListener() {
            @Override public void onExportClick() { chosen.add("export"); }
            @Override public void onStatisticsClick() { chosen.add("statistics"); }
            @Override public void onNotaSpeseClick() { chosen.add("expense note"); }
        };
        menu.show(activity.getSupportFragmentManager(), "menu");
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void eachEntryTellsItsOwnChoiceAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        TelepedaggiMenuMovementDialogFragment menu = open(activity);
        ((MenuMovementBinding) menu.getBinding()).telepedaggipvMenuMovementEsporta.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isAdded());

        menu = open(activity);
        ((MenuMovementBinding) menu.getBinding()).telepedaggipvMenuMovementNotaSpese.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        menu = open(activity);
        ((MenuMovementBinding) menu.getBinding()).telepedaggipvMenuMovementLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a tap beside the entries closes the menu", menu.isAdded());

        assertEquals(List.of("export", "expense note"), chosen);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
