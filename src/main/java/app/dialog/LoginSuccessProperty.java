package app.dialog;

public final class LoginSuccessProperty extends ij.q_2 {
    @Override
    public Object get() {
        return ((LoginViewModel) this.receiver).loginSuccess;
    }

    public LoginSuccessProperty(Object receiver) {
        super(receiver, LoginViewModel.class, "_loginSucess", "get_loginSucess()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
