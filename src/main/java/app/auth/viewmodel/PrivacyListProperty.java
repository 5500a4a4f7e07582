package app.auth.viewmodel;

/**
 * Reads the privacy list LiveData of the receiving PasswordViewModel.
 */
public final class PrivacyListProperty extends ij.q_2 {
    @Override
    public Object get() {
        return ((PasswordViewModel) this.receiver)._privacyListData;
    }

    public PrivacyListProperty(Object receiver) {
        super(receiver, PasswordViewModel.class, "_privacyListData", "get_privacyListData()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
