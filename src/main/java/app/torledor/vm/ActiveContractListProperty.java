/*
 * Bound property reference that reads PostSaleViewModel.activeDetailContractList.
 * ActiveServicesLoader calls get() on it to fetch the contract list that decides whether toll
 * widgets are looked up.
 */
package app.torledor.vm;

import kotlin.jvm.internal.PropertyReference0Impl;


public final class ActiveContractListProperty extends PropertyReference0Impl {
    public ActiveContractListProperty(Object obj) {
        super(obj, PostSaleViewModel.class, "_activeDetailContractList",
                "get_activeDetailContractList()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        return ((PostSaleViewModel) receiver).activeDetailContractList;
    }
}
