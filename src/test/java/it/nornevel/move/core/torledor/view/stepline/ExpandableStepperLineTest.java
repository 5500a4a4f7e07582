package it.nornevel.move.core.torledor.view.stepline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.StepperLineBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.StepId;
import it.nornevel.move.core.torledor.model.StepLineModel;
import it.nornevel.move.core.torledor.model.StepLineStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sale flow's stepper (TorledorVenditaActivity's layout): the continue button reaches the step
 * on screen, a tapped step reaches it too, and the button follows the step's enabled state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableStepperLineTest {

    @Test
    public void continueAndATappedStepReachTheStepOnScreen() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        ExpandableStepperLine stepper = StepperLineBinding.inflate(inflater).stepperLine;
        List<String> calls = new ArrayList<>();
        stepper.setCallback(new ExpandableStepperLine.StepperCallback() {
            @Override public void onContinue() { calls.add("continue"); }
            @Override public void onStepSelected(StepLineModel step) { calls.add("step " + step.getId()); }
            @Override public boolean onBackPressed() { return false; }
        });
        stepper.setStepList(Arrays.asList(
                new StepLineModel("Dati", StepLineStatus.PRECEDENTE, StepId.STEP_DATI),
                new StepLineModel("Pagamento", StepLineStatus.ATTIVO, StepId.STEP_IBAN)));
        stepper.setStepValidated(1);

        stepper.setButtonEnabled(false);
        View button = stepper.findViewById(R.id.maxilayoutButtonProsegui);
        assertFalse(button.isEnabled());
        assertEquals(0.4f, button.getAlpha(), 0.001f);
        stepper.setButtonEnabled(true);
        assertTrue(stepper.getButtonEnabled());
        button.performClick();

        RecyclerView list = stepper.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.getLayoutParams().height = 1920;
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(Arrays.asList("continue", "step STEP_DATI"), calls);
    }

    @Test
    public void theStepCounterStaysCentredWhenItsSizeChangesAgain() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        View counter = StepperLineBinding.inflate(inflater).stepperLine.getProgressBar();

        counter.layout(0, 0, 300, 200);
        counter.layout(0, 0, 200, 300);
        counter.layout(0, 0, 300, 200);

        assertEquals(50, counter.getPaddingLeft());
        assertEquals(50, counter.getPaddingRight());
        assertEquals(0, counter.getPaddingTop());
        assertEquals(0, counter.getPaddingBottom());
    }
}
