package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentCardsSliderTest {

    private static PaymentMethods card(String alias) {
        PaymentMethods card = new PaymentMethods();
        card.setAlias(alias);
        card.setPan("**** " + alias);
        return card;
    }

    @Test
    public void aTappedDotShowsItsCardAndOneCardHidesTheDots() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        PaymentCardsSlider slider = new PaymentCardsSlider(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(slider, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);

        slider.updateCards(Arrays.asList(card("1111"), card("2222"), card("3333")));
        ShadowLooper.idleMainLooper();
        DotsIndicator dots = slider.findViewById(R.id.dots);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(3, dots.getChildCount());

        dots.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, slider.getCurrentCardIndex());
        assertEquals("3333", slider.getCurrentCardItem().getAlias());

        slider.updateCards(Collections.singletonList(card("4444")));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dots.getVisibility());
        assertEquals("4444", slider.getCurrentCardItem().getAlias());
    }
}
