/*
 * Property reference over CalculatorViewModel's visibility LiveData; get reads the lazy field,
 * creating it as false on first access, so setVisibility and getCalculatorExpandedLiveData share
 * one instance.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.PropertyReference0Impl;

public class VisibilityLiveDataProperty extends PropertyReference0Impl {

    public VisibilityLiveDataProperty(Object receiver) {
        super(receiver, CalculatorViewModel.class, "_calculatorVisibilityLiveData", "get_calculatorVisibilityLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get(){
        return (MutableLiveData) ((CalculatorViewModel) this.receiver).visibilityLiveData.getValue();
    }
}
