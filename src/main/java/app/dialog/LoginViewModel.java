package app.dialog;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.auth.AuthEvent;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.AndroidViewModel;

public final class LoginViewModel extends AndroidViewModel {
    public final Application application;
    public final CompositeDisposable disposables;
    public final MutableLiveData<SingleEvent<Boolean>> wrongCredentialsError;
    public final KProperty0 wrongCredentialsErrorDelegate;
    public final MutableLiveData<Boolean> tempPasswordError;
    public final KProperty0 tempPasswordErrorDelegate;
    public final MutableLiveData<SingleEvent<Boolean>> loginSuccess;
    public final KProperty0 loginSuccessDelegate;
    public final Lazy missingDataList$delegate;
    public final KProperty0 missingDataListDelegate;
    public final Lazy _primaryLiveData$delegate;
    public final Lazy _secondaryLiveData$delegate;

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.application = application;
        this.disposables = new CompositeDisposable();
        this.wrongCredentialsError = new MutableLiveData<>();
        this.wrongCredentialsErrorDelegate = new WrongCredentialsErrorProperty(this);
        this.tempPasswordError = new MutableLiveData<>();
        this.tempPasswordErrorDelegate = new TempPasswordErrorProperty(this);
        this.loginSuccess = new MutableLiveData<>();
        this.loginSuccessDelegate = new LoginSuccessProperty(this);
        this.missingDataList$delegate = LazyKt.lazy(MissingDataListFactory.INSTANCE);
        this.missingDataListDelegate = new MissingDataListProperty(this);
        this._primaryLiveData$delegate = LazyKt.lazy(PrimaryLiveDataFactory.INSTANCE);
        this._secondaryLiveData$delegate = LazyKt.lazy(SecondaryLiveDataFactory.INSTANCE);
    }

    public final MutableLiveData<List<AuthEvent>> getMissingDataList() {
        return (MutableLiveData) this.missingDataList$delegate.getValue();
    }
}
