/*
 * Process-wide session state: one token and its expiry in epoch milliseconds are held in static
 * fields, alongside the Rx entry points for login, logout, main data and token checks. saveToken
 * writes those fields, refreshToken writes them from the session call, and hasToken, isExpired and
 * isNearExpiry read them back. hasToken starts from PrefetchTask kind 0 and, when that is false,
 * falls back to the stored credentials through ParkingChain kind 0. fetchToken and refreshToken
 * block the calling thread until the network answers.
 */
package app.parking;


import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.mapping.ApiServices;
import app.di.ServiceLocator;
import app.mapping.MultiTypeMapper;
import app.mapping.ResultMapper;
import app.repository.BookingParkingRepository.ApiEnvironment;

import com.EldaZa.us.core.login.internal.model.UserAccount;


import it.nornevel.move.core.MobApplication;

import app.account.AccountProvider;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.mapping2.AddressNormalizer;

import app.network2.PlacesConfig;

import session.SessionProvider;

import auth.LoginResult;
import auth.SessionToken;


import torledor.init.BackgroundFetcher;
import torledor.init.TorledorInitializer;

import app.parking3.TorledorModelMapper;

import ui.ClearVehiclePrefs;
import ui.PreferencesHelper;


import apis.LoginApi;


import app.dialog.CredentialMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;
import java.util.List;
import app.auth.AuthEvent;
import app.user.StepChecks;

public final class SessionManager implements SessionProvider {
    public static final SessionManager INSTANCE = new SessionManager();
    public static final SimpleDateFormat isoDateFormat;
    public static String token;
    /**
     * Epoch milliseconds; it is -1 until a token with an expiry is saved.
     */
    public static long tokenExpiry;

    public static final ApiServices apiService;

    static {
        tokenExpiry = -1L;
        // The literal Z is only correct because the zone is set to GMT on the next line.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALY);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        isoDateFormat = simpleDateFormat;
        apiService = new ApiServices(PlacesConfig.Companion.getInstance().apiConfig, 2);
    }

