/*
 * Exposes PaymentViewModel.usePaymentCompletedLiveData as a Kotlin property reference; get casts
 * the bound receiver back and returns the field carrying the Paid status event.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class UsePaymentCompletedProperty extends PropertyReference0Impl {

    public UsePaymentCompletedProperty(Object v){
        super(v, PaymentViewModel.class
                ,"_onUsePaymentCompletedLiveData",
                "get_onUsePaymentCompletedLiveData()Landroidx/lifecycle/MutableLiveData;",
                0
        );}

    @Override
    public Object get() {
        return ((PaymentViewModel)this.receiver).usePaymentCompletedLiveData;
    }
}
