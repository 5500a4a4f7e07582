package app.ui.settings;

/**
 * Formats a slider value as whole minutes: 29.9 becomes "29 min".
 */
public final class MinutesFormatter extends ij.i_2 implements hj.l_2 {
    public static final MinutesFormatter instance = new MinutesFormatter();

    public MinutesFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return (int) ((Number) obj).floatValue() + " min";
    }
}
