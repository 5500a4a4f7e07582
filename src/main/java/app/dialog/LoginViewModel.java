package app.dialog;

import a6.l0_2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.missingdata.AuthEvent;

import java.util.List;

public final class LoginViewModel extends androidx.lifecycle.a_2 {
    public final Application application;
    public final vc.a_2 disposables;
    public final MutableLiveData<SingleEvent<Boolean>> wrongCredentialsError;
    public final oj.l_2 wrongCredentialsErrorDelegate;
    public final MutableLiveData<Boolean> tempPasswordError;
    public final oj.l_2 tempPasswordErrorDelegate;
    public final MutableLiveData<SingleEvent<Boolean>> loginSuccess;
    public final oj.l_2 loginSuccessDelegate;
    public final yi.e_2 missingDataList$delegate;
    public final oj.l_2 missingDataListDelegate;
    public final yi.e_2 _primaryLiveData$delegate;
    public final yi.e_2 _secondaryLiveData$delegate;

    public LoginViewModel(Application application) {
        super(application);
        l0_2.e(application, "app");
        this.application = application;
        this.disposables = new vc.a_2(0);
        this.wrongCredentialsError = new MutableLiveData<>();
        this.wrongCredentialsErrorDelegate = new WrongCredentialsErrorProperty(this);
        this.tempPasswordError = new MutableLiveData<>();
        this.tempPasswordErrorDelegate = new TempPasswordErrorProperty(this);
        this.loginSuccess = new MutableLiveData<>();
        this.loginSuccessDelegate = new LoginSuccessProperty(this);
        this.missingDataList$delegate = yi.f_2.a(MissingDataListFactory.INSTANCE);
        this.missingDataListDelegate = new MissingDataListProperty(this);
        this._primaryLiveData$delegate = yi.f_2.a(PrimaryLiveDataFactory.INSTANCE);
        this._secondaryLiveData$delegate = yi.f_2.a(SecondaryLiveDataFactory.INSTANCE);
    }

    public final MutableLiveData<List<AuthEvent>> getMissingDataList() {
        return (MutableLiveData) this.missingDataList$delegate.getValue();
    }
}
