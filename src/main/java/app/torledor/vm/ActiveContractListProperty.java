package app.torledor.vm;

import references.BoundPropertyReference;

/**
 * Bound property reference that exposes PostSaleViewModel.activeDetailContractList.
 */
public final class ActiveContractListProperty extends BoundPropertyReference {
    public ActiveContractListProperty(Object obj) {
        super(obj, PostSaleViewModel.class, "_activeDetailContractList",
                "get_activeDetailContractList()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get() {
        // Returns the field of the bound receiver directly.
        return ((PostSaleViewModel) receiver).activeDetailContractList;
    }
}
