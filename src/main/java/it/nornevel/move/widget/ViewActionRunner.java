package it.nornevel.move.widget;

/**
 * Runnable that runs a single action on one of the widgets; the widget type
 * is chosen by the constructor used.
 */
public final class ViewActionRunner implements Runnable {

    /**
     * Set only by the constructor, so it always matches the runtime type of target and the cast in
     * run() holds.
     */
    public final int kind;
    public final Object target;

    public ViewActionRunner(DotsIndicator target) {
        this.kind = 1;
        this.target = target;
    }

    public ViewActionRunner(LabelledSlider target) {
        this.kind = 2;
        this.target = target;
    }

    public ViewActionRunner(OTP target) {
        this.kind = 3;
        this.target = target;
    }

    public ViewActionRunner(ProgressDotsIndicator target) {
        this.kind = 4;
        this.target = target;
    }

    public ViewActionRunner(Spinner target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Each case casts target to the type its constructor stored; any kind outside 1 to 4 is
     * treated as a Spinner.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 1 -> DotsIndicator.refreshDots((DotsIndicator) target);
            case 2 -> LabelledSlider.positionCurrentLabel((LabelledSlider) target);
            case 3 -> OTP.focusFirstEditText((OTP) target);
            case 4 -> ProgressDotsIndicator.refreshDots((ProgressDotsIndicator) target);
            default -> Spinner.syncDropDownWidth((Spinner) target);
        }
    }
}
