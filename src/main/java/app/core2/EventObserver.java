/*
 * Adapts a stream of single-use events to a plain callback: the block runs only the first time an
 * event's content is read, and null events or null content are skipped.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;



public final class EventObserver<T> implements Observer<SingleEvent<? extends T>> {

    public final Function1<T, Unit> block;

    public EventObserver(Function1<? super T, Unit> block) {
        this.block = (Function1<T, Unit>) block;
    }

    @Override
    public void onChanged(SingleEvent<? extends T> event) {
        if (event != null) {
            T t = event.getContentIfNotHandled();
            if (t != null) block.invoke(t);
        }
    }
}
