/*
 * One touch listener class serves three kinds of view, and each constructor fixes the type: 0 for
 * the onboarding pager, 1 for an Autocomplete and 2 for a TextField. Type 0 drives the pager's
 * auto-advance timer from press and release. Types 1 and 2 pass the event to static handlers on
 * their target widget.
 */
package app.onboarding;

import android.view.MotionEvent;
import android.view.View;

import databinding.OnboardingBinding;

import it.nornevel.move.widget.Autocomplete;
import it.nornevel.move.widget.TextField;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingTouchListener implements View.OnTouchListener {
    public final int type;
    /**
     * Cast in onTouch to the class that matches type; each constructor sets a matching pair.
     */
    public final Object target;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        if (i == 0) {
            OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
            int i2 = OnboardingFragment.COMPANION;
            Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
            // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; a null event yields null,
            // and then neither timer call runs.
            Integer num = motionEvent == null ? null : Integer.valueOf(motionEvent.getAction());
            // pause the auto-advance while pressed, resume on release
            if (num != null && num.intValue() == 0) {
                ((OnboardingBinding) onboardingFragment.getBinding()).viewPager.pauseTimer();
            } else if (num != null && num.intValue() == 1) {
                ((OnboardingBinding) onboardingFragment.getBinding()).viewPager.startTimer();
                // Reports the release as a click, as Android expects of touch listeners that
                // handle ACTION_UP.
                view.performClick();
            }
            if (view != null) {
                // Returns the view's own handling result, so the view's normal touch behaviour
                // still runs.
                return view.onTouchEvent(motionEvent);
            }
            return true;
        } else if (i == 1) {
            return Autocomplete.onDrawableTouch((Autocomplete) this.target, view, motionEvent);
        } else {
            return TextField.handlePasswordToggleTouch((TextField) this.target, view, motionEvent);
        }
    }

    public OnboardingTouchListener(Autocomplete autocomplete) {
        this.type = 1;
        this.target = autocomplete;
    }

    public OnboardingTouchListener(TextField textField) {
        this.type = 2;
        this.target = textField;
    }

    public OnboardingTouchListener(OnboardingFragment onboardingFragment) {
        this.type = 0;
        this.target = onboardingFragment;
    }
}
