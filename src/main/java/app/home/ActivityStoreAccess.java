package app.home;

import androidx.core.graphics.Insets;

import it.nornevel.move.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the live title below the status bar: its top padding becomes the inset plus 16dp, as the
 * menu tab does for its title.
 */
public final class ActivityStoreAccess implements Function1<Insets, Unit> {
    public final LiveFragment fragment;

    public ActivityStoreAccess(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Insets insets) {
        android.widget.TextView title = fragment.getBinding().homeLiveTitleTextView;
        int padding = (int) (16 * title.getResources().getDisplayMetrics().density);
        title.setPadding(title.getPaddingLeft(), insets.top + padding, title.getPaddingRight(), title.getPaddingBottom());
        return Unit.INSTANCE;
    }
}
