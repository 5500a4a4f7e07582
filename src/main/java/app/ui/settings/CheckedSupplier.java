package app.ui.settings;

/**
 * Supplies a fixed checked state captured when the switch changed.
 */
public final class CheckedSupplier extends ij.i_2 implements hj.a_2 {
    public final boolean checked;

    public CheckedSupplier(boolean checked) {
        super(0);
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.checked);
    }
}
