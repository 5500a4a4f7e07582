/*
 * Exposes PaymentViewModel.paymentErrorLiveData as a Kotlin property reference; get returns that
 * field, where the error branches of PaymentResultConsumer post each failure.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class PaymentErrorProperty extends PropertyReference0Impl {

    public PaymentErrorProperty(Object v){
        super(v, PaymentViewModel.class
                ,"_onPaymentErrorLiveData",
                "get_onPaymentErrorLiveData()Landroidx/lifecycle/MutableLiveData;",
                0
        );}

    @Override
    public Object get() {
        return ((PaymentViewModel)this.receiver).paymentErrorLiveData;
    }
}
