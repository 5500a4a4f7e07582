/*
 * Deferred work posted by OrientationStateListener: when run, it passes the captured orientation
 * state to the host's orientation manager and returns Unit.
 */
package ui.orientation;

import app.orientation.OrientationState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OrientationUpdateAction extends Lambda implements Function0 {
    public final OrientationStateListener owner;
    public final OrientationState orientationState;

    @Override
    public Object invoke() {
        // The host is reached through the listener's owner field, two steps away from this action.
        this.owner.owner.orientationManager().update(this.orientationState);
        return Unit.INSTANCE;
    }

    public OrientationUpdateAction(OrientationStateListener owner, OrientationState orientationState) {
        super(0);
        this.owner = owner;
        this.orientationState = orientationState;
    }
}
