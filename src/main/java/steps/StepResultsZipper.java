package steps;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthEvent;
import app.dialog.LoginViewModel;
import io.reactivex.functions.Function;

/**
 * Joins the answers of the mandatory-step checks (one Boolean per step, in the steps' order):
 * the steps whose data is still missing, in order.
 */
public final class StepResultsZipper implements Function<Object[], List<AuthEvent>> {
    public final LoginViewModel viewModel;
    public final List<AuthEvent> steps;

    public StepResultsZipper(LoginViewModel viewModel, List<AuthEvent> steps) {
        this.viewModel = viewModel;
        this.steps = steps;
    }

    @Override
    public List<AuthEvent> apply(Object[] missing) {
        List<AuthEvent> due = new ArrayList<>();
        for (int i = 0; i < missing.length && i < steps.size(); i++) {
            if (Boolean.TRUE.equals(missing[i])) {
                due.add(steps.get(i));
            }
        }
        return due;
    }
}
