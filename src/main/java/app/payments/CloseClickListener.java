package app.payments;

import a6.Intrinsics;

import android.view.View;

import hj.Function1;

import app.collections.Lambda;

import yi.Unit;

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
        Intrinsics.e((View) obj, "it");
        // Uses the same G(false, false) call that the web view client makes when it closes the
        // fragment.
        this.owner.G(false, false);
        return Unit.INSTANCE;
    }
}
