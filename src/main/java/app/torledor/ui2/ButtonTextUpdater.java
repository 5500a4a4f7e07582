package app.torledor.ui2;

import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

import app.binding.ScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the secondary button text, falling back to the confirm label.
 */
public final class ButtonTextUpdater extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final LanroTorMonitoringFragment owner;

    public ButtonTextUpdater(LanroTorMonitoringFragment $owner) {
        super(2);
        owner = $owner;
    }

    @Override
    public Unit invoke(Integer value, String s) {
        Button button = ((ScreenBinding) this.owner.getBinding()).secondaryButton;
        // A null label falls back to the confirm string, so the button is never left blank; the
        // Integer argument is unused.
        // The slider hands "" for a page without its own word (textButton ?: ""): that falls back too.
        if (s != null && s.isEmpty()) s = null;
        if (s == null) {
            s = this.owner.getString(R.string.conferma);
            Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.conferma)");
        }
        button.setText(s);
        return Unit.INSTANCE;
    }
}
