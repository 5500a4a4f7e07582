package app.dialog;

public final class WrongCredentialsErrorProperty extends ij.q_2 {
    @Override
    public Object get() {
        return ((LoginViewModel) this.receiver).wrongCredentialsError;
    }

    public WrongCredentialsErrorProperty(Object receiver) {
        super(receiver, LoginViewModel.class, "_wrongCredentialsError", "get_wrongCredentialsError()Landroidx/lifecycle/MutableLiveData;",
                0);
    }
}
