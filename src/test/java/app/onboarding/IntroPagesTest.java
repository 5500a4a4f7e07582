package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.R;
import it.nornevel.move.core.onboarding.model.IntroModel;

import java.util.Arrays;

import onboarding2.IntroPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The onboarding's intro pages, as the intro pager's adapter shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntroPagesTest {

    @Test
    public void eachPageShowsItsOwnImage() {
        IntroAdapter adapter = new IntroAdapter(Arrays.asList(
                IntroPages.welcomePage, IntroPages.servicesPage, IntroPages.offerPage, IntroPages.tryItPage));
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());

        assertEquals(4, adapter.getItemCount());
        int[] images = {R.drawable.onboarding_1_v2, R.drawable.onboarding_2_v2, R.drawable.onboarding_2_v2,
                R.drawable.onboarding_3_v2};
        for (int i = 0; i < images.length; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            IntroAdapter.IntroViewHolder page = (IntroAdapter.IntroViewHolder) holder;
            assertEquals(images[i], shadowOf(page.binding.pageBackground.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theOfferPageNamesTheOfferInForceAtStart() {
        IntroModel offer = IntroPages.offerPage;

        // the twelve-months promotion is off in the build, so the standard offer is shown
        assertEquals("Gratis i primi 6 mesi", offer.getTitle());
    }
}
