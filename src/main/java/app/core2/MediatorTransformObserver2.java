/*
 * Keeps a MediatorLiveData up to date from a two-argument transform. An instance is attached to
 * one input, and when that input changes it pairs the new value with the stored source's current
 * value. The result becomes the mediator's new value.
 */
package app.core2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import functions.TransformFunction2;
import androidx.lifecycle.MediatorLiveData;

public final class MediatorTransformObserver2 implements Observer<Object>{
    // 0: the changed value is the first transform argument, otherwise the second
    public final int variant;
    public final MediatorLiveData mediator;
    public final TransformFunction2 transform;
    public final LiveData source;

    @Override
    public final void onChanged(Object obj){
        switch(variant){
            case 0:
                // The other argument is read with getValue() at this moment, so it can be null if
                // that source has not emitted yet.
                mediator.setValue(transform.apply(obj,source.getValue()));
                return;
            default:
                mediator.setValue(transform.apply(source.getValue(),obj));
                return;
        }
    }

    public MediatorTransformObserver2(MediatorLiveData mediator,TransformFunction2 transform,LiveData source,int variant){
        this.variant=variant;
        this.mediator=mediator;
        this.transform=transform;
        this.source=source;
    }
}
