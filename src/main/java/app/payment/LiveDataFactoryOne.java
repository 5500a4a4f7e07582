package app.payment;

import androidx.lifecycle.x_2;

import functions.Function0;

import app.collections.Lambda;

/**
 * Lazy factory that returns a new, empty LiveData on each call.
 */
public final class LiveDataFactoryOne extends Lambda implements Function0 {
    public static final LiveDataFactoryOne INSTANCE = new LiveDataFactoryOne();

    public LiveDataFactoryOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new x_2();
    }
}
