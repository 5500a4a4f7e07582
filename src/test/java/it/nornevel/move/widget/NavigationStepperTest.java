package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.nornevel.move.R;

/** The flows' step counter: "current/count", the leading line hidden on the first step only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationStepperTest {

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void theStepIsShownOverTheCountAndTheLeadingLineOnlyAfterTheFirst() {
        NavigationStepper stepper = new NavigationStepper(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        View leadingLine = stepper.getChildAt(1);
        stepper.setCount(5);
        List<String> shown = new ArrayList<>();
        texts(stepper, shown);
        assertEquals(List.of("1", "/5"), shown);
        assertEquals(View.INVISIBLE, leadingLine.getVisibility());

        stepper.setCurrent(2);
        shown.clear();
        texts(stepper, shown);
        assertEquals(List.of("2", "/5"), shown);
        assertEquals(View.VISIBLE, leadingLine.getVisibility());
    }
}
