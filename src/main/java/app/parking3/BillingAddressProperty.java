/*
 * Exposes PaymentViewModel.selectedBillingAddressLiveData as a Kotlin property reference: the
 * constructor binds the view model as receiver, and get casts it back and returns that field.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class BillingAddressProperty extends PropertyReference0Impl {

    public BillingAddressProperty(Object v){
        super(v, PaymentViewModel.class
                ,"_selectedBillingAddressLiveData",
                "get_selectedBillingAddressLiveData()Landroidx/lifecycle/MutableLiveData;",
                0
        );}

    @Override
    public Object get() {
        return ((PaymentViewModel)this.receiver).selectedBillingAddressLiveData;
    }
}
