package app.payments;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;




/**
 * A click handler that closes the payment fragment whatever view was tapped.
 */
public final class CloseClickListener extends Lambda implements Function1 {
    public final PayTipperFragment owner;

    public CloseClickListener(PayTipperFragment payTipperFragment) {
        super(1);
        this.owner = payTipperFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Uses the same dismiss() call that the web view client makes when it closes the
        // fragment.
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