    @Override
    public LoginResult fetchToken() {
        Object result;
        try {
            // blockingGet waits on the calling thread; any error, including a failed account read,
            // becomes a failure, and the method then returns null.
            result = (LoginResult) INSTANCE.loadUserAccount(MobApplication.Companion.getContext()).flatMap(MultiTypeMapper.loginMapper).blockingGet();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            return (LoginResult) result;
        }
        return null;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void refreshToken() {
        try {
            SessionManager sessionManager = INSTANCE;
            // Blocks until the session call returns; a response with no data leaves the stored
            // token as it is.
            SessionToken tokenData = ((LoginResult) ((LoginApi) apiService.api).fetchSession().map(AddressNormalizer.LOGIN_RESULT_MAPPER).blockingGet()).data;
            if (tokenData != null) {
                String newToken = tokenData.token;
                Integer expiresIn = tokenData.expiresIn;
                // expiresIn is in seconds and is widened to Long; a null value replaces the token
                // but keeps the previous expiry.
                sessionManager.saveToken(newToken, expiresIn == null ? null : Long.valueOf(expiresIn.intValue()));
            }
        } catch (Throwable th) {
            // Errors are swallowed, so a failed refresh leaves the token and the expiry unchanged.
            ResultKt.createFailure(th);
        }
    }

    @Override
    public Boolean isExpired() {
        // Null means no token at all, which differs from an expired one; the result is false only
        // while the current time is not past tokenExpiry.
        return token == null ? null : Boolean.valueOf(System.currentTimeMillis() > tokenExpiry);
    }

    // true while the token is still valid but runs out within the next two minutes
    @Override
    public Boolean isNearExpiry() {
        // E.g. with tokenExpiry 90 s ahead, now plus 120 s passes it by 30 s, so this is true; at
        // 150 s ahead it is false.
        return Intrinsics.areEqual(isExpired(), Boolean.FALSE) && (System.currentTimeMillis() + 120000) - tokenExpiry > 0;
    }

    /** Whether none of these mandatory steps is still to do (StepChecks), as the home top bar's offer button asks. */
    public final Single<Boolean> load(List<AuthEvent> steps) {
        Context context = MobApplication.Companion.getContext();
        // any emits true on the first missing step and stops checking; an empty list gives false
        // there, so the result is true.
        return Observable.fromIterable(steps).flatMapSingle(step -> StepChecks.check(step, context)).any(missing -> missing).map(missing -> !missing);
    }

    public final Single createRequest(String first, String second, String third) {
        ApiServices apiServices = apiService;
        // The three strings go to the shared api client as given.
        return ServiceLocator.apiClient.sendRequest(first, second, third);
    }

    public final Single<CredentialPair> loadUserAccount(Context context) {
        // The account is read when this method is called, not when the returned Single is
        // subscribed.
        UserAccount userAccount = ((AccountProvider) AccountProvider.Companion.getInstance(context)).readUserAccount();
        Single credentials = PreferencesHelper.INSTANCE.getKeepLoggedIn(context);
        CredentialMapper credentialMapper = new CredentialMapper(userAccount, 1);
        // The keep-logged-in preference Single drives the result, and CredentialMapper turns its
        // value, together with the account read above, into the credentials Single.
        return credentials.flatMap(credentialMapper);
    }

    // expiresInSeconds is relative to now
    public void saveToken(String newToken, Long expiresInSeconds) {
        token = newToken;
        if (expiresInSeconds != null) {
            // E.g. 3600 seconds stores now plus 3 600 000 ms; a null expiry leaves the old
            // tokenExpiry even for a new token.
            tokenExpiry = System.currentTimeMillis() + (expiresInSeconds.longValue() * 1000);
        }
    }

    public final Single<Boolean> hasToken(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PrefetchTask tokenCheck = PrefetchTask.tokenCheck;
        // The token check runs on subscription; when it is false, ParkingChain kind 0 falls back
        // to the saved credentials.
        return Single.fromCallable(tokenCheck).flatMap(new ParkingChain(context, 0));
    }

    public final Single<LoginResult> login(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "user");
        Intrinsics.checkNotNullParameter(password, "password");
        // The shared cookie jar is cleared before each login attempt, whether or not the attempt
        // then succeeds.
        PlacesConfig.Companion.getInstance().cookieJar.clear();
        ApiServices apiServices = apiService;
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        // SAVE_TOKEN runs on a successful result before POST_LOGIN_CHAIN; an error skips both.
        return ((LoginApi) apiServices.api).login(username, password).map(AddressNormalizer.LOGIN_RESULT_MAPPER).doOnSuccess(ResultMapper.SAVE_TOKEN).flatMap(AddressNormalizer.POST_LOGIN_CHAIN);
    }

    public final Completable logout(Context context) {
        TorledorInitializer torledorInitializer = TorledorInitializer.INSTANCE;
        BackgroundFetcher fetcher = BackgroundFetcher.INSTANCE;
        Single stringSingle = BackgroundFetcher.fetchText(context);
        TorledorModelMapper torledorModelMapper = TorledorModelMapper.SEARCH_QUERY_MAPPER;
        // TorledorModelMapper turns the fetched text into the first Completable; if it fails,
        // andThen stops the sequence and no later step runs.
        Completable completable = stringSingle.flatMapCompletable(torledorModelMapper);
        ModeCallable clearSession = new ModeCallable(context, 0);
        // Steps run in order: fetch text, clear the session state, then clear vehicle prefs. The logout
        // task runs only after all of them complete.
        return completable.andThen(Completable.fromCallable(clearSession)).andThen(PreferencesHelper.INSTANCE.runAsync(new ClearVehiclePrefs(context)).ignoreElement()).doOnComplete(new LogoutTask(context, 0));
    }

    /** The signed-in user's main data (the mob user record) fetched again; completes once it is in. */
    public final Completable fetchMainData(Context context) {
        return app.user.UserRepository.fetchMobUser(context).ignoreElement();
    }

    public final Single<ApiEnvironment> checkTokenStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The ApiEnvironment comes from the boolean of hasToken through apiEnvironmentMapper.
        return hasToken(context).map(MultiTypeMapper.apiEnvironmentMapper);
    }
}
