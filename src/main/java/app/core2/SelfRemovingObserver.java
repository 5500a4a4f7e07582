/*
 * Wraps an observer so it gets exactly one change. After forwarding the first value, the wrapper
 * detaches itself from the source.
 */
package app.core2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class SelfRemovingObserver implements Observer<Object>{
    public final Observer<Object> observer;
    public final LiveData<Object> source;

    public SelfRemovingObserver(Observer<Object> observer,LiveData<Object> liveData){
        this.observer=observer;
        this.source=liveData;
    }

    @Override
    public void onChanged(Object obj){
        observer.onChanged(obj);
        // The wrapper itself must be the observer registered on source, or this removal has no
        // effect.
        source.removeObserver(this);
    }
}
