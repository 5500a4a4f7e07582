/*
 * Exposes PaymentViewModel.paymentAuthorizedLiveData as a Kotlin property reference: the
 * constructor binds the view model as receiver, and get casts it back and returns that field.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class PaymentAuthorizedProperty extends PropertyReference0Impl {

    public PaymentAuthorizedProperty(Object v){
        super(v, PaymentViewModel.class
                ,"_onPaymentAuthorizedLiveData",
                "get_onPaymentAuthorizedLiveData()Landroidx/lifecycle/MutableLiveData;",
                0
        );}

    @Override
    public Object get() {
        return ((PaymentViewModel)this.receiver).paymentAuthorizedLiveData;
    }
}
