/*
 * Exposes PaymentViewModel.debitPaymentCompletedLiveData as a Kotlin property reference: get casts
 * the bound receiver to the view model and returns that field, which PaymentResultConsumer mode 3
 * fills.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class DebitPaymentCompletedProperty extends PropertyReference0Impl {

    public DebitPaymentCompletedProperty(Object v){
        super(v, PaymentViewModel.class
            ,"_onDebitPaymentCompletedLiveData",
        "get_onDebitPaymentCompletedLiveData()Landroidx/lifecycle/MutableLiveData;",
            0
    );}

    @Override
    public Object get() {
        return ((PaymentViewModel)this.receiver).debitPaymentCompletedLiveData;
    }
}
