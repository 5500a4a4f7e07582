package app.dialog;

public final class TempPasswordErrorProperty extends ij.q_2 {
    @Override
    public Object get() {
        return ((LoginViewModel) this.receiver).tempPasswordError;
    }

    public TempPasswordErrorProperty(Object receiver) {
        super(receiver, LoginViewModel.class, "_tempPasswordError", "get_tempPasswordError()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
