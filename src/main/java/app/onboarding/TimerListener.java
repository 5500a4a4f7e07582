/*
 * Connects the onboarding TimerViewPager's timer to the fragment: when the timer ends, onboarding
 * completes, and each progress change is mirrored on the progress indicator.
 */
package app.onboarding;

import app.dialog.NavigableFragment;

import databinding.OnboardingBinding;

import it.nornevel.move.widget.TimerViewPager;

import app.nav.event.NavigationEvent;

public final class TimerListener implements TimerViewPager.Listener {
    public final OnboardingFragment fragment;

    public TimerListener(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override // it.nornevel.move.widget.TimerViewPager.Listener
    public void onEnd() {
        NavigableFragment onboardingFragment = this.fragment;
        int i = OnboardingFragment.COMPANION;
        // Same event as the skip button, so an auto-advance that reaches the end and a skip lead
        // to the same place.
        onboardingFragment.navigate(NavigationEvent.OnboardingCompleted.INSTANCE);
    }

    /**
     * Both values are passed to setProgress unchanged, in the order received.
     */
    @Override // it.nornevel.move.widget.TimerViewPager.Listener
    public void onProgressChanged(int i, int i2) {
        ((OnboardingBinding) this.fragment.getBinding()).progressIndicator.setProgress(i, i2);
    }
}
