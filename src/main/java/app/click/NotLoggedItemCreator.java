package app.click;

import android.view.ViewGroup;

/**
 * Builds a NotLoggedViewHolder for a parent view, passing the stored callback.
 */
public final class NotLoggedItemCreator extends ij.i_2 implements hj.l_2 {
    public final TorledorCallback $cb;

    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        a6.l0_2.e(it, "it");
        return new NotLoggedViewHolder(it, this.$cb);
    }

    public NotLoggedItemCreator(TorledorCallback torledorCallback) {
        super(1);
        this.$cb = torledorCallback;
    }
}
