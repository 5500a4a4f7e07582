/*
 * Exposes QuotationViewModel.expectedAmountLiveData as a Kotlin property reference; get casts the
 * bound receiver back and returns the triple posted by ResultConsumer2 mode 0.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class ExpectedAmountProperty extends PropertyReference0Impl {

    public ExpectedAmountProperty(Object v){
        super(v, QuotationViewModel.class
            ,"_expectedAmountLiveData",
            "get_expectedAmountLiveData()Landroidx/lifecycle/MutableLiveData;",
            0
        );}

    @Override
    public Object get() {
        return ((QuotationViewModel)this.receiver).expectedAmountLiveData;
    }
}
