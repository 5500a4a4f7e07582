/*
 * Keeps the signed-in user's data in static fields and builds the RxJava Singles that read and
 * change it through the user, info, billing and login services. Reads check a cache first:
 * getUserInfo returns cachedUserInfo unless forceRefresh is set, and getBillingAddress returns
 * billingAddress when present, otherwise it loads the list and maps it. The two fetchMobUser
 * variants start from a session-token check and run on the IO scheduler.
 */
package app.user;

import kotlin.jvm.internal.Intrinsics;
import app.auth.AuthEvent;
import android.content.Context;

import apis.LoginApi;
import mobilityapis.MobUserApi;

import app.mapping.ApiServices;
import app.mapping.MultiTypeMapper;
import app.mapping.ResponseMapper;
import app.mapping.ResponseMapper2;
import app.mapping.MultiPurposeFunction;
import app.mapping.UserContextProvider;
import app.repository.BookingParkingRepository;

import com.EldaZa.us.core.network.adapter.user.User;
import com.EldaZa.us.mobility.network.model.UserBillingAddressRequest;

import app.network2.PlacesConfig;

import errors.ErrorReporter;

import exceptions.TaggedException;

import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.paymentsManagement.model.PaymentCardsModelMappersKt;
import it.nornevel.move.network.model.MobModelMappersKt;
import it.nornevel.move.network.model.ResetPasswordRequest;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;





import app.parking.SessionManager;

import app.ui.util.FormatUtils;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class UserRepository {
	public static final UserRepository INSTANCE = null;
	public static final ApiServices infoApi;
	public static final SimpleDateFormat isoDateFormat;
	public static final BookingParkingRepository billingApi;
	public static final UserContextProvider authService;
	public static final ApiServices userApi;
	public static User user;
	public static MobUser mobUser;
	public static MobInfoUtenteModel cachedUserInfo;
	public static Boolean cachedFlag;
	public static Boolean cachedDefault;
	public static boolean forceRefresh;
	public static Boolean fromPG;
	public static BillingAddress billingAddress;

	static {
				// All four clients are built from the apiConfig of the PlacesConfig instance.
				authService = new UserContextProvider(PlacesConfig.Companion.getInstance().apiConfig);
		userApi = new ApiServices(PlacesConfig.Companion.getInstance().apiConfig, 2);
		infoApi = new ApiServices(PlacesConfig.Companion.getInstance().apiConfig, 7);
		billingApi = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);
		mobUser = new MobUser();
		// Timestamps are written in GMT with a literal Z; for example, epoch 0 becomes
		// 1970-01-01T00:00:00.000Z.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALY);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		isoDateFormat = format;
		ErrorReporter.report(new TaggedException("DEF", new Throwable()));
		// The mandatory-data steps are checked against this store.
		AuthEvent.dataCheck = StepChecks::check;
	}

	/**
	 * Leaves cachedFlag, forceRefresh, fromPG and billingAddress as they are. mobUser is replaced
	 * by an empty MobUser instead of null, so it stays non-null after a clear.
	 */
	public static final void clearCache() {
		cachedUserInfo = null;
		user = null;
		mobUser = new MobUser();
		cachedDefault = null;
	}

	public static final Single<BillingAddress> getBillingAddress() {
		BillingAddress billingAddress2 = billingAddress;
		Single single;
		if (billingAddress2 == null) {
			single = null;
		} else {
			single = Single.just(billingAddress2);
		}
		// Without a cached address, the full list is fetched and reduced to one address by
		// billingAddressMapper.
		return single == null ? getBillingAddresses().map(MultiTypeMapper.billingAddressMapper) : single;
	}

	public static final Single<MobInfoUtenteModel> getUserInfo(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
		MobInfoUtenteModel mobInfoUtenteModel = cachedUserInfo;
		// A cached value is returned without a request unless forceRefresh is true. Otherwise the
		// three flags are sent as given, and the mapped result passes through userInfoCacher.
		if (mobInfoUtenteModel != null && !forceRefresh) {
			return Single.just(mobInfoUtenteModel);
		}
		return ((MobUserApi) infoApi.api).getInfoUtente(firstFlag, secondFlag, thirdFlag).map(MobModelMappersKt.mapInfoUtenteResponseToModel()).doOnSuccess(MultiTypeMapper.userInfoCacher);
	}

	public static final Single<MobUser> fetchMobUser(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// subscribeOn(io) moves the token check and the chained loading off the caller's thread.
		return SessionManager.INSTANCE.hasToken(context).doOnSuccess(ResponseMapper.RESET_IF_LOGGED_OUT).flatMap(MultiPurposeFunction.LOGGED_USER_BILLING).subscribeOn(Schedulers.io());
	}

	public static final Single<List<BillingAddress>> getBillingAddresses() {
		// A failed request may be replaced through BILLING_NOT_FOUND before the result is mapped
		// to BillingAddress objects and passed to DEFAULT_BILLING_ADDRESS.
		return billingApi.api.getBillingAddresses().onErrorResumeNext(MultiPurposeFunction.BILLING_NOT_FOUND).map(PaymentCardsModelMappersKt.mapBillingAddressList()).flatMap(MultiPurposeFunction.DEFAULT_BILLING_ADDRESS);
	}

	public static final Single<MobUser> fetchMobUserSecondary(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Same shape as fetchMobUser, but with a different success hook and loader after the token
		// check.
		return SessionManager.INSTANCE.hasToken(context).doOnSuccess(ResponseMapper2.MAPPER_16).flatMap(ResponseMapper.LOAD_MOB_USER).subscribeOn(Schedulers.io());
	}

	public static final Single<Boolean> patchBillingAddress(long addressId, UserBillingAddressRequest userBillingAddressRequest) {
		Intrinsics.checkNotNullParameter(userBillingAddressRequest, "request");
		// The id is sent as its decimal string, for example 42 becomes "42", with the method name
		// "PATCH" passed as a value; the response is mapped to a Boolean by ADDRESS_ID_PRESENT.
		return billingApi.api.updateBillingAddress("PATCH", String.valueOf(addressId), userBillingAddressRequest).map(MultiPurposeFunction.ADDRESS_ID_PRESENT);
	}

	public static final Single resetPassword(boolean isLegalEntity, String username, String email, String taxCode) {
		String personType;
		// Legal entities are sent as "PG", everyone else as "PF".
		if (isLegalEntity) {
			personType = "PG";
		} else {
			personType = "PF";
		}
		// The request is stamped with the current time in the GMT format set up in the static
		// block.
		String format = isoDateFormat.format(Long.valueOf(System.currentTimeMillis()));
		ResetPasswordRequest request = new ResetPasswordRequest(username, email, taxCode, personType, format);
		Moshi.Builder builder = new Moshi.Builder();
		KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();
		builder.add(factory);
		// The request is serialized to JSON with a Kotlin-aware Moshi adapter, and only the signed
		// string from signPayload is sent to resetPassword.
		String bodyHmac = FormatUtils.signPayload(builder.build().adapter(ResetPasswordRequest.class).toJson(request), 1, "HMAC_KEY_PLACEHOLDER");
		Intrinsics.checkNotNullParameter(bodyHmac, "bodyHmac");
		return ((LoginApi) userApi.api).resetPassword(bodyHmac).map(MultiTypeMapper.resetPasswordCodeMapper);
	}
}
