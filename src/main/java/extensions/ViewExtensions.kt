@file:JvmName("ViewExtensions")

package extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import it.nornevel.move.core.common.user.model.MediaDocument
import java.io.File
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthEvent
import app.core2.Result
import app.core2.SingleEvent
import app.network.ApiException
import app.network.NetworkException
import errors.ErrorResponse
import app.resource.ResourceManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import torledor.offers.ErrorHandler
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/*
 * Small helpers the screens share: visibility, sizes in dp and amounts as text. Java calls them
 * as ViewExtensions.name(view, ...), Kotlin as extensions.
 */

/** The steps of the mandatory-data flow for a user not signed in yet: login, registration, strong authentication. */
fun getAuthEvents(): List<AuthEvent> = listOf(AuthEvent.Login, AuthEvent.Registration, AuthEvent.StrongAuthentication)

/** The steps of a refuelling's start that a card is missing for: adding one (ScreenFragment puts the login first for a user not signed in). */
fun navigationTag(): List<AuthEvent> = listOf(AuthEvent.PaymentMethod)

/** No extra steps for the mandatory-data flow of a signed-in user (HomeActivity passes emptyList() there). */
fun emptyExtras(): List<AuthEvent> = emptyList()

@JvmOverloads
fun View.show(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

/** Hidden, but the view keeps its room in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.markSelected() {
    isSelected = true
}

/** A menu entry shown as the menu's header: its text in bold. */
fun android.widget.TextView.applyHeaderStyle() {
    setTypeface(typeface, android.graphics.Typeface.BOLD)
}

/** Shown while condition holds when this is called, gone otherwise. */
fun View.visibleIf(condition: () -> Boolean) {
    show(condition() == true)
}

/** One click action for the view, or for each view of a Group. */
fun View.setAllOnClickListener(action: () -> Unit) {
    if (this is Group) {
        val root = rootView
        referencedIds.forEach { id -> root.findViewById<View>(id)?.setOnClickListener { action() } }
    } else {
        setOnClickListener { action() }
    }
}

fun Int.dpToPx(context: Context): Int = Math.round(this * context.resources.displayMetrics.density)

fun Float.dpToPx(context: Context): Float = this * context.resources.displayMetrics.density

fun Context.dpToPx(dp: Int): Int = dp.dpToPx(this)

fun orZero(value: Double?): Double = value ?: 0.0

private val ITALIAN = DecimalFormatSymbols(Locale.ITALY)

/**
 * An amount in cents as text with two decimals, e.g. "1250" gives "12,50" (or "12,50 €" with
 * withCurrency); symbol replaces the euro sign.
 */
@JvmOverloads
fun String.formatAmount(symbol: String? = null, withCurrency: Boolean = false): String {
    val cents = trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
    val text = DecimalFormat("#,##0.00", ITALIAN).format(cents.movePointLeft(2))
    return if (withCurrency || symbol != null) "$text ${symbol ?: "€"}" else text
}

/**
 * A price in euros ("12.5" or "12,5") as text, e.g. "12,50"; whole prices lose ",00" unless
 * showFractionalPart is set. Text that is not a number comes back unchanged.
 */
@JvmOverloads
fun String.formatPrice(showFractionalPart: Boolean = false): String {
    val value = trim().replace(',', '.').toBigDecimalOrNull() ?: return this
    val whole = value.setScale(0, RoundingMode.DOWN).compareTo(value) == 0
    val pattern = if (whole && !showFractionalPart) "#,##0" else "#,##0.00"
    return DecimalFormat(pattern, ITALIAN).format(value)
}

/*
 * A call as LiveData: the call runs while the LiveData is observed (it starts with the first
 * observer and is dropped if the last one leaves before it ends); meanwhile the screen, when
 * given, shows its progress. The answer becomes the value; a failure goes to the screen's
 * handleError instead (torledor.offers.ErrorHandler kind 0: the progress hidden first), which shows it
 * unless the screen handles it itself.
 */

fun <T : Any> Single<T>.toLiveData(resourceManager: ResourceManager?): LiveData<T> =
    toObservable().toLiveData(resourceManager)

fun <T : Any> Flowable<T>.toLiveData(resourceManager: ResourceManager?): LiveData<T> =
    toObservable().toLiveData(resourceManager)

/** The value is Unit once the call has completed. */
fun Completable.toLiveData(resourceManager: ResourceManager?): LiveData<Unit> =
    toSingleDefault(Unit).toLiveData(resourceManager)

fun <T : Any> Observable<T>.toLiveData(resourceManager: ResourceManager?): LiveData<T> =
    CallLiveData(this, resourceManager, { it })

/** The same, each answer wrapped once so that it is handled once. */
fun <T : Any> Single<T>.toEventLiveData(resourceManager: ResourceManager?): LiveData<SingleEvent<T>> =
    CallLiveData(toObservable(), resourceManager, { SingleEvent(it) })

fun Completable.toEventLiveData(resourceManager: ResourceManager?): LiveData<SingleEvent<Unit>> =
    toSingleDefault(Unit).toEventLiveData(resourceManager)

/** The call's state as a Result: Loading while it runs, then its data or its error. */
fun <T : Any> Single<T>.toResourceLiveData(resourceManager: ResourceManager?): LiveData<Result<T>> =
    CallLiveData(toObservable(), resourceManager, { Result.Success(it) }, { Result.Error(it.toErrorResponse()) }, Result.Loading())

private fun Throwable.toErrorResponse(): ErrorResponse = when (this) {
    is ErrorResponse -> this
    is NetworkException -> ErrorResponse(statusCode, (this as Throwable).message, ErrorResponse.ErrorBody(errorMessage ?: ""), this)
    is ApiException -> ErrorResponse(code, message, ErrorResponse.ErrorBody(), this)
    else -> ErrorResponse(0, message, ErrorResponse.ErrorBody(), this)
}

private class CallLiveData<T : Any, R>(
    private val call: Observable<T>,
    private val resourceManager: ResourceManager?,
    private val wrap: (T) -> R,
    private val failure: ((Throwable) -> R)? = null,
    private val running: R? = null
) : MutableLiveData<R>() {
    private var subscription: Disposable? = null
    private var done = false

    override fun onActive() {
        if (subscription != null || done) return
        if (running != null) value = running
        subscription = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { resourceManager?.showLoading() }
            .doFinally { resourceManager?.hideLoading() }
            .subscribe(
                { answer -> value = wrap(answer) },
                { error ->
                    done = true
                    if (failure != null) value = failure.invoke(error) else ErrorHandler(resourceManager, 0).accept(error)
                },
                { done = true })
    }

    override fun onInactive() {
        if (!done) {
            subscription?.dispose()
            subscription = null
        }
    }
}

/**
 * The extension a downloaded file is saved under, with its dot: the name's own ("a.xls" gives
 * ".xls"), else [fallback], ".pdf" when none is given (the contract's documents and invoices are
 * PDFs). [defaults] is the callers' mask of the arguments left to their default (2: [fallback]).
 */
fun fileSuffix(fileName: String, fallback: String?, defaults: Int): String {
    val dot = fileName.lastIndexOf('.')
    if (dot > 0 && dot < fileName.length - 1) return fileName.substring(dot)
    return if (defaults and 2 != 0 || fallback == null) ".pdf" else fallback
}

/** [fileSuffix] under the name the document exporter calls it by. */
fun getMimeType(fileName: String, fallback: String?, defaults: Int): String = fileSuffix(fileName, fallback, defaults)

/**
 * A document's name made safe as a file name: each run of characters that a file name may not
 * hold (path separators, reserved marks, spaces) becomes one "_" ("Contratto 12/2024" gives
 * "Contratto_12_2024").
 */
fun toFileName(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|\\s]+"), "_")

/**
 * Opens a downloaded document in another app: the media store entry it was saved as, else its file
 * through the app's file provider (packageName + ".provider"), typed by its fileType (a PDF when
 * none is given). With no file, or no app to open it, nothing is opened and the failure is logged.
 */
fun MediaDocument.openDocument(activity: FragmentActivity) {
    try {
        val target = uri ?: if (filePath.isNotEmpty()) {
            FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(filePath))
        } else {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(target, fileType.ifEmpty { "application/pdf" })
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        timber.log.Timber.e(e)
    } catch (e: IllegalArgumentException) {
        timber.log.Timber.e(e)
    }
}

/** Hands each new value of the area to listener (ClaimsObserver writes the typed email back into the profile). */
fun it.nornevel.move.widget.TextArea.onTextChanged(listener: (String) -> Unit) = addValueListener(listener)
