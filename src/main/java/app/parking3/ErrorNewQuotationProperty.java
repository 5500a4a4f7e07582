/*
 * Exposes QuotationViewModel.errorNewQuotationLiveData as a Kotlin property reference; get casts
 * the bound receiver back and returns that field, which ResultConsumer2 fills for non-Pair errors.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public class ErrorNewQuotationProperty extends PropertyReference0Impl {

    public ErrorNewQuotationProperty(Object v){
        super(v, QuotationViewModel.class
                ,"_errorNewQuotationLiveData",
                "get_errorNewQuotationLiveData()Landroidx/lifecycle/MutableLiveData;",
                0
        );}

    @Override
    public Object get() {
        return ((QuotationViewModel)this.receiver).errorNewQuotationLiveData;
    }
}
