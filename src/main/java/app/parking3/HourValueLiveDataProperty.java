/*
 * Property reference over CalculatorViewModel's hour LiveData; get goes through
 * getHourValueMutableLiveData, so reading it creates the lazy instance on first use.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class HourValueLiveDataProperty extends PropertyReference0Impl {

    public HourValueLiveDataProperty(Object receiver) {
        super(receiver, CalculatorViewModel.class, "_calculatorHourValueLiveData", "get_calculatorHourValueLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get(){
        return ((CalculatorViewModel) this.receiver).getHourValueMutableLiveData();
    }

}
