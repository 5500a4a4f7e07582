package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.nornevel.move.R;

/** The label/value area the forms show: filled from the layout's attributes, then by the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAreaTest {

    @Test
    public void labelAndValueComeFromTheLayoutAndChangesReachTheListener() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextArea area = new TextArea(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textAreaLabel, "Targa")
                .addAttribute(R.attr.textAreaValue, "AB123CD")
                .build());
        ViewGroup column = (ViewGroup) area.getChildAt(0);
        assertEquals("Targa", ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals("AB123CD", area.getValue());
        // No icon asked for: none takes room.
        assertEquals(View.GONE, area.getChildAt(1).getVisibility());

        List<String> shown = new ArrayList<>();
        area.addValueListener(value -> {
            shown.add(value);
            return Unit.INSTANCE;
        });
        area.setValue("EF456GH");
        area.setValueResource(R.string.filter_save);
        assertEquals(List.of("EF456GH", context.getString(R.string.filter_save)), shown);
    }
}
