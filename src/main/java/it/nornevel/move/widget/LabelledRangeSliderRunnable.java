package it.nornevel.move.widget;

/**
 * Runnable that updates one of the label positions of a
 * {@link LabelledRangeSlider}.
 */
public final class LabelledRangeSliderRunnable implements Runnable {

    public final int kind;
    public final LabelledRangeSlider target;

    public LabelledRangeSliderRunnable(LabelledRangeSlider target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 moves the first label; any other value moves the second.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> LabelledRangeSlider.updateFirstLabelPosition(target);
            default -> LabelledRangeSlider.updateSecondLabelPosition(target);
        }
    }
}
