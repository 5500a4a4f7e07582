package app.assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.FaqQuestions;
import app.origin.Origin;
import it.nornevel.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveAssistanceFragmentTest {

    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.questionRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** A Card hands its click listener to the material card inside it, which is what a finger touches. */
    private static void tap(View card) {
        ((ViewGroup) card).getChildAt(0).performClick();
    }

    @Test
    public void theFirstTwoFaqsShowAndSeeAllOpensTheWholeListWhoseAnswersOpenAndClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.mobContainer);
        activity.setContentView(container);

        // As MenuActivity opens it from the refueling screen.
        LiveAssistanceFragment live = new LiveAssistanceFragment();
        live.mOrigin = Origin.FROM_REFUELING;
        live.mParkingPhoneNumber = "";
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, live, LiveAssistanceFragment.Companion.getTAG()).commitNow();

        int all = FaqQuestions.refuelingFaqs().size();
        assertEquals(2, list(live.requireView()).getAdapter().getItemCount());
        TextView seeAll = live.requireView().findViewById(R.id.faqSeeAllTextView);
        assertTrue(seeAll.getText().toString().contains(String.valueOf(all)));

        seeAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrequentQuestionFragment faqs = (FrequentQuestionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mobContainer);
        RecyclerView list = list(faqs.requireView());
        assertEquals(all, list.getAdapter().getItemCount());

        View card = list.getChildAt(1);
        View answer = card.findViewById(R.id.item_assistance_description);
        assertEquals(View.GONE, answer.getVisibility());
        tap(card.findViewById(R.id.container));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.item_assistance_description_card).getVisibility());
        tap(card.findViewById(R.id.container));
        assertEquals(View.GONE, answer.getVisibility());
    }
}
