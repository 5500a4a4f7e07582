/*
 * Requests and checks one-time codes for the user's phone, and turns failures into LiveData
 * updates. requestOtp builds an OTPRequest from resolveEmail and the typed number, turns it into
 * JSON with Moshi, signs that JSON and sends it. verifyOtp sends the typed code. Both calls run on
 * ProviderHolders.d2Provider, deliver results on the main thread to OtpResponseConsumer or
 * DispatchRunnable, and add their subscriptions to retryGate, which onCleared disposes.
 * handleError maps RetrofitException error codes either to otpStatus or to errorLiveData.
 */
package app.recovery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import it.nornevel.move.network.model.OTPRequest
import it.nornevel.move.network.model.OTPResponse1
import it.nornevel.move.network.model.OTPType
import it.nornevel.move.widget.OTP
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import apis.LoginApi
import app.assistance2.DispatchRunnable
import app.account.AccountProvider
import app.core2.SingleEvent as Event
import app.mapping.MultiPurposeFunction
import y2.RetrofitException
import app.resource.ResourceManager
import app.signing.HmacSigner
import app.user.UserRepository
import di.providers.ProviderHolders
import errors.ErrorResult as ErrorInfo

class OtpViewModel(app: Application) : AndroidViewModel(app) {
    var _errorLiveData: MutableLiveData<Event<Pair<ErrorInfo, Boolean>>> = MutableLiveData()
    /**
     * errorLiveData delegates to the _errorLiveData property, so assigning a new value to
     * _errorLiveData changes what errorLiveData returns.
     */
    val errorLiveData by this::_errorLiveData
    /**
     * Holds every subscription that requestOtp and verifyOtp start. Once onCleared disposes it,
     * RxJava disposes any subscription added later as soon as it is added.
     */
    val retryGate: CompositeDisposable = CompositeDisposable()
    @JvmField var otpResponse: MutableLiveData<OTPResponse1> = MutableLiveData()

    @JvmField var otpStatus = MutableLiveData<OTP.OTPStatus>()

    /**
     * str becomes the message in ErrorInfo. A null throwable is not a RetrofitException, so it
     * takes the last branch and posts with flag true.
     */
    fun handleError(throwable: Throwable?, str: String?) {
        var s: OTP.OTPStatus? = null
        // Codes 4001 and 429 both map to BLOCKED. WRONG posts an error with flag false instead of
        // updating otpStatus. Unknown codes and non-RetrofitException throwables post an error with
        // flag true.
        if (throwable is RetrofitException) {
            when (throwable.errorResponse.errorCode) {
                4001 -> {
                    s = OTP.OTPStatus.BLOCKED
                }
                4002 -> {
                    s = OTP.OTPStatus.TIMEOUT
                }
                4003 -> {
                    s = OTP.OTPStatus.WRONG
                }
                429 -> {
                    s = OTP.OTPStatus.BLOCKED
                }
                else -> {
                }
            }
            // For example, code 4002 gives TIMEOUT, which goes to otpStatus. postValue is used
            // because this can run off the main thread.
            if (s != null) {
                if (s == OTP.OTPStatus.WRONG) _errorLiveData.postValue(Event(Pair(ErrorInfo(str, throwable), false)))
                else otpStatus.postValue(s)
            } else {
                _errorLiveData.postValue(Event(Pair(ErrorInfo(str, throwable), true)))
            }
        } else {
            _errorLiveData.postValue(Event(Pair(ErrorInfo(str, throwable), true)))
        }
    }

    fun requestOtp(resourceManager: ResourceManager, str: String) {
        resourceManager.showLoading()
        val compositeDisposable = retryGate
        // The same millisecond value goes into the request and into the signer, so the signed JSON
        // and the signature share one timestamp.
        val now = System.currentTimeMillis()
        // All whitespace is removed from the number, so "333 123 4567" is sent as "3331234567".
        val request = OTPRequest(
                OTPType.CELLULARE,
                resolveEmail(),
                str.filterTo(StringBuilder()) { !it.isWhitespace() }.toString(),
                now
        )
        // The JSON string is built once, and that same string is both signed and sent as the body.
        // The server therefore receives exactly the text that was signed.
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        val json = builder.build().adapter(OTPRequest::class.java).toJson(request)
        val encodedSignature = HmacSigner.signNullable(json, 1, now, "YOUR_HMAC_SECRET")
        // The body HMAC is the third "|"-separated part of the signature.
        val bodyHmac = encodedSignature.split(Regex("\\|")).toTypedArray()[2]
        // If the api is not a LoginApi, the cast throws ClassCastException here, on the caller's
        // thread.
        val single = (UserRepository.userApi.api as LoginApi).sendOtp(bodyHmac, json)
            .map(MultiPurposeFunction.OTP_DURATION)
            .subscribeOn(ProviderHolders.d2Provider)
            .observeOn(AndroidSchedulers.mainThread())
        // Success goes to an OtpResponseConsumer built with 1 and errors go to one built with 2.
        // Both consumers receive the resource manager and this view model.
        val observer = single.subscribe(
                OtpResponseConsumer(
                    resourceManager, this, 1
                ),
                OtpResponseConsumer(
                    resourceManager, this, 2
                )
        )
        compositeDisposable.add(observer)
    }

    /**
     * Checks the code the user typed for the phone the code went to (the server knows it): on
     * success the user's phone counts as verified (DispatchRunnable kind 1), a failure goes to
     * handleError.
     */
    fun verifyOtp(resourceManager: ResourceManager, otp: String, phone: String) {
        resourceManager.showLoading()
        retryGate.add(
            // Type 2: the phone (OTPType.CELLULARE's wire value), as the change-mobile screen sends it.
            (UserRepository.userApi.api as LoginApi).verifyOtp(2, otp).ignoreElement()
                .subscribeOn(ProviderHolders.d2Provider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DispatchRunnable(resourceManager, this), OtpResponseConsumer(resourceManager, this, 0))
        )
    }

    /**
     * Returns mobUser.email when it is non-empty. Otherwise it returns the stored account's
     * username, or "" if neither exists.
     */
    fun resolveEmail(): String {
        val email = UserRepository.mobUser.email
        if ((email ?: "").isNotEmpty()) {
            return UserRepository.mobUser.email ?: ""
        }
        return AccountProvider.getInstance(getApplication<Application>()).readUserAccount()?.username
                ?: ""
    }

    override fun onCleared() {
        // Disposing first cancels requests still in flight, so their consumers do not reach this
        // view model after it is cleared.
        retryGate.dispose()
        super.onCleared()
    }
}
