package app.dialog;

public final class MissingDataListProperty extends ij.q_2 {
    @Override
    public Object get() {
        return ((LoginViewModel) this.receiver).getMissingDataList();
    }

    public MissingDataListProperty(Object receiver) {
        super(receiver, LoginViewModel.class, "_missingDataListLiveData",
                "get_missingDataListLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
