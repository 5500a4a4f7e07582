/*
 * Exposes QuotationViewModel.closingParkingLiveData as a Kotlin property reference: get casts the
 * bound receiver back to the view model and returns that field.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class ClosingParkingProperty extends PropertyReference0Impl {

    public ClosingParkingProperty(Object v){
        super(v, QuotationViewModel.class
                ,"_closingParkingLiveData",
                "get_closingParkingLiveData()Landroidx/lifecycle/MutableLiveData;",
                0
        );}

    @Override
    public Object get() {
        return ((QuotationViewModel)this.receiver).closingParkingLiveData;
    }
}
