package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.ProgressDotsIndicator;
import it.nornevel.move.widget.TimerViewPager;

/**
 * The intro pager's views (layout/fragment_intro.xml) under the names the pager's listeners use;
 * app.binding.IntroBinding is the binding that holds them.
 */
public abstract class OnboardingBinding implements ViewBinding {
    public final TextView bigTitle;
    public final LinearLayout bigTextContainer;
    public final ProgressDotsIndicator progressIndicator;
    public final TimerViewPager viewPager;
    public final ImageView marker;
    public final TextView smallDescription;
    public final TextView smallTitle;
    public final LinearLayout smallTextContainer;

    protected OnboardingBinding(TextView bigTitle, LinearLayout bigTextContainer, ProgressDotsIndicator progressIndicator,
            TimerViewPager viewPager, ImageView marker, TextView smallDescription, TextView smallTitle,
            LinearLayout smallTextContainer) {
        this.bigTitle = bigTitle;
        this.bigTextContainer = bigTextContainer;
        this.progressIndicator = progressIndicator;
        this.viewPager = viewPager;
        this.marker = marker;
        this.smallDescription = smallDescription;
        this.smallTitle = smallTitle;
        this.smallTextContainer = smallTextContainer;
    }
}
