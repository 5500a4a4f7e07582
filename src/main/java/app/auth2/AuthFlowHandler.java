/*
 * Bundles four unrelated callbacks into one class, and the constructor used decides which one an
 * instance performs. Each constructor stores two objects and one flag, and the matching method
 * casts them back. apply() either passes a Unit on, saving the keep-logged-in preference first if
 * asked, or resets the session after a true result, logs in again with the stored password and
 * loads user info. accept() turns a failed request into an error event or hands it to the screen.
 * then() can put a config container into a cache client before returning it in a finished task.
 */
package app.auth2;

import kotlin.Pair;
import kotlin.Unit;
import android.app.Application;
import android.content.Context;

import y2.RetrofitException;

import app.account.AccountProvider;
import app.dialog.LoginViewModel;
import app.parking.CredentialPair;
import app.parking.SessionManager;
import app.resource.ResourceManager;
import app.core2.SingleEvent;
import app.user.UserRepository;


import login.reset.AccountViewModel;



import app.network2.PlacesConfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ui.PreferencesHelper;
import ui.SaveKeepLoggedIn;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class AuthFlowHandler implements SuccessContinuation, Function, Consumer {

    // Sceglie quale operazione esegue l'istanza: 0 then(), 1 e 3 apply(), 2 accept().
    public final int kind;
    /**
     * These two fields hold the constructor's objects as plain Object, and each method casts them
     * back to the types its constructor stored, so a method should only be called on an instance
     * built for it.
     */
    public final Object primary,
                         secondary;

    /**
     * The constructor's boolean: for kind 1 it saves keep-logged-in, for kind 3 it stores the
     * account again, for kind 2 it picks email over phone texts, and for kind 0 it updates the
     * cache.
     */
    public final boolean enabled;

    public AuthFlowHandler(
            Context context,
            String email,
            boolean regenerateCustomToken
    ) {
        this.kind  = 3;
        this.primary   = context;
        this.secondary     = email;
        this.enabled     = regenerateCustomToken;
    }
    public AuthFlowHandler(
            com.google.firebase.remoteconfig.internal.ConfigCacheClient frcService,
            boolean deserialized,
            com.google.firebase.remoteconfig.internal.ConfigContainer frcConfigContainer
    ) {
        this.kind = 0;
        this.primary = frcService;
        this.secondary = frcConfigContainer;
        this.enabled     = deserialized;
    }
    public AuthFlowHandler(ResourceManager authActivity, boolean regenerateCustomToken, AccountViewModel accountViewModel) {
        this.kind       = 2;
        this.primary = authActivity;
        this.secondary  = accountViewModel;
        this.enabled     = regenerateCustomToken;
    }
    public AuthFlowHandler(boolean asyncShowHide, LoginViewModel loginViewModel, String username) {
        this.kind      = 1;
        this.primary = loginViewModel;
        this.secondary      = username;
        this.enabled    = asyncShowHide;
    }

    @Override
    public Object apply(Object o) {
        Single result;

        // Kind 1 has its own branch; every other kind falls into default, which expects the
        // Context, String and flag stored by the kind 3 constructor.
        switch(kind) {
            case 1:
                boolean keepScreenConfig = enabled;
                LoginViewModel loginViewModel = (LoginViewModel) primary;
                String username            = (String) secondary;
                Unit unit          = (Unit) o;
                
                // With the flag off, the Unit passes through at once. With it on,
                // delaySubscription waits for the save Completable to finish before emitting the
                // Unit, and an error from the save becomes the error of the Single.
                if(keepScreenConfig) {
                    PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                    Application application = loginViewModel.getApplication();
                    
                    Completable saveKeepLoggedIn = preferencesHelper.save(
                            new SaveKeepLoggedIn(
                                    application,
                                    username
                    ));
                    
                    Single justUnit = Single.just(unit);
                    
                    result = justUnit.delaySubscription(saveKeepLoggedIn);
                } else {
                    result = Single.just(unit);
                }
                
                return result;
                
            default:
                Context context = (Context) primary;
                String email           = (String) secondary;
                boolean regenerateCustomToken          = enabled;
                Boolean success      = (Boolean) o;
                
                if(success) {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    
                    SessionManager.token = null;
                    SessionManager.tokenExpiry = -1L;
                    
                    UserRepository.clearCache();
                    
                    PlacesConfig.getInstance().cookieJar.clear();
                    // blockingGet waits on the calling thread for the stored credentials. The
                    // password is read before invalidateAccount runs and is reused for the new
                    // login.
                    String password = ((CredentialPair) sessionManager.loadUserAccount(context).blockingGet()).password;
                    
                    ((AccountProvider) AccountProvider.Companion.getInstance(context)).invalidateAccount();
                    
                    // After the login, with the flag the same email and password are kept as the
                    // account and the email as the keep-logged-in name (the left-out callback of app/dialog,
                    // kind 1's step, in the form LoginViewModel.login uses), then the user reloads.
                    Single loginSingle = sessionManager.login(email, password);
                    
                    // The lambda only runs after the login succeeds; if the login fails, the
                    // account insert, the preference save and the user-info fetch are all skipped.
                    result = loginSingle.flatMap(r -> {
                        Completable saved = Completable.complete();
                        if (regenerateCustomToken) {
                            AccountProvider.insertUserAccount$default((AccountProvider) AccountProvider.Companion.getInstance(context), email, password, null, 4);
                            saved = PreferencesHelper.INSTANCE.save(new SaveKeepLoggedIn(context, email));
                        }
                        return UserRepository.getUserInfo(false, false, false).delaySubscription(saved);
                    });
                } else {
                    // When the result is false no session state is cleared, and only fresh user
                    // info is requested, with all three flags false.
                    result = UserRepository.getUserInfo(
                            false,
                            false,
                            false
                    );
                }
                
                return result;
        }
    }

    @Override
    public void accept(Object obj) {
        ResourceManager primary    = (ResourceManager) this.primary;
        boolean   useAlternative   = enabled;
        AccountViewModel viewModel = (AccountViewModel) secondary;
        Throwable e = (Throwable) obj;
        
        Pair<String, String> errorData;
        
        // Loading is hidden first, whatever the error, as long as a ResourceManager was given.
        if(primary != null) {
            ResourceManager.Companion.hideLoading(primary, false, 1, null);
        }
        
        // 400110: limite giornaliero di OTP superato; 400100: email già registrata.
        if(useAlternative && e instanceof RetrofitException && ((RetrofitException) e).getErrorResponse().getErrorCode() == 400110) {
            errorData = new Pair<>("Impossibile procedere con l'operazione", "Superato il numero massimo di 3 OTP giornalieri disponibili per email");
        } else if(! useAlternative && e instanceof RetrofitException && ((RetrofitException) e).getErrorResponse().getErrorCode() == 400110) {
            errorData = new Pair<>("Impossibile procedere con l'operazione", "Superato il numero massimo di 3 OTP giornalieri disponibili per telefono");
        } else if(useAlternative && e instanceof RetrofitException && ((RetrofitException) e).getErrorResponse().getErrorCode() == 400100) {
            errorData = new Pair<>("Impossibile procedere con l'operazione", "Email già presente");
        } else {
            // Every other case, such as 400100 with the flag off or an error that is not a
            // RetrofitException, goes to handleError, and no event is posted.
            if(primary != null) {
                primary.handleError(e);
            }
            return;
        }
        // Only the three recognised cases get here; the pair of title and message is wrapped in a
        // SingleEvent so it is handled once.
        viewModel.errorEvent.postValue(new SingleEvent<>(errorData));
    }

    @Override
    public Task then(Object obj) {
        Void unused = (Void) obj;
    
        com.google.firebase.remoteconfig.internal.ConfigCacheClient frcService           = (com.google.firebase.remoteconfig.internal.ConfigCacheClient) primary;
        boolean                                            deserialized           = enabled;
        com.google.firebase.remoteconfig.internal.ConfigContainer frcConfigContainer = (com.google.firebase.remoteconfig.internal.ConfigContainer) secondary;
    
        // The cache field is written inside a lock on the cache client. The same container is
        // returned as a finished task in both cases, so the flag only decides whether the cache is
        // updated.
        if(deserialized) {
            synchronized(frcService) {
                frcService.c = Tasks.forResult(frcConfigContainer);
            }
        }
        return Tasks.forResult(frcConfigContainer);
    }
}
