package app.click;

import android.view.ViewGroup;

/**
 * Builds a NoServiceViewHolder for a parent view, passing the stored callback.
 */
public final class NoServiceItemCreator extends ij.i_2 implements hj.l_2 {
    public final ServiceCallback $cb;

    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        a6.l0_2.e(it, "it");
        return new NoServiceViewHolder(it, this.$cb);
    }

    public NoServiceItemCreator(ServiceCallback serviceCallback) {
        super(1);
        this.$cb = serviceCallback;
    }
}
