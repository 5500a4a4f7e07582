/*
 * Receives orientation states and hands each to the host's update queue: invoke wraps the state in
 * an OrientationUpdateAction inside a Message.Item posted to owner.updates. The orientation
 * manager is therefore updated when that item runs, not during this callback.
 */
package ui.orientation;

import app.core.OrientationHost;

import app.events.Message;

import app.orientation.OrientationState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrientationStateListener extends Lambda implements Function1 {
    public final OrientationHost owner;

    @Override
    public Object invoke(Object orientationState) {
        OrientationState orientationState2 = (OrientationState) orientationState;
        Intrinsics.checkNotNullParameter(orientationState2, "orientationState");
        // A new action is built for each state, capturing both this listener, which gives the
        // action its way back to the host, and the state.
        this.owner.updates.post(new Message.Item(true, new OrientationUpdateAction(this, orientationState2)));
        return Unit.INSTANCE;
    }

    public OrientationStateListener(OrientationHost orientationHost) {
        super(1);
        this.owner = orientationHost;
    }
}
