package app.core2;

import androidx.lifecycle.Observer;

import hj.l_2;

import yi.p_2;

/**
 * Runs the block only for events not yet handled, so a re-delivered LiveData value does not fire
 * it twice.
 */
public final class EventObserver<T> implements Observer<SingleEvent<? extends T>> {

    public final l_2<T, p_2> block;

    public EventObserver(l_2<? super T, p_2> block) {
        this.block = (l_2<T, p_2>) block;
    }

    @Override
    public void onChanged(SingleEvent<? extends T> event) {
        if (event != null) {
            T t = event.getContentIfNotHandled();
            // A null content looks the same as an already handled event, so the block never gets
            // null.
            if (t != null) block.invoke(t);
        }
    }
}
