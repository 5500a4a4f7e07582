package app.payment;

import androidx.lifecycle.x_2;

import functions.Function0;

import app.collections.Lambda;

/**
 * Lazy factory that returns a new, empty LiveData on each call.
 */
public final class LiveDataFactoryThree extends Lambda implements Function0 {
    public static final LiveDataFactoryThree INSTANCE = new LiveDataFactoryThree();

    public LiveDataFactoryThree() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new x_2();
    }
}
