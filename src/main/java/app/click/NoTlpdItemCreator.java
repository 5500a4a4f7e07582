package app.click;

import android.view.ViewGroup;

/**
 * Builds a LiveItemViewHolder for a parent view, wired to the stored listener.
 */
public final class NoTlpdItemCreator extends ij.i_2 implements hj.l_2 {
    public final NoTlpdListener $cb;

    @Override
    public Object invoke(Object o) {
        ViewGroup it = (ViewGroup) o;
        a6.l0_2.e(it, "it");
        return new LiveItemViewHolder(it, this.$cb);
    }

    public NoTlpdItemCreator(NoTlpdListener noTlpdListener) {
        super(1);
        this.$cb = noTlpdListener;
    }
}
