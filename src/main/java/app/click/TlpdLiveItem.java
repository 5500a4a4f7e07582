/*
 * Describes a torledor row for the live list. It pairs a TlpdLive model with the constant 6 and a
 * factory that, given a parent ViewGroup, builds a TorledorHolder wired to the LiveView.
 */
package app.click;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.ViewGroup;

import it.nornevel.move.core.home.model.TlpdLive;

public final class TlpdLiveItem extends ItemDescriptor {

    public static final class TlpdViewHolderFactory extends Lambda implements Function1 {

        public final LiveView callback;

        @Override
        public Object invoke(Object viewGroup) {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup;
            return new TorledorHolder(viewGroup2, this.callback);
        }

        public TlpdViewHolderFactory(LiveView liveView) {
            // The 1 is the Kotlin lambda's arity: the factory takes one argument.
            super(1);
            this.callback = liveView;
        }
    }

    public TlpdLiveItem(TlpdLive tlpdLive, LiveView liveView) {
        super(6, tlpdLive, new TlpdViewHolderFactory(liveView));
    }
}
