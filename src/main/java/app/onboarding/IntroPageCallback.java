/*
 * Reacts to page changes of the onboarding ViewPager2 by recording the selected index in the
 * fragment's view model and switching the text overlay to match. The first page shows the large
 * title container and hides the marker and the small container. Each later page reverses that and
 * fills the small title and description from its IntroModel. The fragment's mViewModel must be set
 * before any page is selected, or the callback throws UninitializedPropertyAccessException.
 */
package app.onboarding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import databinding.OnboardingBinding;

import extensions.ViewExtensions;

import it.nornevel.move.core.onboarding.model.IntroModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.OnboardingViewModel;

public final class IntroPageCallback extends ViewPager2.OnPageChangeCallback {
    public final OnboardingFragment fragment;
    /**
     * Must hold an entry for every index the pager can select, because onPageSelected reads
     * pages.get(i) directly.
     */
    public final List<IntroModel> pages;

    public IntroPageCallback(OnboardingFragment onboardingFragment, List<IntroModel> list) {
        this.fragment = onboardingFragment;
        this.pages = list;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        OnboardingViewModel viewModel = this.fragment.mViewModel;
        if (viewModel != null) {
            // Stored before the layout choice below, which reads the index back from the view
            // model.
            viewModel.currentPage = i;
            // An index outside the list throws IndexOutOfBoundsException; for example, a two-entry
            // list fails on index 2.
            IntroModel introModel = this.pages.get(i);
            OnboardingFragment onboardingFragment = this.fragment;
            OnboardingViewModel viewModel2 = onboardingFragment.mViewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // the first page uses the large title layout, the others title and description
            if (viewModel2.currentPage == 0) {
                LinearLayout linearLayout = ((OnboardingBinding) onboardingFragment.getBinding()).bigTextContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.bigTextContainer");
                ViewExtensions.show(linearLayout);
                ImageView imageView = ((OnboardingBinding) onboardingFragment.getBinding()).marker;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.marker");
                ViewExtensions.hide(imageView);
                LinearLayout linearLayout2 = ((OnboardingBinding) onboardingFragment.getBinding()).smallTextContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.smallTextContainer");
                ViewExtensions.hide(linearLayout2);
                ((OnboardingBinding) onboardingFragment.getBinding()).bigTitle.setText(introModel.getTitle());
                return;
            }
            // Pages from index 1 onward show the marker together with the small text container.
            LinearLayout linearLayout3 = ((OnboardingBinding) onboardingFragment.getBinding()).smallTextContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.smallTextContainer");
            ViewExtensions.show(linearLayout3);
            LinearLayout linearLayout4 = ((OnboardingBinding) onboardingFragment.getBinding()).bigTextContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.bigTextContainer");
            ViewExtensions.hide(linearLayout4);
            ImageView imageView2 = ((OnboardingBinding) onboardingFragment.getBinding()).marker;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.marker");
            ViewExtensions.show(imageView2);
            ((OnboardingBinding) onboardingFragment.getBinding()).smallTitle.setText(introModel.getTitle());
            ((OnboardingBinding) onboardingFragment.getBinding()).smallDescription.setText(introModel.getDesc());
            return;
        }
        // Reached only when mViewModel was null on entry.
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }
}
