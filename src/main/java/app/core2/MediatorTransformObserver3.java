/*
 * Keeps a MediatorLiveData up to date from a four-argument transform. An instance observes one of
 * the four inputs, and when that input changes it places the new value at position variant. The
 * current values of the three stored sources fill the remaining positions in order, and the result
 * is set on the mediator.
 */
package app.core2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import functions.TransformFunction4;
import androidx.lifecycle.MediatorLiveData;

public final class MediatorTransformObserver3 implements Observer<Object>{
    // position (0-3) of the changed value among the transform arguments
    public final int variant;
    public final MediatorLiveData mediator;
    public final TransformFunction4 transform;
    public final LiveData source1;
    public final LiveData source2;
    public final LiveData source3;

    @Override
    public final void onChanged(Object obj){
        // For example, variant 2 calls apply(source1, source2, obj, source3). Any variant other
        // than 0, 1 or 2 puts obj last.
        switch(variant){
            case 0:
                mediator.setValue(transform.apply(obj,source1.getValue(),source2.getValue(),source3.getValue()));
                return;
            case 1:
                mediator.setValue(transform.apply(source1.getValue(),obj,source2.getValue(),source3.getValue()));
                return;
            case 2:
                mediator.setValue(transform.apply(source1.getValue(),source2.getValue(),obj,source3.getValue()));
                return;
            default:
                mediator.setValue(transform.apply(source1.getValue(),source2.getValue(),source3.getValue(),obj));
                return;
        }
    }

    /**
     * The three sources must be the inputs other than the observed one, passed in argument order,
     * so that the positions line up with variant.
     */
    public MediatorTransformObserver3(MediatorLiveData mediator,TransformFunction4 transform,LiveData source1,LiveData source2,LiveData source3,int variant){
        this.variant=variant;
        this.mediator=mediator;
        this.transform=transform;
        this.source1=source1;
        this.source2=source2;
        this.source3=source3;
    }
}
