package mainthread;

import kotlin.jvm.functions.Function0;

/** Runs a Kotlin function when posted to a handler. */
public final class MainThreadRunnable implements Runnable {
    private final Function0<?> function;

    public MainThreadRunnable(Function0<?> function) {
        this.function = function;
    }

    @Override
    public void run() {
        function.invoke();
    }
}
